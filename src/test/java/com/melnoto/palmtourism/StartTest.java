/*
 * Drives the app's launch through Robolectric with native graphics, so screenshots carry real
 * pixels. Covered are the consent and permission dialogs, the first-run guide, the splash
 * countdown on later runs, the main screen's tabs, an update offer and ARouter routes. Each test
 * starts with permissions granted and the shared local backend running. Tests of later runs first
 * call laterRun to mark consent and permissions as given. Screens of interest pass through show.
 */
package com.melnoto.palmtourism;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.abase.util.WjSharedPreferences;
import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.tablayout.CommonTabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melnoto.palmtourism.data.statices.XmlKeys;
import com.melnoto.palmtourism.ui.activity.MainActivity;
import com.melnoto.palmtourism.ui.activity.recommend.fragment.RecommendSettingFragment;
import com.melnoto.palmtourism.ui.fragment.ChenDuFragment;
import com.melnoto.palmtourism.ui.fragment.MyFragment;
import com.melnoto.palmtourism.ui.fragment.TravelComplaintFragment;

import melnoto.ui.module_core.helper.uitls.SpUtil;
import melnoto.ui.userprivate.widget.dialog.PermissionTipsDialog;
import melnoto.ui.userprivate.widget.dialog.WarmPromptReTipDialog;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The program's start, as a user meets it on a first run: launcher, consent dialogs, permissions, server address
 * and access key from the backend stand-in, guide pages, main screen. Each screen it passes is written to
 * target/start/ as a text dump and a screenshot.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {
    /**
     * Resolved against the test run's working directory; show creates it on first use.
     */
    private final File out = new File("target/start");

    @Before
    public void setUp() throws Exception {
        AppHost.backend();
        // Granted before every test; tests that want a prompt deny ACCESS_FINE_LOCATION again
        // before launching.
        AppHost.grant(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void firstRunReachesTheMainScreen() throws Exception {
        // On a first run, launch shows the consent dialog at once. Agreeing leads to
        // PermissionTipsDialog, whose next button is clicked below.
        Activity start = AppHost.launch();
        Dialog consent = AppHost.dialog();
        assertNotNull("consent dialog", consent);
        show("1-consent", consent.getWindow().getDecorView());
        AppHost.click(consent, R.id.btn_agree);
        AppHost.click(AppHost.dialog(), R.id.btn_next);
        // 3000 ms is 60 rounds of runUntil before the guide is captured.
        AppHost.run(3000);
        show("2-guide", start.getWindow().getDecorView());
        ViewPager guide = start.findViewById(R.id.banner);
        assertEquals(3, guide.getAdapter().getCount());
        // Jumps without animation to the last of the 3 pages (index 2); clicking its first child
        // must start MainActivity.
        guide.setCurrentItem(2, false);
        guide.getChildAt(0).performClick();
        // next reads the started intent from the activity, or else from the application, and
        // builds that activity.
        Activity main = AppHost.next(start);
        assertTrue("main screen opens", main instanceof MainActivity);
        AppHost.run(3000);
        show("3-main", main.getWindow().getDecorView());
        String bound = AppHost.backend().data("pushBindings");
        // The recorded bindings must begin with [" followed by exactly 32 characters from 0-9 and
        // a-f and a closing quote; anything may follow.
        assertTrue("push registration id bound: " + bound, bound != null && bound.matches("\\[\"[0-9a-f]{32}\".*"));
    }

    @Test
    public void declinedConsentAsksAgainThenLeadsToThePermissionTips() throws Exception {
        AppHost.launch();
        Dialog consent = AppHost.dialog();
        // isAgree in the SpUtil prefs is the flag that laterRun sets to skip consent. Declining
        // leaves it false until the second dialog's agree button sets it.
        AppHost.click(consent, R.id.btn_not_agree);
        Dialog again = AppHost.dialog();
        assertTrue("re-ask dialog", again instanceof WarmPromptReTipDialog);
        assertFalse(SpUtil.getPrefs().getBoolean("isAgree", false));
        show("decline-1-reask", again.getWindow().getDecorView());
        AppHost.click(again, R.id.btn_agree);
        assertTrue(SpUtil.getPrefs().getBoolean("isAgree", false));
        assertTrue(AppHost.dialog() instanceof PermissionTipsDialog);
    }

    @Test
    public void permissionsAreAskedOneAtATime() throws Exception {
        // With only location denied, the first entry of the request made after the tips dialog
        // must be that permission.
        shadowOf(AppHost.app()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Activity start = AppHost.launch();
        AppHost.click(AppHost.dialog(), R.id.btn_agree);
        AppHost.click(AppHost.dialog(), R.id.btn_next);
        AppHost.run(1000);
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(start).getLastRequestedPermission().requestedPermissions[0]);
    }

    /** Denied for good, a permission sends the user to the app's settings; back with it granted, the start goes on. */
    @Test
    public void permanentlyDeniedPermissionOpensTheAppSettings() throws Exception {
        // laterRun marks permissions as given, yet location is denied below, so the start must
        // still request it.
        laterRun();
        // a new process: no server address yet (an earlier test of this JVM left its own)
        com.melnoto.palmtourism.http.Api.INSTANCE.setHEADER("");
        shadowOf(AppHost.app()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Activity start = AppHost.launch();
        AppHost.run(1000);
        ShadowActivity.PermissionsRequest asked = shadowOf(start).getLastRequestedPermission();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, asked.requestedPermissions[0]);
        // The denial is delivered by hand, and the activity must answer by opening the app details
        // settings for a result.
        start.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        ShadowActivity.IntentForResult settings = shadowOf(start).getNextStartedActivityForResult();
        assertNotNull("settings opened", settings);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.getAction());
        AppHost.grant(Manifest.permission.ACCESS_FINE_LOCATION);
        // Returning from settings with RESULT_CANCELED after the grant must not finish the
        // activity; the start must carry on to MainActivity.
        shadowOf(start).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        assertFalse(start.isFinishing());
        Intent[] main = {null};
        assertTrue(AppHost.runUntil(() -> {
            // Drains every started intent and keeps the last one that names a component, passing
            // over action-only intents.
            for (Intent i; (i = shadowOf(start).getNextStartedActivity()) != null; ) if (i.getComponent() != null) main[0] = i;
            return main[0] != null;
        }, 15000));
        assertEquals(MainActivity.class.getName(), main[0].getComponent().getClassName());
    }

    @Test
    public void laterRunShowsTheSplashAdAndCountsDownToTheMainScreen() throws Exception {
        laterRun();
        Activity start = AppHost.launch();
        assertNull("no consent on a later run", AppHost.dialog());
        TextView skip = start.findViewById(R.id.skip);
        // The countdown starts at 5 (withoutASplashAd sees "跳过 5" untouched), so reaching "跳过 4"
        // means it has ticked once.
        assertTrue(AppHost.runUntil(() -> "跳过 4".contentEquals(skip.getText()), 10000));
        assertEquals(View.VISIBLE, start.findViewById(R.id.imgView).getVisibility());
        // peek leaves the intent queued, so mainOpens can still read it afterwards.
        assertNull("still counting", shadowOf(start).peekNextStartedActivity());
        show("later-1-ad", start.getWindow().getDecorView());
        assertTrue(mainOpens(start, 6000));
    }

    @Test
    public void skipOpensTheMainScreenAtOnce() throws Exception {
        laterRun();
        Activity start = AppHost.launch();
        TextView skip = start.findViewById(R.id.skip);
        assertTrue(AppHost.runUntil(() -> skip.getVisibility() == View.VISIBLE, 10000));
        skip.performClick();
        // Skip finishes the splash at once. mainOpens with 0 ms still idles the looper once before
        // reading the intent, because runUntil ends with one idle even when it does not loop.
        assertTrue(start.isFinishing());
        assertTrue(mainOpens(start, 0));
    }

    /** 跳过 tapped as soon as it shows, before the ad's answer starts the countdown: ten launches in a row each fill the feed. */
    @Test
    @Config(shadows = NoFixYet.class, instrumentedPackages = "com.amap.api.location")
    public void tenLaunchesInARowEachFillTheHomeFeed() throws Exception {
        // Under this config, AMapLocationClient.startLocation does nothing, so no location result
        // ever arrives; the instrumentedPackages setting lets the shadow apply to that class.
        laterRun();
        for (int i = 1; i <= 10; i++) {
            Activity start = AppHost.launch();
            TextView skip = start.findViewById(R.id.skip);
            assertTrue(AppHost.runUntil(() -> skip.getVisibility() == View.VISIBLE, 10000));
            skip.performClick();
            // run(0) idles the main looper once, letting work posted by the click run before next
            // reads the started intent.
            AppHost.run(0);
            RecyclerView feed = AppHost.next(start).findViewById(R.id.recy_list);
            // More than 3 items counts as filled. Each launch builds a new MainActivity, and all
            // ten must pass.
            assertTrue("home feed, launch " + i, AppHost.runUntil(() -> feed.getAdapter() != null && feed.getAdapter().getItemCount() > 3, 10000));
        }
    }

    @Test
    public void withoutASplashAdTheMainScreenOpensAtOnce() throws Exception {
        // The backend persists for the whole JVM, so its data is changed by key and restored in
        // finally.
        String banners = AppHost.backend().data("banners");
        JsonObject none = JsonParser.parseString(banners).getAsJsonObject();
        // Empties the list under the key target.app.loaded, so the start finds no splash ad.
        none.add("target.app.loaded", new JsonArray());
        AppHost.backend().data("banners", none.toString());
        try {
            laterRun();
            Activity start = AppHost.launch();
            assertTrue(mainOpens(start, 10000));
            // The label still reads its starting value, so the countdown never ran.
            assertEquals("no countdown", "跳过 5", ((TextView) start.findViewById(R.id.skip)).getText().toString());
        } finally {
            AppHost.backend().data("banners", banners);
        }
    }

    @Test
    public void theFourTabsSwitchAndShowTheirContent() throws Exception {
        laterRun();
        Activity start = AppHost.launch();
        TextView skip = start.findViewById(R.id.skip);
        AppHost.runUntil(() -> skip.getVisibility() == View.VISIBLE, 10000);
        skip.performClick();
        FragmentActivity main = (FragmentActivity) AppHost.next(start);
        RecyclerView feed = main.findViewById(R.id.recy_list);
        assertTrue("home feed", AppHost.runUntil(() -> feed.getAdapter() != null && feed.getAdapter().getItemCount() > 3, 10000));
        show("tab-0", main.getWindow().getDecorView());
        // The tab layout's first child is the container whose children are the tabs, clicked by
        // index below.
        ViewGroup tabs = (ViewGroup) ((CommonTabLayout) main.findViewById(R.id.tab)).getChildAt(0);
        ViewPager pager = main.findViewById(R.id.main_viewPager);
        // pages[i - 1] and texts[i - 1] belong to tab i: tab 1 must show TravelComplaintFragment
        // with 在线投诉 in its dump, and so on up to tab 3.
        Class<?>[] pages = {TravelComplaintFragment.class, RecommendSettingFragment.class, MyFragment.class};
        String[] texts = {"在线投诉", "开始规划", "点击登录/注册"};
        for (int i = 1; i <= 3; i++) {
            tabs.getChildAt(i).performClick();
            AppHost.run(300);
            assertEquals(i, pager.getCurrentItem());
            // fragment returns null when no fragment of that type is attached, and getView then
            // throws.
            View page = fragment(main, pages[i - 1]).getView();
            show("tab-" + i, main.getWindow().getDecorView());
            assertTrue(texts[i - 1], AppHost.dump(page).contains(texts[i - 1]));
        }
        assertTrue("rescue phone from the stand-in", main.findViewById(R.id.call_phone).hasOnClickListeners());
        tabs.getChildAt(0).performClick();
        AppHost.run(300);
        assertEquals(0, pager.getCurrentItem());
        assertNotNull(fragment(main, ChenDuFragment.class).getView());
    }

    @Test
    public void aNewerReleaseIsOfferedAndItsPackageDownloaded() throws Exception {
        String update = AppHost.backend().data("update");
        JsonObject newer = JsonParser.parseString(update).getAsJsonObject();
        // Sets version to 2 so the backend reports a newer release; the original update data is
        // put back in finally.
        newer.addProperty("version", 2);
        AppHost.backend().data("update", newer.toString());
        try {
            laterRun();
            Activity start = AppHost.launch();
            TextView skip = start.findViewById(R.id.skip);
            AppHost.runUntil(() -> skip.getVisibility() == View.VISIBLE, 10000);
            skip.performClick();
            AppHost.next(start);
            androidx.appcompat.app.AlertDialog[] offer = {null};
            assertTrue("update offered", AppHost.runUntil(() -> {
                // Scans every shown dialog and keeps the last AlertDialog still showing, since
                // other dialogs may appear before the offer.
                for (Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs())
                    if (d instanceof androidx.appcompat.app.AlertDialog && d.isShowing()) offer[0] = (androidx.appcompat.app.AlertDialog) d;
                return offer[0] != null;
            }, 10000));
            show("update-offer", offer[0].getWindow().getDecorView());
            offer[0].getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
            // the stand-in's placeholder package arrives and reaches the app's signature check
            assertTrue(AppHost.runUntil(() -> AppHost.toast().contains("安装包校验失败"), 10000));
        } finally {
            AppHost.backend().data("update", update);
        }
    }

    @Test
    public void routesOpenTheirScreensThroughARouter() throws Exception {
        // Each pair is a route path and the activity class that ARouter must start for it; the url
        // extra must arrive unchanged.
        String[][] routes = {{"/main/main_activity", "com.melnoto.palmtourism.ui.activity.MainActivity"},
                {"/main/main_live_list", "com.melnoto.palmtourism.mvvm.ui.live.NewChengDuLiveListActivity"},
                {"/recommend_travel/travel_list", "com.melnoto.palmtourism.ui.activity.recommend.RecommendTravelListActivity"},
                {"/private_rule/about_detail", "melnoto.ui.userprivate.about.AboutDetailActivity"},
                {"/private_rule/cancel_notice", "melnoto.ui.userprivate.cancel.CancelNoticeActivity"},
                {"/special_hotel/hotel_detail", "melnoto.ui.module_special_offer.hotel.HotelDetailActivity"}};
        for (String[] r : routes) {
            // ARouter keeps the context of the first app of this JVM; each test has its own, so it is passed here.
            ARouter.getInstance().build(r[0]).withString("url", "x").navigation(AppHost.app());
            AppHost.run(100);
            Intent started = shadowOf(AppHost.app()).getNextStartedActivity();
            assertNotNull(r[0], started);
            assertEquals(r[0], r[1], started.getComponent().getClassName());
            assertEquals("x", started.getStringExtra("url"));
        }
    }

    /**
     * Marks consent and permissions as accepted and resets the ISFRIST key, so launch takes the
     * later-run path with the splash instead of the consent dialog.
     */
    private static void laterRun() {
        SpUtil.getPrefs().edit().putBoolean("isAgree", true).putBoolean("isPermission", true).apply();
        WjSharedPreferences.init(AppHost.app()).setValues(XmlKeys.INSTANCE.getISFRIST(), "");
    }

    /**
     * Waits up to millis for a started activity without consuming it, then opens it through
     * AppHost.next. Returns false when nothing started, because next then returns null.
     */
    private static boolean mainOpens(Activity start, long millis) throws Exception {
        AppHost.runUntil(() -> shadowOf(start).peekNextStartedActivity() != null, millis);
        return AppHost.next(start) instanceof MainActivity;
    }

    /**
     * Searches the support fragment manager's current fragments in order and returns null when
     * none matches.
     */
    private static Fragment fragment(FragmentActivity main, Class<?> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        return null;
    }

    /**
     * Writes name.txt and name.png under out and echoes the dump to standard output after a header
     * line.
     */
    private void show(String name, android.view.View root) throws Exception {
        out.mkdirs();
        String text = AppHost.dump(root);
        Files.writeString(new File(out, name + ".txt").toPath(), text);
        AppHost.screenshot(root, new File(out, name + ".png"));
        System.out.println("== " + name + "\n" + text);
    }
}
