/*
 * Sends a detail query for one objectId. The latitude and longitude given to invoke are ignored,
 * and the params carry only the fixed target and the objectId.
 */
package com.melnoto.palmtourism.http

import com.melnoto.palmtourism.data.mode.GeneratedPlMode
import com.wj.ktutils.http

public class GeneratedPflistRequest(private val objectId:String?,
                                    internal val success:(GeneratedPlMode)->Unit, internal  val finsh:()->Unit):(Double,Double)->Unit {

   override fun invoke(lat:Double,lng:Double) {
       val params = HttpManager.getParams()
      params.put("target","target.agritourism.detail")
      params.put("objectId",objectId)

       http(GeneratedPflistHttpSetup(this, params))
   }
}
