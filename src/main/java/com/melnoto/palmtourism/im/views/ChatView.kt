/*
 * Chat layout built in code. initModule stacks a pull-to-refresh MessageList above an input row
 * with a send button, and tapping send passes the typed text to the menu listener. The other
 * setters store a listener or a target file. initModule must run before setAdapter or
 * messageListView are used.
 */
package com.melnoto.palmtourism.im.views

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import cn.jiguang.imui.chatinput.listener.OnCameraCallbackListener
import cn.jiguang.imui.chatinput.listener.OnMenuClickListener
import cn.jiguang.imui.chatinput.listener.RecordVoiceListener
import cn.jiguang.imui.messages.MessageList
import cn.jiguang.imui.messages.MsgListAdapter
import cn.jiguang.imui.messages.ptr.PullToRefreshLayout
import com.melnoto.palmtourism.im.models.MyMessage
import java.io.File

/** Message list under a pull-to-refresh, with a text input row below. */
class ChatView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    /**
     * Assigned only in initModule, so reading it earlier, directly or through setAdapter, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mMsgList: MessageList
    lateinit var ptrLayout: PullToRefreshLayout
    val messageListView: MessageList get() = mMsgList
    private var menuListener: OnMenuClickListener? = null
    private var voiceListener: RecordVoiceListener? = null
    private var cameraListener: OnCameraCallbackListener? = null
    private var voiceFile: File? = null
    private var captureFile: File? = null

    fun initModule() {
        orientation = VERTICAL
        ptrLayout = PullToRefreshLayout(context)
        mMsgList = MessageList(context)
        ptrLayout.addView(mMsgList, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        // Height 0 with weight 1 lets the list take all the space left over after the input row.
        addView(ptrLayout, LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f))
        val row = LinearLayout(context)
        val input = EditText(context)
        val send = Button(context)
        send.text = "发送"
        send.setOnClickListener {
            // The input is cleared only when a listener is set and returns true. With no listener,
            // or a false result, the typed text stays.
            if (menuListener?.onSendTextMessage(input.text) == true) input.setText("")
        }
        row.addView(input, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        row.addView(send)
        addView(row, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun setMenuClickListener(l: OnMenuClickListener) { menuListener = l }

    fun setRecordVoiceListener(l: RecordVoiceListener) { voiceListener = l }

    fun setOnCameraCallbackListener(l: OnCameraCallbackListener) { cameraListener = l }

    /**
     * Only builds the File object, and nothing is created on disk here.
     */
    fun setCameraCaptureFile(dir: String, fileName: String) { captureFile = File(dir, fileName) }

    fun setRecordVoiceFile(dir: String, fileName: String) { voiceFile = File(dir, fileName) }

    fun setAdapter(adapter: MsgListAdapter<MyMessage>) { mMsgList.adapter = adapter }
}
