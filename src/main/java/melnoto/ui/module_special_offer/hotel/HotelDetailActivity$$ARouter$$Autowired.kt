/*
 * Copies HotelDetailActivity's three route parameters from its launching Intent into the
 * activity's fields. Until inject runs with that activity as target, the fields keep their
 * declared defaults.
 */
package melnoto.ui.module_special_offer.hotel

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by the class name of the target plus "$$ARouter$$Autowired"
class `HotelDetailActivity$$ARouter$$Autowired`:ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Any other target type makes this cast throw a ClassCastException.
        val substitute:HotelDetailActivity = target as HotelDetailActivity
        substitute.objectId = substitute.intent.getStringExtra("objectId")
        // The current field value is the fallback, so a missing longitude extra leaves longitude
        // at 0.0.
        substitute.longitude = substitute.intent.getDoubleExtra("longitude",substitute.longitude)
        substitute.latitude = substitute.intent.getDoubleExtra("latitude",substitute.latitude)
    }
}
