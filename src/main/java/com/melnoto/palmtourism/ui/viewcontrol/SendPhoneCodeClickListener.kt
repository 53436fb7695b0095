/*
 * Sends a phone verification code after checking the number, then runs a per-second countdown on
 * the send button. onClick shows a toast and stops if the number is empty or not exactly 11
 * characters long; otherwise it calls HttpManager.sendcode. That call's callback starts a Timer
 * whose tasks post label updates through MyApplication.mHandler rather than touching the view from
 * the Timer thread.
 */
package com.melnoto.palmtourism.ui.viewcontrol

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.abase.util.AbStrUtil
import com.abase.util.ToastUtil
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.app.MyApplication
import com.melnoto.palmtourism.http.HttpManager
import java.util.Timer
import java.util.TimerTask
import kotlin.jvm.internal.Ref

internal class SendPhoneCodeClickListener : View.OnClickListener {
    var send: TextView
    var phoneNum: EditText
    var context: Context

    constructor(send: TextView, phoneNum: EditText, context: Context) {
        this.send = send
        this.phoneNum = phoneNum
        this.context = context
    }

    override fun onClick(v: View) {
        var timer = Timer()
        // Mutable box shared by the timer task and the runnable it posts, so both see the same
        // remaining count.
        var count = Ref.IntRef()
        count.element = 60
        // Snapshot of the label at click time; it shadows the send field, and the countdown check
        // reads this copy.
        var send = send.text.toString()
        if (AbStrUtil.isEmpty(phoneNum.text.toString())) {
            var string = context.resources.getString(R.string.phonenumnull)
            ToastUtil.showTip(context, string)
            return
        }
        if (phoneNum.text.length != 11) {
            var string = context.resources.getString(R.string.phonenumerror)
            ToastUtil.showTip(context, string)
            return
        } else {
            HttpManager.sendcode(phoneNum.text.toString(), { data ->
                if (send.contains("秒")) {
                    return@sendcode
                }
                count.element = 60
                // The first tick, one second after scheduling, shows 60, then 59 down to 0. The
                // next tick sees -1, cancels the timer and restores the resend text, about 61
                // seconds in all.
                timer.schedule(object : TimerTask() {
                    override fun run() {
                        MyApplication.mHandler.post {
                            run {
                                if (count.element < 0) {
                                    timer.cancel()
                                    this@SendPhoneCodeClickListener.send.text = "重新发送"
                                } else
                                    this@SendPhoneCodeClickListener.send.text = count.element.toString() + "秒"
                                count.element = count.element - 1
                            }
                        }
                    }

                }, 1000, 1000)

            })
        }

    }
}
