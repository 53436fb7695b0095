/*
 * Complaint record holding the object complained about, complaint info, title, content and the
 * complainant's contact data. Email, address and attached files may be null.
 */
package com.melnoto.palmtourism.data.mode

import com.melnoto.palmtourism.data.mode.complaint.ComplaintObjectMode

//投诉详情
data class TslbMode(
    val complaintObject: ComplaintObjectMode,
    val complainInfo: TslbMode.ComplainInfo,
    val title: String,
    val content: String,
    val name: String,
    val sex: Boolean,
    val telephone: String,
    val nationality: String,
    val email: String?,
    val address: String?,
    val file: ArrayList<ImgAdMode>?
) {
    /**
     * A guide card id plus a phone, address and name.
     */
    data class ComplainInfo(val guideCardID: String, val phone: String, val address: String, val name: String)
}
