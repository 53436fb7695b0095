/*
 * Gson maps the JSON "expired" integer here, defaulting to 0.
 */
package melnoto.ui.userprivate.cancel.bean

import com.google.gson.annotations.SerializedName

data class PhoneCodeBean(
    @SerializedName("expired")
    var expired : Int = 0
)
