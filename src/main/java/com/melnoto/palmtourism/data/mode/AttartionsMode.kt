/*
 * Image and color ids plus name; thumbnail and objectId excluded from equality.
 */
package com.melnoto.palmtourism.data.mode

 data class AttartionsMode(val img: Int, val color: Int, val name: String) {
 var thumbnail:String ="";
 var objectId:String="";
 }
