/*
 * Fills the complaint detail screen of InputComplaintActivity from a TslbMode, acting as a
 * function value that takes the loaded record. It first adjusts row visibility and address labels
 * by the complaint object's name. It then copies the record's text into the views and hides the
 * email, address and image sections when their data is absent. Finally it wires the image grid to
 * ComplaintImageClickListener and cancels the shared loading dialog; both listeners reach the
 * activity through this binder.
 */
package com.melnoto.palmtourism.ui.activity.qa

import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.abase.util.AbStrUtil
import com.abase.view.weight.RecyclerSpace
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.mode.TslbMode
import com.melnoto.palmtourism.ui.adapter.comm.ImgsAdapter
import com.melnoto.palmtourism.ui.viewcontrol.ViewControl

class ComplaintBinder(val activity: InputComplaintActivity) : (TslbMode) -> Unit {

    override fun invoke(it: TslbMode) {

        // Only these four names change the layout; any other name skips the whole block and keeps
        // the layout's default visibility and labels.
        when (it.complaintObject.name) {
            "导游" -> {
                // The "导游" case shows the guide section with its card number and hides the phone
                // and address rows.
                activity.findViewById<View>(R.id.hDivider).visibility = View.VISIBLE
                activity.findViewById<LinearLayout>(R.id.layoutGuide).visibility = View.VISIBLE
                activity.findViewById<LinearLayout>(R.id.phone_line).visibility = View.GONE
                activity.findViewById<LinearLayout>(R.id.address_area_lin).visibility = View.GONE
                activity.findViewById<View>(R.id.hDivider2).visibility = View.GONE
                activity.findViewById<EditText>(R.id.guideNo).setText(it.complainInfo.guideCardID)
            }
            "旅行社" -> {
                activity.findViewById<TextView>(R.id.address_area_txt).text = activity.resources.getString(R.string.enterprise_address)
            }
            "宾馆酒店" -> {
                activity.findViewById<TextView>(R.id.address_area_txt).text = activity.resources.getString(R.string.hotel_address)
                activity.findViewById<LinearLayout>(R.id.phone_line).visibility = View.VISIBLE
            }
            "景区景点" -> {
                activity.findViewById<TextView>(R.id.address_area_txt).text = activity.resources.getString(R.string.att_address)
                activity.findViewById<LinearLayout>(R.id.phone_line).visibility = View.GONE
                activity.findViewById<View>(R.id.hDivider1).visibility = View.GONE
            }
        }
        activity.findViewById<EditText>(R.id.phone).setText(it.complainInfo.phone)
        activity.findViewById<EditText>(R.id.address_area).setText(it.complainInfo.address)
        activity.findViewById<TextView>(R.id.complaintObjName).text = String.format(activity.getString(R.string.complaint_obj_name), it.complaintObject.name)
        activity.findViewById<TextView>(R.id.complaintObj).text = it.complaintObject.name
        activity.findViewById<EditText>(R.id.etName).setText(it.complainInfo.name)
        // The listener re-checks the name's line count on every layout pass, so alignment follows
        // the text after it is set here.
        activity.findViewById<EditText>(R.id.etName).viewTreeObserver.addOnGlobalLayoutListener(ComplaintGlobalLayoutListener(this))
        activity.findViewById<EditText>(R.id.complaintTheme).setText(it.title)
        activity.findViewById<EditText>(R.id.complaintContent).setText(it.content)
        activity.findViewById<EditText>(R.id.contactName).setText(it.name)
        // A true sex flag shows the male label, and false shows the female one.
        when {
            it.sex -> activity.findViewById<TextView>(R.id.name).text = activity.getString(R.string.gender_male)
            else -> activity.findViewById<TextView>(R.id.name).text = activity.getString(R.string.gender_female)
        }
        activity.findViewById<EditText>(R.id.contactPhone).setText(it.telephone)
        activity.findViewById<TextView>(R.id.contactNationality).text = it.nationality
        // An empty email or address hides the whole row instead of leaving a blank field.
        if (!AbStrUtil.isEmpty(it.email.toString())) {
            activity.findViewById<EditText>(R.id.contactEmail).setText(it.email)
        } else {
            activity.findViewById<LinearLayout>(R.id.email).visibility = View.GONE
        }

        if (!AbStrUtil.isEmpty(it.address.toString())) {
            activity.findViewById<EditText>(R.id.contactAddress).setText(it.address)
        } else {
            activity.findViewById<LinearLayout>(R.id.address).visibility = View.GONE
        }

        // With images, a four-column grid with 10 spacing is set up and a tap opens the viewer; a
        // null list hides the upload section.
        if (it.file != null) {
            val listImg = it.file
            val photoAdapter = ImgsAdapter(listImg)
            activity.findViewById<RecyclerView>(R.id.image).adapter = photoAdapter
            activity.findViewById<RecyclerView>(R.id.image).layoutManager = GridLayoutManager(activity, 4)
            activity.findViewById<RecyclerView>(R.id.image).addItemDecoration(RecyclerSpace(10))
            photoAdapter.setOnItemClickListener(ComplaintImageClickListener(this, it))
        } else {
            activity.findViewById<LinearLayout>(R.id.layoutUploadPic).visibility = View.GONE
        }


        // Dismisses the loading dialog only after all views are bound; the safe call does nothing
        // when no dialog is showing.
        ViewControl.loadingDialog?.cancel()

    }
}
