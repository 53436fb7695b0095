/*
 * Runs a voice-complaint chat screen: it loads past voice complaints with their replies, records a
 * new voice message with a press-and-hold button, asks for confirmation, then uploads it and shows
 * the result. The menu, recorder and camera listeners registered in initData turn input into
 * MyMessage objects that all go through mAdapter.addToStart. Voice playback uses one
 * MP3RadioStreamPlayer held in player, which a 100 ms timer task watches for the end of playback.
 * Recording start time lives in time, where 0 means no recording is active; a one-second task
 * enforces the 60-second limit. A proximity sensor, a wake lock and a headset-plug receiver decide
 * whether audio goes to the earpiece or the speaker.
 */
package com.melnoto.palmtourism.im.messages

import android.Manifest
import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Matrix
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.media.AudioManager
import android.os.Environment
import android.os.Handler
import android.os.PowerManager
import android.text.TextUtils
import android.text.format.DateFormat
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import cn.jiguang.imui.chatinput.listener.OnCameraCallbackListener
import cn.jiguang.imui.chatinput.listener.OnMenuClickListener
import cn.jiguang.imui.chatinput.listener.RecordVoiceListener
import cn.jiguang.imui.chatinput.model.FileItem
import cn.jiguang.imui.chatinput.model.VideoItem
import cn.jiguang.imui.commons.ImageLoader
import cn.jiguang.imui.commons.models.IMessage
import cn.jiguang.imui.messages.MsgListAdapter
import cn.jiguang.imui.messages.ViewHolderController
import com.abase.util.AbStrUtil
import com.abase.util.ToastUtil
import com.abase.util.Tools
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.app.MyApplication
import com.melnoto.palmtourism.data.statices.Statices
import com.melnoto.palmtourism.http.HttpManager
import com.melnoto.palmtourism.im.models.DefaultUser
import com.melnoto.palmtourism.im.models.MyMessage
import com.melnoto.palmtourism.im.views.ChatView
import com.melnoto.palmtourism.ui.base.PtBaseActivity
import com.melnoto.palmtourism.ui.viewcontrol.ViewControl
import com.melnoto.palmtourism.util.RecordTools
import com.piterwilson.audio.MP3RadioStreamPlayer
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions

/**
 * Activity that receives EasyPermissions results and proximity sensor events itself; it registers
 * itself as the sensor listener in registerProximitySensorListener and removes itself in
 * onDestroy.
 */
