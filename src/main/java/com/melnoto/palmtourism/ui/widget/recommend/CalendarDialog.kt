/*
 * A bottom sheet dialog that lets the user pick a date range and reports it as two epoch-second
 * values. The listener constructor inflates the binding and calls `initView`. `initView` sets up
 * the range picker on the UI thread and collects taps into `timeArray`. Once two dates are held,
 * they go to `DateSelectedListener` in ascending order, and the dialog closes. `show` sizes the
 * window each time it opens.
 */
package com.melnoto.palmtourism.ui.widget.recommend

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater

import androidx.databinding.DataBindingUtil

import com.melnoto.module.actionmenu.ScreenUtil
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.databinding.DialogRecommendCalendarBinding
import com.melnoto.palmtourism.ui.widget.LoadingDialog
import com.melnoto.palmtourism.util.TimeUtil
import com.savvi.rangedatepicker.CalendarPickerView
import com.wj.ktutils.runOnUiThread

import java.util.ArrayList
import java.util.Date
import java.util.Locale

import kotlin.concurrent.thread

class CalendarDialog : Dialog {

    /**
     * Only the listener constructor sets this binding and runs `initView`. The other two
     * constructors leave the dialog without content or a picker.
     */
    private var calendarBinding: DialogRecommendCalendarBinding? = null

    var dataListener:DateSelectedListener? = null

    /**
     * Holds the selected days in seconds, not milliseconds. It never keeps more than one entry
     * between callbacks.
     */
    var timeArray = ArrayList<Long>()

    var prepare = false

    var loadingDialog:LoadingDialog? = null

    constructor(context: Context, themeResId: Int) : super(context, themeResId)

    constructor(context: Context, cancelable: Boolean, cancelListener: DialogInterface.OnCancelListener?) : super(context, cancelable, cancelListener)

    /**
     * The listener is stored before `initView`, so a selection can always reach it.
     */
    constructor(context: Context,listener: DateSelectedListener) : super(context) {
        dataListener = listener
        calendarBinding = DataBindingUtil.inflate(LayoutInflater.from(context),R.layout.dialog_recommend_calendar,null,false)
        this.setContentView(calendarBinding?.root)
        initView()
    }

    private fun initView() {
        // The loading dialog is fetched here and only dismissed once the picker has been
        // initialised.
        loadingDialog = LoadingDialog.getInstance(context)
        calendarBinding!!.btnFinish.setOnClickListener {
            this.dismiss()
        }
        // The picker runs from today up to, but excluding, the second month of the year two ahead.
        // Date months are zero-based, so 1 means February.
        thread {
            // Views and dialogs must be touched on the main thread, so both are posted there.
            context.runOnUiThread {
                // Date takes the year as an offset from 1900
                calendarBinding!!.calendarRecommend.init(Date(), Date(TimeUtil.getCurrentYear().toInt() + 2 - 1900, 1 ,1), Locale.getDefault())
                        .inMode(CalendarPickerView.SelectionMode.RANGE)
                loadingDialog!!.dismiss()
            }
        }
        // The listener is attached right away, but the picker's `init` is posted to run later.
        calendarBinding!!.calendarRecommend.setOnDateSelectedListener(object : CalendarPickerView.OnDateSelectedListener{
            override fun onDateUnselected(date: Date?) {
                // The same seconds division is used as when adding, so the removed value matches
                // the stored one.
                timeArray.remove(date!!.time / 1000)
            }

            override fun onDateSelected(date: Date?) {
                // Stored in seconds: 1700000000000 ms becomes 1700000000. A tap that starts a new
                // range unselects, and so drops, earlier entries. Once two are held, a sorted copy
                // goes to the listener and the list is cleared.
                timeArray.add(date!!.time / 1000)
                if (timeArray.size >= 2){
                    timeArray.sort()
                    dataListener!!.dataSeleted(ArrayList(timeArray))
                    timeArray.clear()
                    // The list is already cleared, so the next opening starts from an empty
                    // selection.
                    dismiss()
                }
            }
        })
    }


    /**
     * Window attributes are set before `super.show()`, so the first frame already has the final
     * size and position.
     */
    override fun show() {
        window?.apply {
            setBackgroundDrawable(ColorDrawable(context.resources.getColor(android.R.color.transparent)))
            val lp = attributes
            lp.gravity = Gravity.BOTTOM
            val width = ScreenUtil.getScreenWidth(context)
            // The division is integer and happens before the multiply. For example, a 1000 px
            // screen gives 1000/3 = 333, then 666.
            val height = ScreenUtil.getScreenHeight(context) / 3 * 2
            lp.width = width
            lp.height = height
            attributes = lp

        }
        super.show()
    }

    /**
     * Called once per completed range with the start and end in seconds, start first.
     */
    interface DateSelectedListener{
        fun dataSeleted(array:ArrayList<Long>)
    }
}
