// Stand-in for Koin 1.x startKoin on an Application.
package org.koin.android.ext.android

import android.content.ComponentCallbacks
import android.content.Context
import org.koin.android.logger.AndroidLogger
import org.koin.dsl.module.module
import org.koin.dsl.module.Module
import org.koin.standalone.StandAloneContext

fun ComponentCallbacks.startKoin(androidContext: Context, modules: List<Module>, logger: AndroidLogger = AndroidLogger(true)) {
    StandAloneContext.reset()
    StandAloneContext.logger = logger
    // Registers the context under Context only, not also as Application.
    StandAloneContext.loadKoinModules(listOf(module { single { androidContext } }) + modules)
}
