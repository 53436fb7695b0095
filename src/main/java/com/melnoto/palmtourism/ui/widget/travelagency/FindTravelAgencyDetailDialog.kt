/*
 * Shows a text string in a dialog pinned to the bottom of the screen, with a close button and a
 * text view that scrolls. The layout is inflated and filled once in init, and show() then resizes
 * the window to full width and about two thirds of the screen height.
 */
package com.melnoto.palmtourism.ui.widget.travelagency

import android.app.Dialog
import android.content.Context
import android.text.method.ScrollingMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.melnoto.module.actionmenu.ScreenUtil
import com.melnoto.palmtourism.R

class FindTravelAgencyDetailDialog(context: Context,var infor:String?
) : Dialog(context, R.style.travel_agency_dialog) {

    init{
        initView()
    }

    private fun initView(){
        var view = LayoutInflater.from(context).inflate(R.layout.dialog_travel_agency_detail,null)
         view.findViewById<ImageView>(R.id.btn_close).setOnClickListener{
             dismiss()
         }
         view.findViewById<TextView>(R.id.tv_travel_detail).text = infor
        // Lets the text view scroll its own content, so long text stays reachable within the
        // dialog's fixed height.
        view.findViewById<TextView>(R.id.tv_travel_detail).movementMethod = ScrollingMovementMethod.getInstance()
       setContentView(view)
        window!!.setGravity(Gravity.BOTTOM)
    }

    override fun show() {
        super.show()
        val window = window
        val additionalBrightness = window!!.attributes

        additionalBrightness.gravity = Gravity.BOTTOM

        // The width spans the screen; the height below uses integer division, so a 1000-pixel
        // screen gives 1000 / 3 = 333, times 2 = 666.
        additionalBrightness.width = ViewGroup.LayoutParams.MATCH_PARENT
        // 2/3 of main screen height
        additionalBrightness.height = ScreenUtil.getScreenHeight(context) / 3 * 2
        window!!.decorView.setPadding(0, 0, 0, 0)
        // The changed attributes are written back after super.show(), so they apply to the window
        // that is already showing.
        window!!.attributes = additionalBrightness
    }

}
