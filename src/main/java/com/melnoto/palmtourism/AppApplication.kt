/*
 * At startup, initializes the utility library and pre-initializes Umeng with UmengShareUtil's app
 * key and channel.
 */
package com.melnoto.palmtourism

import android.app.Application
import com.blankj.utilcode.util.Utils
import com.umeng.commonsdk.UMConfigure

class AppApplication: Application() {
    override fun onCreate() {
        super.onCreate()
        Utils.init(this)
        UMConfigure.preInit(this, UmengShareUtil.UM_APP_KEY, UmengShareUtil.UM_CHANNEL)
    }
}
