/*
 * Shows a short, centred custom toast whose icon and text are chosen from an integer state code.
 * Callers get the shared instance from newInstance, which stores a context in the companion. The
 * no-argument helpers pass that stored context and one state constant to toast. That method
 * inflates the layout, fills in the icon and text, and shows the toast.
 */
package melnoto.ui.module_core.widget

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import melnoto.ui.module_core.R

class ToastUtil {

    companion object {
        /**
         * These are the state codes that toast compares against. Any other value matches no
         * branch, so the toast keeps image resource 0 and empty text but is still shown.
         */
        val ORDER_CANCEL      = 0
        val SURE_ORDER        = 1
        val DELETE_ORDER      = 2
        val POST_ERROR        = 3
        val NET_ERROR         = 4
        val AFTER_RETRY       = 5
        val TOTAL_ERROR       = 6
        val ADD_SUCCESS       = 7
        val TOTAL_GOOD        = 8

        var orderStateToast : ToastUtil ?= null
        var mContext : Context? = null
        /**
         * This must run before any helper below, because each helper reads mContext with !! and
         * throws if it is still null. Later calls return the same instance.
         */
        fun newInstance(mContext : Context) : ToastUtil{
            if (orderStateToast == null){
                orderStateToast = ToastUtil()
            }
            // Every call replaces the stored context, so the no-argument helpers below use
            // the application context of whichever context was passed most recently.
            Companion.mContext = mContext.applicationContext ?: mContext
            return orderStateToast!!
        }

    }

    /**
     * The mContext parameter is used here instead of the stored companion context. Calling this
     * directly works without newInstance.
     */
    fun toast(mContext: Context, state: Int, errorMessage: String = "") {

        val view = LayoutInflater.from(mContext).inflate(R.layout.toast_order_state, null)
        val imgState : ImageView = view.findViewById(R.id.img_order_state)
        val tvState : TextView = view.findViewById(R.id.tv_state)

        var imgStatePic : Int = 0
        var stateText = ""

        if (state == ORDER_CANCEL){
            imgStatePic = R.drawable.icon_buy_success
            stateText = "取消成功"
        } else if (state == SURE_ORDER){
            imgStatePic = R.drawable.icon_buy_success
            stateText = "已确认收货"
        } else if (state == TOTAL_GOOD){
            imgStatePic = R.drawable.icon_buy_success
            stateText = errorMessage
        }else if (state == DELETE_ORDER){
            imgStatePic = R.drawable.icon_buy_success
            stateText = "删除订单成功"
        }else if (state == POST_ERROR){
            imgStatePic = R.drawable.icon_buy_fail
            stateText = "提交失败"
        }else if (state == NET_ERROR) {
            imgStatePic = R.drawable.icon_buy_wlbk
            stateText = "网络竟然崩溃了"
        }else if (state == AFTER_RETRY){
            imgStatePic = R.drawable.icon_buy_loading
            stateText = "请稍后重试～"
        }else if (state == TOTAL_ERROR){
            imgStatePic = R.drawable.icon_buy_wlbk
            stateText = errorMessage
        }else if (state == ADD_SUCCESS){
            imgStatePic = R.drawable.icon_buy_success
            stateText = "添加成功，在购物车等亲～"
        }

        imgState.setImageResource(imgStatePic)
        tvState.text = stateText


        // The view built above replaces the toast's default layout.
        val toast = Toast(mContext)
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.duration = Toast.LENGTH_SHORT
        toast.view = view
        toast.show()
    }

    /**
     * Each helper fixes one state code and relies on newInstance having stored a context.
     */
    fun orderCancel(){
        toast(mContext!!, ORDER_CANCEL)
    }
    fun orderDelete(){
        toast(mContext!!, DELETE_ORDER)
    }
    fun orderSure(){
        toast(mContext!!, SURE_ORDER)
    }

    fun orderPostError(){
        toast(mContext!!, POST_ERROR)
    }
    fun netError(){
        toast(mContext!!, NET_ERROR)
    }

    fun afterRetry(){
        toast(mContext!!, AFTER_RETRY)
    }

    /**
     * The caller's text is shown with the TOTAL_ERROR icon.
     */
    fun toastError(errorMessage: String){
        toast(mContext!!, TOTAL_ERROR, errorMessage)
    }
    fun toastGood(goodMessage: String){
        toast(mContext!!, TOTAL_GOOD, goodMessage)
    }
    fun addSucess(){
        toast(mContext!!, ADD_SUCCESS)
    }

}