class MessageListActivity : PtBaseActivity(), EasyPermissions.PermissionCallbacks
    , SensorEventListener {
    lateinit var mChatView: ChatView
    private var mWindow: Window? = null
    // Y position of the finger when the record button was pressed; ACTION_MOVE measures against it
    // to detect a cancel swipe.
    var startY :Float = 0.0f
    private var mImm: InputMethodManager? = null

    // Request codes that EasyPermissions hands back to onPermissionsGranted and
    // onPermissionsDenied for the voice, camera and gallery requests.
    val RC_RECORD_VOICE = 0x0001
    val RC_CAMERA = 0x0002
    val RC_PHOTO = 0x0003

    // Parallel lists kept in step: entry n of mPathList is the image path of the message whose id
    // is entry n of mMsgIdList. Both are passed whole to BrowserImageActivity when an image is
    // tapped.
    val mPathList = ArrayList<String>()
    val mMsgIdList = ArrayList<String>()
    override fun bindLayout(): Int {
        return R.layout.activity_chat
    }

    // Sets up the screen. mChatView.initModule runs before anything reads the chat view, and
    // initMsgAdapter must run before any listener or getList, because they all use the lateinit
    // mAdapter.
    override fun initData() {
        mImm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        mWindow = window
        registerProximitySensorListener();
        mChatView = findViewById(R.id.chat_view)
        mChatView.initModule()
        title_content.text=getString(R.string.yyts)
        initMsgAdapter()
        // The receiver is kept in mReceiver so onDestroy can unregister the same instance.
        mReceiver = HeadsetDetectReceiver()
        val intentFilter =  IntentFilter()
        intentFilter.addAction(Intent.ACTION_HEADSET_PLUG)
        registerReceiver(mReceiver, intentFilter)

        mChatView.setMenuClickListener(object : OnMenuClickListener{
            override fun onSendTextMessage(input: CharSequence): Boolean {
                // Returning false for empty text tells the input view the send did not happen.
                if (input.isEmpty()) {
                    return false
                }
                val message = MyMessage(input.toString(), IMessage.MessageType.SEND_TEXT.ordinal)
                message.userInfo = DefaultUser("1", "Ironman", "R.drawable.ironman")
                message.timeString = SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date())
                message.messageStatus = IMessage.MessageStatus.SEND_GOING
                // Passing true to addToStart scrolls the list to the new message.
                mAdapter.addToStart(message,true )
                return true

            }

            override fun onSendFiles(list: MutableList<FileItem>?) {
               if (list == null || list.isEmpty()) {
                    return
                }
                // Each file item becomes its own message; image items are also recorded in the
                // parallel path and id lists so the image browser can page through them.
                var msg : MyMessage
                for (item in list) {
                    when (item.type) {
                        FileItem.Type.Image -> {
                            msg = MyMessage(null, IMessage.MessageType.SEND_IMAGE.ordinal)
                            mPathList.add(item.filePath)
                            mMsgIdList.add(msg.msgId)
                        }
                        FileItem.Type.Video -> {
                            msg = MyMessage(null, IMessage.MessageType.SEND_VIDEO.ordinal)
                            msg.duration = (item as VideoItem).duration
                        }
                        else -> {
                            // Any file type other than image or video stops the whole batch with
                            // an exception, so later items in the list are not added.
                            throw RuntimeException("Invalid FileItem type. Must be Type.Image or Type.Video")
                        }
                    }

                    msg.timeString = SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date())
                    msg.mediaFilePath = item.filePath
                    msg.userInfo = DefaultUser("1", "Ironman", "R.drawable.ironman")
                    // Adding to the adapter is posted to the UI thread, since this callback may
                    // arrive off the main thread.
                    runOnUiThread { mAdapter.addToStart(msg, true) }
                }

            }

            // Asks for audio and storage permission if missing but still returns true, so the
            // input view switches to microphone mode while the request is pending.
            override fun switchToMicrophoneMode(): Boolean {
                scrollToBottom()
                val permissions = arrayOf(
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)

                if (!EasyPermissions.hasPermissions(this@MessageListActivity, *permissions)) {
                    EasyPermissions.requestPermissions(this@MessageListActivity,
                            resources.getString(R.string.rationale_record_voice), RC_RECORD_VOICE,
                            *permissions)
                }
                return true

            }

            override fun switchToGalleryMode():Boolean {
                scrollToBottom()
                val permissions = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
                if (!EasyPermissions.hasPermissions(this@MessageListActivity, *permissions)) {
                    EasyPermissions.requestPermissions(this@MessageListActivity,
                            resources.getString(R.string.rationale_photo), RC_PHOTO,
                            *permissions)
                }
                return true

            }

            // Unlike the other modes, camera mode returns false while permission is missing, so
            // the view stays where it was until the user grants access.
            override fun switchToCameraMode(): Boolean {
                scrollToBottom()
                val permissions = arrayOf(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO)
                if (!EasyPermissions.hasPermissions(this@MessageListActivity, *permissions)) {
                    EasyPermissions.requestPermissions(this@MessageListActivity,
                            resources.getString(R.string.rationale_camera), RC_CAMERA,
                            *permissions)
                    return false
                }
                val rootDir = filesDir
                val fileDir = rootDir.absolutePath + "/photo"

                // The capture goes to the app's private files directory under photo, named by the
                // current date and time.
                mChatView.setCameraCaptureFile(fileDir, SimpleDateFormat("yyyy-MM-dd-hhmmss",
                        Locale.getDefault()).format(Date()))
                return true
            }

            override fun switchToEmojiMode(): Boolean {
                scrollToBottom()
                return true
            }

        })

        mChatView.setRecordVoiceListener(object : RecordVoiceListener{
            override fun onStartRecord() {
                // Voice files are written to a voice folder on external storage, created on first
                // use.
                val voiceDirPath = Environment.getExternalStorageDirectory().path+"/voice"
                val file = File(voiceDirPath)
               if (!file.exists()) {
                    file.mkdirs()
                }
                mChatView.setRecordVoiceFile(file.path, "" + DateFormat.format("yyyy-MM-dd-HHmmss", Calendar.getInstance(
                        Locale.CHINA)).toString())
            }

            // Builds a send-voice message from the finished file, with the duration the recorder
            // reports.
            override fun onFinishRecord(voiceFile: File, duration: Int) {
                val message = MyMessage(null, IMessage.MessageType.SEND_VOICE.ordinal)
                message.userInfo = DefaultUser("1", "Ironman", "R.drawable.ironman")
                message.mediaFilePath = voiceFile.path//语音文件位置
                message.duration = duration.toLong()//录音所用的时间
                message.timeString = SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date())
                mAdapter.addToStart(message,true)
            }

            override fun onCancelRecord() {

            }

            override fun onPreviewCancel() {
            }

            override fun onPreviewSend() {
            }


        })

        mChatView.setOnCameraCallbackListener(object : OnCameraCallbackListener{

            // A taken photo is handled like a picked image: it joins the path and id lists so it
            // can be browsed later.
            override fun onTakePictureCompleted(photoPath: String) {
                val message = MyMessage(null, IMessage.MessageType.SEND_IMAGE.ordinal)
                message.timeString = SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date())
                message.mediaFilePath = photoPath
                mPathList.add(photoPath)
                mMsgIdList.add(message.msgId)
                message.userInfo = DefaultUser("1", "Ironman", "R.drawable.ironman")
                runOnUiThread { mAdapter.addToStart(message, true) }
            }

            override fun onStartVideoRecord() {
            }

            override fun onFinishVideoRecord(videoPath: String) {
            }

            override fun onCancelVideoRecord() {
            }

        })
        // Debounce flag for the record button: a second press within one second of the first is
        // ignored.
        var isClick :Boolean =false
        findViewById<ImageView>(R.id.ly).setOnTouchListener(object : View.OnTouchListener{

            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                when(event!!.action)
                {
                    MotionEvent.ACTION_DOWN -> {
                        if (isClick) {
                            return true
                        }
                        // The flag is cleared one second after a press through the app-wide
                        // handler, whether or not recording started.
                        MyApplication.mHandler.postDelayed({
                            isClick = false
                        }, 1000)
                        isClick = true
                        // Without microphone permission the press only asks for it under request
                        // code 1024 and consumes the event; the user has to press again after
                        // granting.
                        if (ContextCompat.checkSelfPermission(this@MessageListActivity, Manifest.permission.RECORD_AUDIO) !=
                                PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(this@MessageListActivity, arrayOf<String?>(Manifest.permission.RECORD_AUDIO), 1024)
                            return true
                        }
                        RecordTools.init().resolveRecord(this@MessageListActivity)

                        isCancle=false
                        startY= event.y

                        // The start time is set only when it is 0, so a repeated ACTION_DOWN
                        // during one recording keeps the first start. action_Up and a cancel swipe
                        // reset it to 0.
                        if(time==0L){
                            time= System.currentTimeMillis()/1000
                        }

                        findViewById<RelativeLayout>(R.id.lykais).visibility=View.VISIBLE
                        findViewById<ImageView>(R.id.ly).isPressed = true
                        // Stops any voice playback before recording starts.
                        if(player.getState()!=null &&player.getState() == MP3RadioStreamPlayer.State.Playing){
                            player.stop()
                            player.release()
                        }

                    }
                    // A vertical move of more than 100 px from the press point cancels the
                    // recording. Setting time to 0 makes the later action_Up return at once. For
                    // example, a press at y=500 and a move to y=380 gives 120, which cancels.
                    MotionEvent.ACTION_MOVE -> {
                        val moveY: Float = event.y
                        val i = Math.abs(moveY - startY)
                        if (i > 100 && !isCancle) {
                            isCancle =true
                            time=0L
                            RecordTools.init().resolveStopRecord()
                            findViewById<RelativeLayout>(R.id.lykais).visibility=View.GONE
                            findViewById<ImageView>(R.id.ly).isPressed = false
                            RecordTools.init().resolveStopRecord();
                        }
                    }
                    // Releasing the button finishes the recording through action_Up.
                    MotionEvent.ACTION_UP -> {
                        runOnUiThread {
                            action_Up()
                        }

                    }
                }

                // Every touch event is consumed so the button keeps receiving the full gesture.
                return true
            }

        })

            // Loads the animated image shown in the recording overlay.
            requestManager.asGif().load(R.drawable.voiceplay)
            .into(findViewById<ImageView>(R.id.gif))
       getList()
        // timerTask checks playback every 100 ms; lyTask checks the recording length once a
        // second. Both run on the Timer thread and post UI work with runOnUiThread.
        timer.schedule(timerTask, 100, 100);
        timer.schedule(lyTask, 1000, 1000);

    }

    // Refresh hook: closes any open loading dialog before getList opens a new one.
    override fun resh() {
        ViewControl.loadingDialog?.cancel()
        getList()
    }

    // Shows a loading dialog, then fetches the complaint history through HttpManager.yytslb.
    fun getList(){
        ViewControl.loadingDialog(activity)
        HttpManager.yytslb {

           // For each history record, the user's voice message goes in first and then the reply
           // text. Because each call adds at the start, the reply ends up nearer the newest end
           // than its voice message.
           it.historyRecord.forEach {
               val message = MyMessage("", IMessage.MessageType.SEND_VOICE.ordinal)
               message.userInfo = DefaultUser("1", Statices.userInfoMode?.userName, Statices.userInfoMode?.headIcon)
               message.mediaFilePath = it.audioUrl//语音文件位置
               message.duration =  it.audio.timeLength//录音所用的时间
               message.timeString = it.createDateText
               mAdapter.addToStart(message, true)
               val message1 = MyMessage(it.replyTip, IMessage.MessageType.RECEIVE_TEXT.ordinal)
               message1.userInfo = DefaultUser("0", "", "R.drawable.kftb")
               mAdapter.addToStart(message1, true)
           }

            // The prompt explaining how to record a complaint, including the 60-second limit, is
            // added last so it sits at the newest position.
            val message = MyMessage("尊敬的游客，请简单清晰的录入您要投诉的对象和原因（语音不要超过60秒），我们将尽快与您联系。", IMessage.MessageType.RECEIVE_TEXT.ordinal)
            message.userInfo = DefaultUser("0", "", "R.drawable.kftb")
            message.timeString=AbStrUtil.dateTimeFormat(Date())
            mAdapter.addToStart(message, true)
            ViewControl.loadingDialog?.cancel()
        }
    }

    // Set up in registerProximitySensorListener; mWakeLock is null whenever no proximity wake lock
    // is held or prepared.
    private lateinit var mSensorManager: SensorManager
    private lateinit var mSensor : Sensor
    private lateinit var mPowerManager: PowerManager
    private  var mWakeLock: PowerManager.WakeLock? =null
    // Gets the power and sensor services, prepares a proximity screen-off wake lock and registers
    // this activity for proximity events. Any exception, such as a device without a proximity
    // sensor, is caught and printed, so the screen still opens.
    @SuppressLint("InvalidWakeLockTag")
    private fun  registerProximitySensorListener(){
        try {
            mPowerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
            mWakeLock = mPowerManager.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, TAG)
            mSensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
          mSensor =  mSensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY)
          mSensorManager.registerListener(this,mSensor, SensorManager.SENSOR_DELAY_NORMAL)

        }catch (e :Exception){
            e.printStackTrace()

        }
    }
    //距离传感器：播放语音时贴近耳朵切换为听筒播放并熄屏
    override fun onSensorChanged(event: SensorEvent) {
        // The audio manager is looked up on every sensor event.
        val mAudioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
         try {
             // With a Bluetooth A2DP or wired headset active the proximity reading is ignored, so
             // the route and screen stay as they are.
             if (mAudioManager.isBluetoothA2dpOn() || mAudioManager.isWiredHeadsetOn()) return


             val isPlay = mAdapter.mediaPlayer.isPlaying()
             // A reading at or above the sensor's maximum range counts as far from the ear:
             // playback goes to route 0 and the screen stays on. A nearer reading while playing
             // selects route 2, replays the voice and turns the screen off. When nothing plays,
             // any held wake lock is released.
             if (isPlay && event.values[0] >= mSensor.maximumRange) {
                 mAdapter.setAudioPlayByEarPhone(0);
                 setScreenOn()
             } else if (isPlay) {
                 mAdapter.setAudioPlayByEarPhone(2);
                 ViewHolderController.getInstance().replayVoice();
                 setScreenOff();
             } else {
                 if (mWakeLock != null&& mWakeLock!!.isHeld()) {
                     mWakeLock!!.release();
                     mWakeLock = null
                 }
             }
         }catch (e:Exception){
             e.printStackTrace()
         }
    }
    // Turning off reference counting before release makes one release free the lock no matter how
    // many times it was acquired; the lock is then dropped so setScreenOff builds a new one.
    private fun setScreenOn() {
        if (mWakeLock != null) {
            mWakeLock!!.setReferenceCounted(false)
            mWakeLock!!.release() // 释放
            mWakeLock = null
        }
    }

    @SuppressLint("InvalidWakeLockTag")
    private fun setScreenOff() {
        if (mWakeLock == null) {
            mWakeLock = mPowerManager.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, TAG)
        }
        mWakeLock!!.acquire()
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
    }


    // Forwards the platform result to EasyPermissions, which calls onPermissionsGranted or
    // onPermissionsDenied on this activity.
    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<out String>,
            grantResults: IntArray
    ) {
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
    }

    // When a permission is denied with "don't ask again", the app settings dialog is the only way
    // left to grant it.
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            AppSettingsDialog.Builder(this).build().show()
        }
    }
    private var mReceiver: HeadsetDetectReceiver? = null
    private lateinit var mAdapter: MsgListAdapter<MyMessage>
    // Builds the message adapter with an image loader that sizes image bubbles. The bounds are in
    // pixels: at density 2 the minimum is 120 px and the maximum 400 px for both width and height.
    private fun initMsgAdapter() {
        val density = resources.displayMetrics.density;
        val MIN_WIDTH = 60 * density
        val MAX_WIDTH = 200 * density
        val MIN_HEIGHT = 60 * density
        val MAX_HEIGHT = 200 * density
        //准备用于创建 adapter 的 ImageLoader
        val imageLoader = object : ImageLoader {
            override fun loadAvatarImage(avatarImageView: ImageView, string: String) {
                // Avatar strings containing R.drawable are resolved to a local drawable by name,
                // so R.drawable.kftb loads the drawable kftb; any other string is loaded with
                // Glide, with a default head icon as placeholder.
                if (string.contains("R.drawable")) {
                    val resId = resources.getIdentifier(string.replace("R.drawable.", ""), "drawable", packageName)
                    avatarImageView.setImageResource(resId)
                } else {
                    Glide.with(this@MessageListActivity).load(string).apply(RequestOptions().placeholder(R.drawable.aurora_headicon_default)).into(avatarImageView)
                }
            }

            override fun loadImage(imageView: ImageView, string: String) {
                // Loads the image as a bitmap, then sets the view's size and scales the bitmap to
                // fit within the pixel bounds while keeping the aspect ratio where it can.
                Glide.with(applicationContext).asBitmap()
                        .load(string)
                        .apply(RequestOptions()
                                .fitCenter()
                                .placeholder(R.drawable.aurora_picture_not_found))
                        .into(object : SimpleTarget<Bitmap>() {
                            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {

                                val w = resource.width
                                val h = resource.height
                                Log.d(TAG, "Image width $w height: $h")
                                val width: Float
                                val height: Float
                                // Wider-than-tall images are sized by width. At density 2, 800x400
                                // exceeds 400, so the height becomes 400/800*400 = 200, which is
                                // above 120, and the width is 400. If the scaled height falls
                                // below the minimum, the minimum is used instead.
                                if (w > h) {
                                    if (w>MAX_WIDTH) {
                                     var   scaleHeight = MAX_WIDTH / w * h
                                        if (scaleHeight > MIN_HEIGHT) {
                                            height = scaleHeight
                                        } else {
                                            height = MIN_HEIGHT
                                        }
                                        width = MAX_WIDTH
                                    } else if (w < MIN_WIDTH) {
                                       val scaleHeight = MIN_WIDTH / w * h
                                        if (scaleHeight < MAX_HEIGHT) {
                                            height = scaleHeight
                                        } else {
                                            height = MAX_HEIGHT
                                        }
                                        width = MIN_WIDTH
                                    } else {
                                        // Within bounds the width is kept and the height becomes w
                                        // divided by w/h, with the ratio capped at 3. At density 2,
                                        // 300x200 gives a ratio of 1.5 and a height of 200.
                                        var ratio = w / h.toFloat()
                                        if (ratio > 3) {
                                            ratio = 3f
                                        }
                                        width = w.toFloat()
                                        height = w / ratio
                                    }
                                } else {
                                    // Square and taller images are sized by height. At density 2,
                                    // 300x1000 gives a width of 400/1000*300 = 120, which is not
                                    // above 120, so the width is 120 and the height 400.
                                    if (h > MAX_HEIGHT) {
                                      val  scaleWidth = MAX_HEIGHT / h * w
                                        if (scaleWidth > MIN_WIDTH) {
                                            width = scaleWidth
                                        } else {
                                            width = MIN_WIDTH
                                        }
                                        height = MAX_HEIGHT
                                    } else if (h < MIN_HEIGHT) {
                                       val scaleWidth = MIN_HEIGHT / h * w
                                        if (scaleWidth < MAX_WIDTH) {
                                            width = scaleWidth
                                        } else {
                                            width = MAX_WIDTH
                                        }
                                        height = MIN_HEIGHT
                                    } else {
                                        // The height is kept and the ratio is capped at 3. At
                                        // density 2, 100x390 gives a ratio of 3.9, capped to 3, so
                                        // the width becomes 130.
                                        var ratio = h / w.toFloat()
                                        if (ratio > 3) {
                                            ratio = 3f
                                        }
                                        height = h.toFloat()
                                        width = h / ratio
                                    }
                                }
                                // The view's layout size is set to the computed size before the
                                // bitmap is assigned.
                                val modifier = imageView.layoutParams
                                modifier.width = width.toInt()
                                modifier.height = height.toInt()
                                imageView.layoutParams = modifier

                                // The bitmap is scaled by the two factors into a new copy matching
                                // the view size, so the image fills the bubble exactly.
                                val matrix = Matrix()
                                val scaleWidth = width / w
                                val scaleHeight = height / h
                                matrix.postScale(scaleWidth, scaleHeight)
                                val bitmap = Bitmap.createBitmap(resource, 0, 0, w, h, matrix, true)
                                imageView.setImageBitmap(bitmap)
                            }
                        })
            }

            override fun loadVideo(imageCover: ImageView, uri: String) {
                // The video cover is the frame at 5,000,000 microseconds (5 seconds), loaded at an
                // override size of 200 by 400.
                val requestOptions = RequestOptions().frame(5000000)
                        .override(200, 400)
                Glide.with(this@MessageListActivity).asBitmap()
                        .load(uri)
                        .apply(requestOptions)
                        .into(imageCover)
            }

        }
        val holdersConfig = MsgListAdapter.HoldersConfig()


        //创建 Adapter
        mAdapter = MsgListAdapter("0", holdersConfig, imageLoader)
        //设置自定义样式
        mAdapter.setStyle(this, mChatView.mMsgList.mMsgListStyle)
        //消息点击事件
        mAdapter.setOnMsgClickListener { message ->
            if (message.type == IMessage.MessageType.RECEIVE_VIDEO.ordinal || message.type == IMessage.MessageType.SEND_VIDEO.ordinal) {
                // Video messages open VideoActivity only when a media path is present.
                if (!TextUtils.isEmpty(message.mediaFilePath)) {
                    val intent = Intent(this@MessageListActivity, VideoActivity::class.java)
                    intent.putExtra("VIDEO_PATH", message.mediaFilePath)
                    startActivity(intent)
                }
            } else if (message.type == IMessage.MessageType.RECEIVE_IMAGE.ordinal || message.type == IMessage.MessageType.SEND_IMAGE.ordinal) {
                // Image messages open the browser with the tapped message id and both parallel
                // lists, so it can locate the tapped image among all of them.
                val intent = Intent(this@MessageListActivity, BrowserImageActivity::class.java)
                intent.putExtra("msgId", message.msgId)
                intent.putStringArrayListExtra("pathList", mPathList)
                intent.putStringArrayListExtra("idList", mMsgIdList)
                startActivity(intent)
            } else if(message.type == IMessage.MessageType.SEND_VOICE.ordinal){

                // Tapping the message that is already playing stops it and clears the playing
                // message, which acts as a toggle.
                if (playMessage ==message){
                    player.stop()
                    player.release()
                    playMessage =null
                }else{
                    // Any other voice message first stops a player that is playing or still
                    // retrieving; then a new player is created for each playback.
                    if(player.getState()!=null &&(player.getState() == MP3RadioStreamPlayer.State.Playing|| player.getState() == MP3RadioStreamPlayer.State.Retrieving)){
                        player.stop()
                        player.release()
                    }
                    player = MP3RadioStreamPlayer()
                    // The adapter's playIndex is saved before starting and restored after, so
                    // starting the player does not change the highlighted item.
                    val old =  mAdapter.playIndex
                    // The stream URL is the message's media path with ?action=stream appended.
                    player.setUrlString(MyApplication.context!!.get(),false, message.mediaFilePath+"?action=stream"   )
                    // Setting isPlay arms timerTask, which clears the playing state once the
                    // player reports Stopped.
                    isPlay=true
                    player.play()
                    mAdapter.playIndex=old
                    playMessage = message
                }
               // Refreshes every row so the play state of each voice bubble is redrawn.
               mAdapter.notifyDataSetChanged()
            }
        }
        //长按消息
        mAdapter.setMsgLongClickListener { view, message ->
        }
        //头像点击事件
        mAdapter.setOnAvatarClickListener { message ->
            run {
                val user = message.fromUser as DefaultUser
            }
        }

        mAdapter.setMsgStatusViewClickListener { msg ->
        }

        mAdapter.setOnLoadMoreListener { page, totalCount ->
        }

        // The adapter is attached to the chat view's list, then the list shows position 0, the
        // newest end.
        mChatView.setAdapter(mAdapter)

        mAdapter.layoutManager.scrollToPosition(0)

    }

    private fun loadNextPage() {
        Handler().postDelayed({
            val messageList = ArrayList<MyMessage>()
            val msgArray = resources.getStringArray(R.array.conversation)
            var i = 0
            val len = msgArray.size
            while (i < len) {
                val message : MyMessage
                if (i % 2 == 0) {
                    message = MyMessage(msgArray[i], IMessage.MessageType.RECEIVE_TEXT.ordinal)
                    message.userInfo = DefaultUser("0", "DeadPool", "R.drawable.deadpool")
                } else {
                    message = MyMessage(msgArray[i], IMessage.MessageType.SEND_TEXT.ordinal)
                    message.userInfo = DefaultUser("1", "IronMan", "R.drawable.ironman")
                }
                message.timeString = SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date())
                messageList.add(message)
                i++
            }
            mAdapter.addToEndChronologically(messageList)
            mChatView.ptrLayout.refreshComplete()
        }, 1500)
    }

