/*
 * Keeps app-wide values in one object: WeChat app ids and API handle, a phone string, and two
 * persisted properties. Both persisted properties work the same way: the setter writes the value
 * as JSON into WjSharedPreferences under an XmlKeys key and caches it, and the getter reads
 * storage only until a value is cached. Storage calls dereference MyApplication.getContext() with
 * !!, so it must be non-null before either property is read or set.
 */
package com.melnoto.palmtourism.data.statices

import com.abase.util.AbStrUtil
import com.abase.util.GsonUtil
import com.abase.util.WjSharedPreferences
import com.melnoto.palmtourism.app.MyApplication
import com.melnoto.palmtourism.data.mode.UserInfoMode
import com.tencent.mm.opensdk.openapi.IWXAPI

object Statices {
    val wx_id = "YOUR_WX_APP_ID"

    var wx_api: IWXAPI? = null
    val wx_study_id = "YOUR_WX_STUDY_APP_ID"

    //电话
     var phone = "12345"

    /** 个人信息 用户存储本地  */
    var userInfoMode: UserInfoMode? = null
        get() {
            // A null cache triggers a read of the stored JSON, and later reads reuse the decoded
            // object.
            if (field == null) {
                val value = WjSharedPreferences.init(MyApplication.getContext()!!.get())
                    .getValues(XmlKeys.USERINFO, null) as String?
                if (!AbStrUtil.isEmpty(value.toString())) {
                   field= GsonUtil.gson2Object(value, UserInfoMode::class.java)
                }
            }
            return field;
        }
        set(userInfoMode1) {
            WjSharedPreferences.init(MyApplication.getContext()!!.get())
                .setValues(XmlKeys.USERINFO, GsonUtil.gson2String(userInfoMode1));
            field = userInfoMode1
        }

    /**
     * A separate flag is needed because the non-null field always holds a value; while nothing is
     * stored, every read rechecks storage and returns the default.
     */
    private var areaCodeLoaded = false

    var areaCodePath: String = "0001/0002/"
        get() {
            if (!areaCodeLoaded) {
                val value = WjSharedPreferences.init(MyApplication.getContext()!!.get())
                    .getValues(XmlKeys.AREA, null) as String?;
                if (!AbStrUtil.isEmpty(value)) {
                   // The setter stores the code as JSON (a quoted string), so it is decoded here.
                   field=GsonUtil.gson2Object(value, String::class.java);
                   areaCodeLoaded = true
                }
            }
            return field
        }
        set(areaCode) {
            // Marking it loaded stops the getter from later replacing this value with the stored
            // one.
            WjSharedPreferences.init(MyApplication.getContext()!!.get())
                .setValues(XmlKeys.AREA, GsonUtil.gson2String(areaCode))
            field= areaCode;
            areaCodeLoaded = true
        }

    /**
     * Renamed so these functions do not clash with the property getters' own getUserInfoMode and
     * getAreaCodePath JVM signatures.
     */
    @JvmName("userInfoMode")
    fun getUserInfoMode() = userInfoMode

    @JvmName("areaCodePath")
    fun getAreaCodePath() = areaCodePath
}
