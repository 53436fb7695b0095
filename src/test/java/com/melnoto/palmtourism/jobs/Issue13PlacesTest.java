package com.melnoto.palmtourism.jobs;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melnoto.palmtourism.AppHost;
import com.melnoto.palmtourism.R;
import com.melnoto.palmtourism.ui.activity.NetRedActivity;
import com.melnoto.palmtourism.ui.activity.NewCityActivity;
import com.melnoto.palmtourism.ui.activity.attractions.AttractionsDetailActivity;
import com.melnoto.palmtourism.ui.activity.business_card.activity.BusinessCardActivity;
import com.melnoto.palmtourism.ui.activity.comm.MapActivity;
import com.melnoto.palmtourism.ui.activity.comm.WebActivity;
import com.melnoto.palmtourism.ui.activity.countyscenic.chongzhou.ChongZhouCountyDetailActivity;
import com.melnoto.palmtourism.ui.activity.countyscenic.pujiang.PuJiangDetailActivity;
import com.melnoto.palmtourism.ui.activity.countyscenic.wuhou.WuHouCountyDetailActivity;
import com.melnoto.palmtourism.ui.activity.findtravelagency.FindTravelAgencyActivity;
import com.melnoto.palmtourism.ui.activity.findtravelagency.traveldetail.TravelDetailActivity;
import com.melnoto.palmtourism.ui.viewcontrol.ViewControl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J24-J26: city cards and net-famous spots, district showcases, travel agencies. */
@RunWith(RobolectricTestRunner.class)
public class Issue13PlacesTest {
    @Before
    public void setUp() throws Exception {
        AppHost.backend();
        AppHost.grant(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION);
        Issue13VideoTest.connect();
    }

    static String shown(Activity a) {
        String s = AppHost.dump(a.getWindow().getDecorView());
        System.out.println("== " + a.getClass().getSimpleName() + "\n" + s);
        return s;
    }

    static String text(Activity a) {
        return AppHost.dump(a.getWindow().getDecorView());
    }

    static Intent clickRow(Activity a, int list, int row) throws Exception {
        RecyclerView r = a.findViewById(list);
        AppHost.runUntil(() -> r.getChildCount() > row, 5000);
        shown(a);
        r.getChildAt(row).performClick();
        AppHost.run(100);
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void cityCardOpensItsPage() throws Exception {
        Activity a = AppHost.start(new Intent(AppHost.app(), BusinessCardActivity.class));
        Intent web = clickRow(a, R.id.recycler_list, 1);
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url").endsWith("/h5/s1.html"));
        assertEquals("熊猫基地", web.getStringExtra("title"));
    }

    @Test
    public void netRedSpotOpensItsPage() throws Exception {
        Activity a = AppHost.start(new Intent(AppHost.app(), NetRedActivity.class));
        Intent web = clickRow(a, R.id.recyclerView, 0);
        assertTrue(shown(a).contains("网红打卡：爬树的熊猫"));
        assertTrue(web.getStringExtra("url").endsWith("/h5/s1.html"));
    }

    @Test
    public void newCityListOpensItsPage() throws Exception {
        Activity a = AppHost.start(new Intent(AppHost.app(), NewCityActivity.class));
        Intent web = clickRow(a, R.id.recyclerView, 0);
        assertTrue(web.getStringExtra("url").endsWith("/h5/s3.html"));
    }

    @Test
    public void wuHouShowcaseOpensAScenicSpot() throws Exception {
        Activity a = AppHost.start(new Intent(AppHost.app(), WuHouCountyDetailActivity.class)
                .putExtra("id", "c-wuhou").putExtra("areaCode", "0001/0002/0005/"));
        RecyclerView r = a.findViewById(R.id.recycler_countyList);
        AppHost.runUntil(() -> r.getAdapter().getItemCount() >= 5, 5000);
        AppHost.run(300);
        shown(a);
        RecyclerView scenic = r.findViewById(R.id.recycler_county_scenic);
        scenic.getChildAt(0).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(AttractionsDetailActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void puJiangShowcaseShowsItsSections() throws Exception {
        Activity a = AppHost.start(new Intent(AppHost.app(), PuJiangDetailActivity.class)
                .putExtra("id", "c-pujiang").putExtra("areaCode", "0001/0002/0028/"));
        RecyclerView r = a.findViewById(R.id.recycler_county_list);
        AppHost.runUntil(() -> r.getAdapter().getItemCount() >= 3, 5000);
        AppHost.run(300);
        shown(a);
        assertTrue(r.getAdapter().getItemCount() >= 3);
        RecyclerView scenic = r.findViewById(R.id.recycler_horizontal);
        scenic.getChildAt(0).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(AttractionsDetailActivity.class.getName(), next.getComponent().getClassName());
    }

    /** Opened from home, where ChenDuFragment has set ViewControl's loading dialog, which the list then cancels. */
    static Activity agencies() throws Exception {
        Activity list = AppHost.start(new Intent(AppHost.app(), FindTravelAgencyActivity.class));
        ViewControl.INSTANCE.loadingDialog(list);
        return list;
    }

    @Test
    public void travelAgencyOpensItsDetail() throws Exception {
        Activity list = agencies();
        Intent next = clickRow(list, R.id.recycler_travel_agency, 0);
        assertEquals(TravelDetailActivity.class.getName(), next.getComponent().getClassName());
        Activity detail = AppHost.start(next);
        AppHost.runUntil(() -> text(detail).contains("成都春秋国际旅行社"), 5000);
        assertTrue(shown(detail).contains("成都春秋国际旅行社"));
        detail.findViewById(R.id.btn_see_more_travel_agency_detail).performClick();
        Dialog d = AppHost.dialog();
        assertNotNull(d);
        assertTrue(d.isShowing());
        detail.findViewById(R.id.btn_drive_to_address).performClick();
        assertEquals(MapActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void agencyTypeFilterNarrowsTheList() throws Exception {
        Activity list = agencies();
        AppHost.runUntil(() -> text(list).contains("四川中青旅"), 5000);
        assertTrue(shown(list).contains("成都春秋国际旅行社"));
        list.findViewById(R.id.btnLeftFilter).performClick();
        RecyclerView types = (RecyclerView) shadowOf(AppHost.app()).getLatestPopupWindow().getContentView();
        AppHost.runUntil(() -> types.getChildCount() >= 2, 2000);
        types.getChildAt(1).performClick();
        AppHost.runUntil(() -> !text(list).contains("成都春秋国际旅行社"), 5000);
        assertFalse(shown(list).contains("成都春秋国际旅行社"));
        assertTrue(shown(list).contains("四川中青旅"));
    }
}
