package com.melnoto.palmtourism.app;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.routes.ARouter$$Group$$arouter;

import java.util.Map;

/**
 * The route table that ARouter's annotation processor would write from the @Route screens. ARouter finds
 * that table by scanning the APK's dex files, which a JVM host has not, so MyApplication hands it over,
 * one group at a time and with ARouter's own group (its interceptor service), before ARouter.init.
 */
public class AppRoutes implements IRouteGroup {
    private final String group;

    private AppRoutes(String group) {
        this.group = group;
    }

    public static void register() throws Exception {
        LogisticsCenter.addRouteGroupDynamic("arouter", new ARouter$$Group$$arouter());
        for (String g : new String[]{"main", "recommend_travel", "private_rule", "special_hotel"}) {
            LogisticsCenter.addRouteGroupDynamic(g, new AppRoutes(g));
        }
    }

    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        put(atlas, "/main/main_activity", com.melnoto.palmtourism.ui.activity.MainActivity.class);
        put(atlas, "/main/main_live_list", com.melnoto.palmtourism.mvvm.ui.live.NewChengDuLiveListActivity.class);
        put(atlas, "/main/main_hotel_detail", com.melnoto.palmtourism.ui.activity.hotel.HotelDetailActivity.class);
        put(atlas, "/recommend_travel/setting", com.melnoto.palmtourism.ui.activity.recommend.RecommendSettingActivity.class);
        put(atlas, "/recommend_travel/travel_list", com.melnoto.palmtourism.ui.activity.recommend.RecommendTravelListActivity.class);
        put(atlas, "/private_rule/about_detail", melnoto.ui.userprivate.about.AboutDetailActivity.class);
        put(atlas, "/private_rule/cancel_check", melnoto.ui.userprivate.cancel.CancelCheckActivity.class);
        put(atlas, "/private_rule/cancel_notice", melnoto.ui.userprivate.cancel.CancelNoticeActivity.class);
        put(atlas, "/private_rule/cancel_success", melnoto.ui.userprivate.cancel.CancelSuccessActivity.class);
        put(atlas, "/special_hotel/hotel_detail", melnoto.ui.module_special_offer.hotel.HotelDetailActivity.class);
    }

    private void put(Map<String, RouteMeta> atlas, String path, Class<?> screen) {
        if (path.split("/")[1].equals(group)) atlas.put(path, RouteMeta.build(RouteType.ACTIVITY, screen, path, path.split("/")[1], null, -1, Integer.MIN_VALUE));
    }
}
