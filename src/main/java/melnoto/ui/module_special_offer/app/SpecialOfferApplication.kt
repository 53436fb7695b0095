/*
 * Starts Koin with every module in specialAppModule, logging through AndroidLogger with false
 * passed, then initializes ARouter, both once when the process's Application is created.
 */
package melnoto.ui.module_special_offer.app

import android.app.Application

import com.alibaba.android.arouter.launcher.ARouter

import melnoto.ui.module_special_offer.dl.specialAppModule

import org.koin.android.ext.android.startKoin
import org.koin.android.logger.AndroidLogger

class SpecialOfferApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        startKoin(this, specialAppModule, logger = AndroidLogger(false))
        ARouter.init(this)
    }
}
