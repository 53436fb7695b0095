/*
 * Koin definitions for the private-rule screens: view models are factories, so each request builds
 * a new one, while PrivateService is a single created once from the Retrofit that Koin supplies.
 */
package melnoto.ui.module_private_offer.dl

import melnoto.ui.userprivate.about.viewmodel.AboutDetailViewModel
import melnoto.ui.userprivate.about.viewmodel.AboutUsViewModel
import melnoto.ui.userprivate.cancel.viewmodel.CancelCheckViewModel
import melnoto.ui.userprivate.cancel.viewmodel.CancelNoticeViewModel
import melnoto.ui.userprivate.cancel.viewmodel.CancelSuccessViewModel
import melnoto.ui.userprivate.service.PrivateService
import org.koin.dsl.module.module
import retrofit2.Retrofit

val privateViewModule = module {
    factory { AboutDetailViewModel() }
    factory { AboutUsViewModel() }
    factory { CancelNoticeViewModel() }
    // get() resolves the constructor argument by its type from the loaded modules.
    factory { CancelCheckViewModel(get()) }
    factory { CancelSuccessViewModel() }
}

val privateRemoteModule = module {
    single { get<Retrofit>().create(PrivateService::class.java) }
}

val privateAppModule = listOf(privateViewModule, privateRemoteModule)
