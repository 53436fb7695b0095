/*
 * Records microphone audio to an MP3 file in the app's download directory while optionally
 * animating an AudioWaveView. init() returns one shared instance that is created lazily.
 * setAudioWave and resolveRecord return that instance, so calls can be chained. resolveRecord
 * deletes any earlier file at the path and starts the recorder. resolveStopRecord stops it and
 * keeps filePath for later use. resolveError deletes the file, blanks filePath and stops an active
 * recorder.
 */
package com.melnoto.palmtourism.util

import android.content.Context

import com.abase.util.AbFileUtil
import com.abase.util.ToastUtil
import com.czt.mp3recorder.MP3Recorder
import com.melnoto.palmtourism.data.statices.Statices
import com.shuyu.waveview.AudioWaveView

import java.io.File
import java.io.IOException

class RecordTools {

    private var audioWave: AudioWaveView? = null
    private var mRecorder: MP3Recorder? = null
    private var mIsRecord = false
    var filePath: String = ""

    fun setAudioWave(value: AudioWaveView): RecordTools {
        this.audioWave = value
        return this
    }

    fun resolveRecord(context: Context): RecordTools {
        // The name depends only on the user's userObjectId, so each new recording by that user
        // replaces the last one. Statices.userInfoMode must be non-null here, or this line throws.
        filePath = AbFileUtil.getFileDownloadDir(context) + File.separator + Statices.userInfoMode!!.userObjectId + ".mp3"
        val fileVoice = File(filePath)
        if (fileVoice.exists()) {
            fileVoice.delete()
        }
        mRecorder = MP3Recorder(fileVoice)
        try {
            mRecorder!!.start()
            audioWave?.startView()
        } catch (e: IOException) {
            e.printStackTrace()
            ToastUtil.showTip(context, "没有麦克风权限")
            // On failure the file is removed, filePath becomes empty and mIsRecord stays false.
            resolveError()
            return this
        }

        mIsRecord = true
        return this
    }

    fun resolveStopRecord(): RecordTools {

        if (mRecorder != null) {
            if (mRecorder!!.isRecording) {
                mRecorder!!.setPause(false)
                mRecorder!!.stop()
                audioWave?.stopView()
            }
        }
        mIsRecord = false

        return this
    }

    fun resolveError() {
        AbFileUtil.deleteFile(File(filePath))
        filePath = ""
        if (mRecorder != null) {
            if (mRecorder!!.isRecording) {
                mRecorder!!.stop()
                audioWave?.stopView()
            }
        }
    }

    companion object {

        private var recordTools: RecordTools? = null

        fun init(): RecordTools {
            if (recordTools == null) {
                recordTools = RecordTools()
            }
            return recordTools!!
        }
    }
}
