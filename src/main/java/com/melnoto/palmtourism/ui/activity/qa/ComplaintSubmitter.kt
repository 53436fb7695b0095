/*
 * Gathers the complaint form and sends it through HttpManager.addComplaint, passing the string
 * list it is invoked with unchanged. It also passes ComplaintSubmitDone so that the activity
 * closes when the call completes.
 */
package com.melnoto.palmtourism.ui.activity.qa

import android.widget.EditText
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.http.HttpManager

class ComplaintSubmitter(val activity: InputComplaintActivity) : (ArrayList<String>) -> Unit {

    override fun invoke(it: ArrayList<String>) {
        // Text is read from the views at the moment of the call, while gender and nationality come
        // from activity fields. The arguments are positional, so their order must match
        // addComplaint's parameters.
        HttpManager.addComplaint(
                activity.complaintObjectMode,
                activity.findViewById<EditText>(R.id.etName).text.toString(),
                activity.findViewById<EditText>(R.id.guideNo).text.toString(),
                activity.findViewById<EditText>(R.id.complaintTheme).text.toString(),
                activity.findViewById<EditText>(R.id.complaintContent).text.toString(),
                activity.findViewById<EditText>(R.id.contactName).text.toString(),
                activity.gender,
                activity.findViewById<EditText>(R.id.contactPhone).text.toString(),
                activity.nationalityName,
                activity.findViewById<EditText>(R.id.contactEmail).text.toString(),
                activity.findViewById<EditText>(R.id.contactAddress).text.toString(),
                activity.findViewById<EditText>(R.id.phone).text.toString(),
                activity.findViewById<EditText>(R.id.address_area).text.toString(),
                it,
                ComplaintSubmitDone(this)
        )
    }
}
