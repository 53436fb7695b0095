/*
 * Wires the app's dependencies with Koin in three modules: view models, network services and
 * repositories. Data flows from one Retrofit instance to the service interfaces it creates, then
 * into repositories built on those services, then into the view models that take a repository.
 * Every definition is resolved lazily when first requested, so the modules can refer to each
 * other's definitions no matter where they are declared.
 */
package com.melnoto.palmtourism.mvvm.di

import com.melnoto.palmtourism.mvvm.base.BaseUrl
import com.melnoto.palmtourism.mvvm.ui.live.repository.NewChengDuLiveRepository
import com.melnoto.palmtourism.mvvm.ui.live.service.NewChengDuLiveService
import com.melnoto.palmtourism.mvvm.ui.live.viewmodel.NewChengDuLiveListViewModel
import com.melnoto.palmtourism.ui.activity.countyscenic.chongzhou.viewmodel.ChongZhouCountyDetailViewModel
import com.melnoto.palmtourism.ui.activity.countyscenic.pujiang.viewmodel.PuJiangDetailViewModel
import com.melnoto.palmtourism.ui.activity.countyscenic.wuhou.viewmodel.CountyDetailViewModel
import com.melnoto.palmtourism.ui.activity.findtravelagency.traveldetail.viewmodel.TravelDetailViewModel
import com.melnoto.palmtourism.ui.activity.findtravelagency.viewmodel.FindTravelAgencyViewModel
import com.melnoto.palmtourism.ui.activity.food.viewmodel.NewFoodListViewModel
import com.melnoto.palmtourism.ui.activity.leisure.newleisure.viewmodel.NewLeiSureListViewModel
import com.melnoto.palmtourism.ui.activity.recommend.repository.RecommendRepository
import com.melnoto.palmtourism.ui.activity.recommend.service.RecommendService
import com.melnoto.palmtourism.ui.activity.recommend.viewmodel.RecommendTravelListViewModel
import com.melnoto.palmtourism.ui.activity.trave_vr.repository.TravelVrRepository
import com.melnoto.palmtourism.ui.activity.trave_vr.viewmodel.TravelVrListViewModel
import com.melnoto.palmtourism.ui.activity.tourism.route.detail.viewmodel.RouteDetailActivityViewModel
import com.melnoto.palmtourism.ui.activity.tourism.route.viewmodel.RouteListViewModel
import melnoto.cd.network.NetMgr
import org.koin.dsl.module.module
import retrofit2.Retrofit

/**
 * Every view model is declared with factory, so each injection builds a new instance and no view
 * model state is shared between screens.
 */
val viewModelModule = module {
    //发现旅行社列表
    factory {
        FindTravelAgencyViewModel()
    }

    // 线路列表 viewModel
    factory {
        RouteListViewModel()
    }

    //优质旅游产品列表 viewModel
    factory {
        TravelDetailViewModel()
    }

    //线路详情 viewModel
    factory {
        RouteDetailActivityViewModel()
    }

    //舌尖成都 viewModel
    factory {
        NewFoodListViewModel()
    }

    /** 寻趣成都 */
    factory {
        NewLeiSureListViewModel()
    }


    // 区县
    factory { CountyDetailViewModel() }

    //崇州
    factory { ChongZhouCountyDetailViewModel() }
    //蒲江列表
    factory { PuJiangDetailViewModel() }


    // 成都直播
    factory {
        // get() finds the definition that matches the constructor parameter's type only when this
        // view model is created, so a missing definition fails at that point and not at startup.
        NewChengDuLiveListViewModel(liveRepository = get())
    }

    factory {
        RecommendTravelListViewModel(repository = get())
    }

    factory {
        TravelVrListViewModel(repository = get())
    }
}

val remoteModule = module {
    // Only one Retrofit instance exists for the base URL, and the two services below get it by the
    // Retrofit type.
    single { NetMgr.getRetrofit(BaseUrl.BASE_URL) }
    single<NewChengDuLiveService> { get<Retrofit>().create(NewChengDuLiveService::class.java) }

    single<RecommendService> { get<Retrofit>().create(RecommendService::class.java) }
}
val repoModule = module {
    single { NewChengDuLiveRepository(get<NewChengDuLiveService>()) }

    single { RecommendRepository(get<RecommendService>()) }
    // Both repositories receive the same RecommendService singleton.
    single { TravelVrRepository(get<RecommendService>()) }
}

/**
 * All three modules must be loaded together, because the view models and repositories depend on
 * definitions in the other modules.
 */
val appModule = listOf(viewModelModule, remoteModule, repoModule)
