/*
 * Checks the route from a scenic spot's detail screen to the map screen and its map-app chooser.
 * map() builds a detail screen directly for spot id "s1", while map(Activity) takes a detail
 * screen however it was reached, taps its navigate button and returns the MapActivity that
 * follows. The tests mark a map app's package as installed, open the chooser, click one of its
 * buttons and read the Intent the map screen then starts. With no package installed, the test
 * instead expects a toast, no started Intent and a chooser that closes.
 */
package com.melnoto.palmtourism.jobs;

import android.graphics.Rect;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.melnoto.palmtourism.AppHost;
import com.melnoto.palmtourism.R;
import com.melnoto.palmtourism.ui.activity.attractions.AttractionsDetailActivity;
import com.melnoto.palmtourism.ui.activity.comm.MapActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MapTest extends HomeTabBase {
    private Activity map() throws Exception {
        // Skips the home feed: the detail screen is started from an Intent whose "id" extra is
        // "s1".
        return map(AppHost.start(new Intent(AppHost.app(), AttractionsDetailActivity.class).putExtra("id", "s1")));
    }

    /** The scenic detail's navigate button, as a user reaches the map. */
    private Activity map(Activity detail) throws Exception {
        assertTrue(detail instanceof AttractionsDetailActivity);
        // The detail must show this spot's name before the navigate button is tapped, so the map
        // gets the place that the later coordinate checks expect.
        assertTrue(shows(detail, "成都大熊猫繁育研究基地"));
        FingerSteps.reach(detail.findViewById(R.id.dhdw)).performClick();
        Activity map = AppHost.next(detail);
        assertTrue(map instanceof MapActivity);
        return map;
    }

    @Test
    public void placeShowsAndChooserSendsTheMapAppIntent() throws Exception {
        home(Collections.singletonList("CALL_FOR_CHENGDU"));
        // Home is built with only the CALL_FOR_CHENGDU section, so the first banner image of that
        // row is the tap that leads to the same spot's detail.
        child(row("CALL_FOR_CHENGDU"), R.id.vp_index_banner_country, 0).findViewById(R.id.img_banner).performClick();
        Activity map = map(AppHost.next(main));
        assertEquals("成都大熊猫繁育研究基地", ((TextView) map.findViewById(R.id.address_text)).getText().toString());
        assertEquals("成华区熊猫大道1375号", ((TextView) map.findViewById(R.id.address_area)).getText().toString());
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        // Registers the package with Robolectric's package manager so the chooser finds the app
        // installed; the last test omits this and gets a toast instead of an Intent.
        shadowOf(AppHost.app().getPackageManager()).installPackage(amap);
        map.findViewById(R.id.start_navigation).performClick();
        Dialog chooser = AppHost.dialog();
        AppHost.click(chooser, R.id.gd);
        Intent nav = started(map);
        assertTrue(nav.getDataString().startsWith("androidamap://route?"));
        // The destination coordinates come from the place shown on the map screen, not from any
        // device location.
        assertTrue(nav.getDataString().contains("dlat=30.7337&dlon=104.1475"));
    }

    @Test
    public void baiduAndTencentChoicesSendTheirIntents() throws Exception {
        MapActivity map = (MapActivity) map();
        PackageInfo baidu = new PackageInfo();
        baidu.packageName = "com.baidu.BaiduMap";
        shadowOf(AppHost.app().getPackageManager()).installPackage(baidu);
        AMapLocation fix = new AMapLocation("gps");
        fix.setLatitude(30.6598);
        fix.setLongitude(104.0657);
        map.onLocationChanged(fix); // the device's first fix, as the location client hands it on
        map.findViewById(R.id.start_navigation).performClick();
        Dialog chooser = AppHost.dialog();
        AppHost.click(chooser, R.id.bd);
        // This URI carries only the destination, so the earlier location fix does not appear in
        // it.
        assertTrue(started(map).getDataString().startsWith("baidumap://map/navi?location=30.7337,104.1475"));
        AppHost.click(chooser, R.id.tx);
        String qq = started(map).getDataString();
        // The route URI checked next also needs the start, so fromcoord must equal the fix given
        // at onLocationChanged (30.6598, 104.0657) and tocoord the place (30.7337, 104.1475).
        assertTrue(qq, qq.startsWith("qqmap://map/routeplan?") && qq.contains("fromcoord=30.6598,104.0657") && qq.contains("tocoord=30.7337,104.1475"));
    }

    @Test
    public void missingMapAppIsToldAndCancelCloses() throws Exception {
        Activity map = map();
        map.findViewById(R.id.start_navigation).performClick();
        Dialog chooser = AppHost.dialog();
        AppHost.click(chooser, R.id.bd);
        assertEquals("请安装百度地图", ShadowToast.getTextOfLatestToast());
        // No package is installed in this test, so the click must only toast and start nothing.
        assertNull(started(map));
        AppHost.click(chooser, R.id.qx);
        assertTrue(!chooser.isShowing());
    }
}
