/*
 * Drives the app's web screens under Robolectric and checks what their pages and JavaScript
 * bridges do. Each test reaches a web screen, either by tapping a home-feed row or by starting it
 * directly through open. It then unwraps the X5 view into the android.webkit.WebView it holds, so
 * Robolectric's shadow can report the last loaded url and the objects registered as JavaScript
 * interfaces. Bridge methods are called directly on those objects, and AppHost.run(100) sits
 * between a call and the check of the intent or dialog it produced. Link routing is checked by
 * calling the X5 client's shouldOverrideUrlLoading with a hand-built request.
 */
package com.melnoto.palmtourism.jobs;

import android.graphics.Rect;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;

import com.melnoto.palmtourism.AppHost;
import com.melnoto.palmtourism.R;
import com.melnoto.palmtourism.data.mode.map.MapWebViewInterface;
import com.melnoto.palmtourism.ui.activity.attractions.AttractionsDetailActivity;
import com.melnoto.palmtourism.ui.activity.comm.MapActivity;
import com.melnoto.palmtourism.ui.activity.comm.WebActivity;
import com.melnoto.palmtourism.ui.activity.food.FoodDetailActivity;
import com.melnoto.palmtourism.ui.activity.hotel.HotelListActivity;
import com.melnoto.palmtourism.util.ForWebMethons;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebPageTest extends HomeTabBase {
    /**
     * Set by open and by the first test; the routing tests need x5 itself, because the
     * WebViewClient hangs on the X5 view and not on the unwrapped one.
     */
    private Activity page;
    private com.tencent.smtt.sdk.WebView x5;

    /** Opens a page as the home feed's rows do: WebActivity with its url and title. */
    private WebView open(String url) throws Exception {
        // The page gets its url and title as the "url" and "title" extras; the view returned is
        // the one shadowOf can inspect.
        page = AppHost.start(new Intent(AppHost.app(), WebActivity.class).putExtra("url", url).putExtra("title", "熊猫基地"));
        x5 = page.findViewById(R.id.webview);
        return (WebView) x5.getView();
    }

    /**
     * Builds a main-frame GET with a user gesture and no headers, so the client treats the url
     * like a tapped link; only the url differs between calls.
     */
    private static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }

    @Test
    public void pageLoadsWithItsBridges() throws Exception {
        // Builds a feed with only the HOLIDAY row, taps its image and takes the activity that tap
        // started from main.
        home(Collections.singletonList("HOLIDAY"));
        row("HOLIDAY").findViewById(R.id.img_holidays).performClick();
        page = AppHost.next(main);
        assertTrue(page instanceof WebActivity);
        FingerSteps.reach(page.findViewById(R.id.lin_back));
        WebView web = (WebView) ((com.tencent.smtt.sdk.WebView) page.findViewById(R.id.webview)).getView();
        assertTrue(shows(page, "都江堰+青城山两日游"));
        assertEquals(AppHost.backend().url() + "/h5/r2.html", shadowOf(web).getLastLoadedUrl());
        // All three bridges are registered on the same view: pt as ForWebMethons, and both
        // map_detail and playVideo as MapWebViewInterface.
        ForWebMethons pt = (ForWebMethons) shadowOf(web).getJavascriptInterface("pt");
        assertTrue(shadowOf(web).getJavascriptInterface("map_detail") instanceof MapWebViewInterface);
        assertTrue(shadowOf(web).getJavascriptInterface("playVideo") instanceof MapWebViewInterface);

        // The argument of attractionsDetail reaches AttractionsDetailActivity as its "id" extra.
        pt.attractionsDetail("s1");
        AppHost.run(100);
        Intent detail = started(page);
        assertEquals(AttractionsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("s1", detail.getStringExtra("id"));

        // navigation takes longitude first, then latitude, address and name. MapActivity gets
        // "latitude,longitude" in its "data" extra, so 104.1475 and 30.7337 arrive as
        // "30.7337,104.1475".
        pt.navigation("104.1475", "30.7337", "成华区熊猫大道1375号", "成都大熊猫繁育研究基地");
        AppHost.run(100);
        Intent map = started(page);
        assertEquals(MapActivity.class.getName(), map.getComponent().getClassName());
        assertEquals("30.7337,104.1475", map.getStringExtra("data"));

        // The bridge can close the screen that hosts it.
        pt.finshActivity();
        AppHost.run(100);
        assertTrue(page.isFinishing());
    }

    @Test
    public void bridgeOpensListsAndPhotos() throws Exception {
        WebView web = open(AppHost.backend().url() + "/h5/s1.html");
        ForWebMethons pt = (ForWebMethons) shadowOf(web).getJavascriptInterface("pt");
        // The third argument arrives as the "codetype" extra; this test does not check the two
        // empty ones.
        pt.hotleList("", "", "t1");
        AppHost.run(100);
        Intent list = started(page);
        assertEquals(HotelListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("t1", list.getStringExtra("codetype"));
        // photos takes a comma-separated list and a position. The viewer shows "2/2" because the
        // list splits into two images and position "1", counted from zero, opens the second.
        pt.photos("/img/a.png,/img/b.png", "1");
        AppHost.run(100);
        assertTrue(AppHost.dump(AppHost.dialog().getWindow().getDecorView()).contains("2/2"));
    }

    @Test
    public void mapBridgeOpensDetailsAndRefusesUnknownTypes() throws Exception {
        WebView web = open(AppHost.backend().url() + "/h5/tour-map.html");
        MapWebViewInterface map = (MapWebViewInterface) shadowOf(web).getJavascriptInterface("map_detail");
        // goToDetail picks the screen from its type name, so "Food" opens FoodDetailActivity.
        map.goToDetail("Food", "f1");
        assertEquals(FoodDetailActivity.class.getName(), started(page).getComponent().getClassName());
        // Neither an empty id under "Scenic" nor the unknown type "Bus" starts a screen; the toast
        // checked is the one left by the unknown type.
        map.goToDetail("Scenic", "");
        map.goToDetail("Bus", "b1");
        assertEquals("暂未开放", ShadowToast.getTextOfLatestToast());
        assertEquals(null, started(page));
        // an address offers the map apps, and 取消 closes the chooser
        map.goToAddress("成华区熊猫大道1375号", 104.1475, 30.7337);
        AppHost.run(100);
        android.app.Dialog chooser = AppHost.dialog();
        assertTrue(chooser.isShowing());
        AppHost.click(chooser, R.id.qx);
        assertTrue(!chooser.isShowing());
    }

    @Test
    public void telLinkDialsPayPageGoesToAlipayOtherLinksLoadInPlace() throws Exception {
        WebView web = open(AppHost.backend().url() + "/h5/guide.html");
        // A tel: link is taken away from the page: the method returns true and an ACTION_VIEW
        // intent carries the same tel: data.
        assertTrue(x5.getWebViewClient().shouldOverrideUrlLoading(x5, request("tel:028-85000000")));
        Intent tel = started(page);
        assertEquals(Intent.ACTION_VIEW, tel.getAction());
        assertEquals("tel:028-85000000", tel.getDataString());
        // A link on the backend's own host also returns true, yet the view loads it itself once
        // the queue runs.
        String next = AppHost.backend().url() + "/h5/about.html";
        assertTrue(x5.getWebViewClient().shouldOverrideUrlLoading(x5, request(next)));
        AppHost.run(100);
        assertEquals(next, shadowOf(web).getLastLoadedUrl());
        // an Alipay H5 payment page goes to the Alipay SDK, which takes the user to Alipay, instead of loading in place
        String pay = "https://mclient.alipay.com/cashier/mobilepay.htm?alipay_exterface_invoke_assign_target=invoke_1&alipay_exterface_invoke_assign_sign=s1";
        assertTrue(x5.getWebViewClient().shouldOverrideUrlLoading(x5, request(pay)));
        // Polls until a dialog containing 去支付宝付款 appears, or until the limit of 5000 runs out. The
        // last loaded url is still about.html afterwards, which shows the view never loaded the
        // pay link.
        assertTrue(AppHost.runUntil(() -> AppHost.dialog() != null && AppHost.dump(AppHost.dialog().getWindow().getDecorView()).contains("去支付宝付款"), 5000));
        assertEquals(next, shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void linkToAnotherSiteOpensInTheBrowser() throws Exception {
        String own = AppHost.backend().url() + "/h5/guide.html";
        WebView web = open(own);
        String other = "http://example.org/x.html";
        // A host other than the backend's opens in an ACTION_VIEW intent, and the view keeps the
        // page it opened with.
        assertTrue(x5.getWebViewClient().shouldOverrideUrlLoading(x5, request(other)));
        Intent browser = started(page);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(other, browser.getDataString());
        assertEquals(own, shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void newWebScreensLoadTheirPage() throws Exception {
        String url = AppHost.backend().url() + "/h5/guide.html";
        // The two NewWebActivity classes are in different packages and hold their web views under
        // different ids, webView_new and web_new. Both load the "url" extra, and only the
        // recommend one is checked for the map_detail bridge.
        Activity a = AppHost.start(new Intent(AppHost.app(), com.melnoto.palmtourism.ui.activity.comm.NewWebActivity.class)
                .putExtra("url", url).putExtra("title", "旅游指南"));
        assertTrue(shows(a, "旅游指南"));
        WebView w = (WebView) ((com.tencent.smtt.sdk.WebView) a.findViewById(R.id.webView_new)).getView();
        assertEquals(url, shadowOf(w).getLastLoadedUrl());
        Activity b = AppHost.start(new Intent(AppHost.app(), com.melnoto.palmtourism.ui.activity.recommend.NewWebActivity.class)
                .putExtra("url", url).putExtra("title", "推荐"));
        WebView w2 = (WebView) ((com.tencent.smtt.sdk.WebView) b.findViewById(R.id.web_new)).getView();
        assertEquals(url, shadowOf(w2).getLastLoadedUrl());
        assertTrue(shadowOf(w2).getJavascriptInterface("map_detail") instanceof MapWebViewInterface);
    }
}