// Scrolls to position 0, which is the newest message in this list, after 200 ms so the input panel
// has time to change the layout first.
internal    fun scrollToBottom() {
        Handler().postDelayed({
            mChatView.messageListView.smoothScrollToPosition(0)
        }, 200)
    }



    // Ends a press on the record button. A time of 0 means recording was never started or was
    // already cancelled by a swipe, so the method returns. Otherwise it stops the recorder, hides
    // the overlay and measures the duration.
    internal fun action_Up() {
        if (time == 0L) {
            return
        }
        RecordTools.init().resolveStopRecord()
        findViewById<RelativeLayout>(R.id.lykais).visibility= View.GONE
        findViewById<ImageView>(R.id.ly).isPressed = false
        var i = System.currentTimeMillis() / 1000 - time
        time=0L
        // Elapsed time is in whole seconds because both values are divided by 1000. For example, a
        // start at 1000 s and a release at 1003 s give i = 3, which is rejected. Only 5 seconds
        // or more is accepted, and longer times are capped at maxTime on upload.
        if (5 > i) {
            ToastUtil.showTip(this, "语音不能少于5秒")
            return
        }
        // Instead of uploading at once, a confirmation message of type RECEIVE_PD asks whether to
        // use the user's stored mobile number; this needs Statices.userInfoMode to be set.
        val message = MyMessage("是否联系${Statices.userInfoMode!!.mobile}电话号码？", IMessage.MessageType.RECEIVE_PD.ordinal)
        message.userInfo = DefaultUser("0", "", "R.drawable.kftb")
        mAdapter.addToStart(message, true)

        // The adapter click listener handles the confirmation. Any click removes the item at
        // position 0, where the confirmation was just added, and only a click on view qx goes on
        // to upload.
        mAdapter.onClickListener = object : View.OnClickListener{
            override fun onClick(v: View?) {
                mAdapter.mItems.removeAt(0)
                mAdapter.notifyItemRemoved(0)
                if (R.id.qx!=v!!.id) {
                    return
                }
                // Durations of maxTime or more are sent as exactly maxTime. After lyTask stops a
                // recording at the limit, time is not reset, so a later release still arrives here
                // with i above 60 and is capped to 60.
                if(i>= maxTime){
                    i= maxTime.toLong() }
                if (!isCancle&&i >=5) {
                    // After 500 ms, HttpManager.yyts uploads the recorded file with its length in
                    // seconds. The callback receives the media path used for the new voice
                    // message, followed by a text confirming the complaint was accepted.
                    contentView.postDelayed({
                        HttpManager.yyts(activity,RecordTools.init().filePath,i){

                            val message = MyMessage("", IMessage.MessageType.SEND_VOICE.ordinal)
                            message.userInfo = DefaultUser("1", Statices.userInfoMode?.userName, Statices.userInfoMode?.headIcon)
                            message.mediaFilePath = it//语音文件位置
                            message.duration = i//录音所用的时间
                            mAdapter.addToStart(message,true)

                            val message2 = MyMessage("尊敬的用户，您的语音投诉已受理，请保持电话畅通，我们将尽快与您联系，谢谢！", IMessage.MessageType.RECEIVE_TEXT.ordinal)
                            message2.userInfo = DefaultUser("0", "", "R.drawable.kftb")
                            mAdapter.addToStart(message2, true)
                        }

                    }, 500)
                }
            }
        }


    }

    // Playback stops and the playing message is cleared whenever the screen is paused or stopped.
    override fun onStop() {
        super.onStop()
        player.stop()
        playMessage =null
    }

    override fun onPause() {
        super.onPause()
        player.stop()
        playMessage =null
    }
    // Unregisters the headset receiver, releases the player, cancels both timer tasks, removes the
    // sensor listener and releases any wake lock through setScreenOn.
    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(mReceiver)
        player.stop()
        player.release()
        timer.cancel()
        mSensorManager.unregisterListener(this)
        setScreenOn()
    }

    // Replaced with a new instance for each voice playback; the timer task and lifecycle methods
    // always act on the current one.
    var player = MP3RadioStreamPlayer();
    private var playMessage : MyMessage?=null
    var isCancle = false
    // Recording start in whole seconds since the epoch; 0 means no recording is active.
    var time =0L
    var isPlay=true
    private val timer = Timer();
    val maxTime = 60
    // Runs every 100 ms on the Timer thread. When the player reports Stopped while isPlay is set,
    // it posts to the UI thread to clear the highlight and the playing message, and resets isPlay
    // so this happens once per playback.
    private val timerTask = object : TimerTask(){
        override fun run() {
            if (isPlay) {
                if (player.getState() != null && player.getState() == MP3RadioStreamPlayer.State.Stopped) {
                    runOnUiThread {
                        mAdapter.playIndex = -1
                        playMessage = null
                        mAdapter.notifyDataSetChanged()
                        isPlay = false
                    }
                }
            }
        }
    }

    // Runs once a second while the activity lives and acts only while the recording overlay is
    // visible. For example, with time = 1000, second 1057 gives 57 and shows a toast with the
    // seconds so far; at 1061 the elapsed 61 is above 60, so recording stops and the overlay
    // closes.
    private val lyTask = object : TimerTask(){
        override fun run() {
            runOnUiThread {
                if(findViewById<RelativeLayout>(R.id.lykais).visibility==View.VISIBLE&&(System.currentTimeMillis()/1000-time)>maxTime){
                    Tools.showTip(activity, "录音不能超过60秒", 17)
                    RecordTools.init().resolveStopRecord()
                    findViewById<RelativeLayout>(R.id.lykais).visibility=View.GONE
                    findViewById<ImageView>(R.id.ly).isPressed = false

                }else{
                    if (findViewById<RelativeLayout>(R.id.lykais).visibility==View.VISIBLE) {
                        if ((System.currentTimeMillis()/1000-time)>(maxTime-5)&&(System.currentTimeMillis()/1000-time)<maxTime){
                            ToastUtil.showTip(this@MessageListActivity,"录音${System.currentTimeMillis()/1000-time}秒了")
                        }
                    }
                }
                }
            }
    }

    companion object {
         /**
          * Used as the wake lock tag and the log tag.
          */
         var TAG = "MessageListActivity"
    }

    // Passes the headset plug state from the broadcast to the adapter, so plugging or unplugging a
    // headset changes the playback route; broadcasts without a state extra are ignored.
    private inner class HeadsetDetectReceiver : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == Intent.ACTION_HEADSET_PLUG) {
                if (intent.hasExtra("state")) {
                    val state = intent.getIntExtra("state", 0)
                    mAdapter.setAudioPlayByEarPhone(state)
                }
            }
        }
    }
}
