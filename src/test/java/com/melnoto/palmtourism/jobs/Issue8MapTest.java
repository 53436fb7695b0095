package com.melnoto.palmtourism.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melnoto.palmtourism.AppHost;
import com.melnoto.palmtourism.R;
import com.melnoto.palmtourism.ui.activity.attractions.AttractionsDetailActivity;
import com.melnoto.palmtourism.ui.activity.comm.MapActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class Issue8MapTest extends Issue8Base {
    /** The scenic detail's navigate button, as a user reaches the map. */
    private Activity map() throws Exception {
        Activity detail = AppHost.start(new Intent(AppHost.app(), AttractionsDetailActivity.class).putExtra("id", "s1"));
        assertTrue(shows(detail, "成都大熊猫繁育研究基地"));
        detail.findViewById(R.id.dhdw).performClick();
        Activity map = AppHost.next(detail);
        assertTrue(map instanceof MapActivity);
        return map;
    }

    @Test
    public void placeShowsAndChooserSendsTheMapAppIntent() throws Exception {
        Activity map = map();
        assertEquals("成都大熊猫繁育研究基地", ((TextView) map.findViewById(R.id.address_text)).getText().toString());
        assertEquals("成华区熊猫大道1375号", ((TextView) map.findViewById(R.id.address_area)).getText().toString());
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        shadowOf(AppHost.app().getPackageManager()).installPackage(amap);
        map.findViewById(R.id.start_navigation).performClick();
        Dialog chooser = AppHost.dialog();
        AppHost.click(chooser, R.id.gd);
        Intent nav = started(map);
        assertTrue(nav.getDataString().startsWith("androidamap://route?"));
        assertTrue(nav.getDataString().contains("dlat=30.7337&dlon=104.1475"));
    }

    @Test
    public void missingMapAppIsToldAndCancelCloses() throws Exception {
        Activity map = map();
        map.findViewById(R.id.start_navigation).performClick();
        Dialog chooser = AppHost.dialog();
        AppHost.click(chooser, R.id.bd);
        assertEquals("请安装百度地图", ShadowToast.getTextOfLatestToast());
        assertNull(started(map));
        AppHost.click(chooser, R.id.qx);
        assertTrue(!chooser.isShowing());
    }
}
