/*
 * Drives the special-offer hotel detail screen under Robolectric, from an ARouter navigation by
 * path with an objectId through to its title, web page, dial action, go-to-hotel action and finish
 * button. The navigation's intent is taken from the application's shadow and started by hand
 * through AppHost. The second case routes an id the backend does not know and checks that the
 * actions then start nothing and the screen stays open. HotelSteps.device() prepares every test,
 * and AppHost.routerContext() is called before each navigation.
 */
package com.melnoto.palmtourism.jobs;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnoto.palmtourism.AppHost;
import com.melnoto.palmtourism.R;
import com.melnoto.palmtourism.ui.activity.hotel.HotelDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.melnoto.palmtourism.jobs.HotelSteps.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Special-offer hotels: the module's detail by its route, its call and go-to-hotel actions. */
@RunWith(RobolectricTestRunner.class)
public class SpecialOfferHotelTest {
    @Before
    public void setUp() throws Exception {
        // Runs before each test, so each case starts from the same prepared device and backend.
        HotelSteps.device();
    }

    @Test
    public void detailByRoute() throws Exception {
        // Comes before the ARouter build, so the router is set up before it resolves the path.
        AppHost.routerContext();
        ARouter.getInstance().build("/special_hotel/hotel_detail").withString("objectId", "sh1").navigation();
        // Gives the navigation 200 ms to post its start; the intent is then read from the
        // application's shadow, because the navigation starts from the app and not from an
        // activity.
        AppHost.run(200);
        Intent open = shadowOf(AppHost.app()).getNextStartedActivity();
        Activity special = AppHost.start(open);
        // The route resolves to the special-offer module's own HotelDetailActivity, not the main
        // app's class of the same simple name imported above, so the fully qualified name keeps
        // the two apart.
        assertTrue(special instanceof melnoto.ui.module_special_offer.hotel.HotelDetailActivity);
        melnoto.ui.module_special_offer.hotel.HotelDetailActivity s = (melnoto.ui.module_special_offer.hotel.HotelDetailActivity) special;
        // getDetailBean() stays null until the load answers, so the test polls for up to 8000 ms
        // before reading the name.
        assertTrue(AppHost.runUntil(() -> s.getDetailBean() != null, 8000));
        assertEquals("成都锦江宾馆特惠房", s.getDetailBean().getName());
        com.tencent.smtt.sdk.WebView web = special.findViewById(melnoto.ui.module_special_offer.R.id.web_hotel_detail);
        // The page URL is built from the routed objectId: "sh1" gives a URL ending "/h5/sh1.html".
        assertTrue(web.getUrl(), web.getUrl().endsWith("/h5/sh1.html"));

        assertTrue(shows(special, 0, "成都锦江宾馆特惠房"));
        // The call button starts an ACTION_DIAL intent with a tel: URI, which only opens the
        // dialer and places no call.
        FingerSteps.reach(special.findViewById(melnoto.ui.module_special_offer.R.id.btn_call)).performClick();
        Intent dial = shadowOf(special).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:028-86300000", dial.getData().toString());

        FingerSteps.reach(special.findViewById(melnoto.ui.module_special_offer.R.id.btn_goto_hotel)).performClick();
        AppHost.run(200);
        // Go-to-hotel starts the main app's HotelDetailActivity from the special screen;
        // AppHost.next picks up that started activity.
        Activity hotel = AppHost.next(special);
        assertTrue(hotel instanceof HotelDetailActivity);
        assertTrue(HotelSteps.holds(hotel, R.id.bar_title, "成都锦江宾馆"));
        // The finish button only finishes the special screen; the hotel screen opened earlier is
        // not checked here.
        FingerSteps.reach(special.findViewById(melnoto.ui.module_special_offer.R.id.btn_finish)).performClick();
        assertTrue(special.isFinishing());
    }

    @Test
    public void detailThatFailedToLoadIgnoresCallAndGoToHotel() throws Exception {
        AppHost.routerContext();
        // "gone" is an id with no detail, so the load ends in the error toast instead of a bean.
        ARouter.getInstance().build("/special_hotel/hotel_detail").withString("objectId", "gone").navigation();
        AppHost.run(200);
        Activity special = AppHost.start(shadowOf(AppHost.app()).getNextStartedActivity());
        // The screen reports the missing detail through a toast; the test waits up to 8000 ms for
        // that text.
        assertTrue(AppHost.runUntil(() -> AppHost.toast().contains("内容不存在或已下架"), 8000));
        FingerSteps.reach(special.findViewById(melnoto.ui.module_special_offer.R.id.btn_call)).performClick();
        FingerSteps.reach(special.findViewById(melnoto.ui.module_special_offer.R.id.btn_goto_hotel)).performClick();
        AppHost.run(200);
        // Neither click started anything: with no loaded detail both buttons do nothing, and the
        // screen stays open.
        assertNull(shadowOf(special).getNextStartedActivity());
        assertFalse(special.isFinishing());
    }
}
