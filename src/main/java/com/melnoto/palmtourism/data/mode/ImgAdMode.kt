/*
 * Holds an image advert's message, image URL, type and jump URL.
 */
package com.melnoto.palmtourism.data.mode

/**
 *
 * @ClassName:      ImgAdMode
 */
data class ImgAdMode(
    val Message: String,
    val ImgUrl: String,
    val ImgAdType: Int,
    val JumpUrl: String
) {
    /**
     * Body fields are left out of equals, hashCode, toString and copy.
     */
    var height = 0
    var linkType = 0
    var local = 0
    var thumbnail = ""
    var target = ""
    var fromObjectId = ""
    var objectId = ""
    val name = ""
    var desc = ""
    var url = ""
    val CategoryObjectId = ""
}
