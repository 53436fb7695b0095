/*
 * Defines the Koin modules for the special-offer feature: view models as factories, the service
 * and repository as singletons, combined into specialAppModule for startup.
 */
package melnoto.ui.module_special_offer.dl

import melnoto.ui.module_special_offer.hotel.viewmodel.HotelDetailViewModel
import melnoto.ui.module_special_offer.hotel.viewmodel.HotelListViewModel
import melnoto.ui.module_special_offer.repository.SpecialRepository
import melnoto.ui.module_special_offer.service.SpecialService

import org.koin.dsl.module.module

import retrofit2.Retrofit

/**
 * view model
 */
val specialviewModule = module {
    // Factory builds a new view model each time one is injected, with get() resolving the
    // constructor argument by type.
    factory { HotelDetailViewModel(get()) }
    factory { HotelListViewModel(get()) }
}

/**
 * service
 */
val specialRemoteModule = module {
    // The single Retrofit-created SpecialService is built on first request, using the Retrofit
    // instance resolved from Koin.
    single { get<Retrofit>().create(SpecialService::class.java) }
}

/**
 * repository
 */
val specialRepoModule = module {
    single { SpecialRepository(get()) }
}

val specialAppModule = listOf(specialviewModule, specialRemoteModule, specialRepoModule)
