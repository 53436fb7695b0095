package com.melnoto.palmtourism.jobs;

import android.app.Activity;
import android.content.Intent;

import com.melnoto.palmtourism.AppHost;
import com.melnoto.palmtourism.R;
import com.melnoto.palmtourism.ui.activity.hotel.HomeHotelDetailActivity;
import com.melnoto.palmtourism.ui.activity.hotel.HomeHotelListActivity;
import com.melnoto.palmtourism.ui.activity.hotel.NewHomeHotelListActivity;
import com.melnoto.palmtourism.ui.activity.hotel.OldHotelDetailActivity;
import com.melnoto.palmtourism.data.mode.HomeHotelModeItem;
import com.melnoto.palmtourism.data.mode.type.HotelHomeTypeMode;
import com.melnoto.palmtourism.ui.adapter.hotel.HotelHomeListAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import static com.melnoto.palmtourism.jobs.HotelSteps.shows;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J10 homestays: "more" → 民宿 to the homestay detail with its rooms; the home grid's 民宿 to the hotel detail. */
@RunWith(RobolectricTestRunner.class)
public class HomestayTest {
    @Before
    public void setUp() throws Exception {
        HotelSteps.device();
    }

    @Test
    public void listOpensDetailWithRooms() throws Exception {
        Activity more = HotelSteps.fromHome("更多");
        assertTrue(shows(more, R.id.title, "民宿"));
        HotelSteps.clickRow(more, R.id.recy_list, "民宿");
        Activity list = AppHost.next(more);
        assertTrue(list instanceof HomeHotelListActivity);
        assertTrue(shows(list, R.id.hotal_name, "宽窄·院子民宿"));
        ((com.google.android.material.tabs.TabLayout) list.findViewById(R.id.tab_homestay)).getTabAt(1).select();
        assertTrue(shows(list, R.id.hotal_name, "宽窄·院子民宿"));
        HotelSteps.clickRow(list, R.id.recy_list, "宽窄·院子民宿");
        Activity detail = AppHost.next(list);
        assertTrue(detail instanceof HomeHotelDetailActivity);
        assertTrue(shows(detail, R.id.hotel_name, "宽窄·院子民宿"));
        detail.findViewById(R.id.attraction_desc_more).performClick();
        assertTrue(AppHost.runUntil(() -> AppHost.dialog() != null && AppHost.dialog().isShowing(), 5000));
        assertTrue(AppHost.dump(AppHost.dialog().getWindow().getDecorView()).contains("宽窄·院子民宿"));
        AppHost.dialog().dismiss();
        assertTrue(HotelSteps.scrollShows(detail, R.id.recy_list, R.id.hotal_name, "观景大床房"));
        assertTrue(HotelSteps.scrollShows(detail, R.id.recy_list, 0, "服务评价"));
        assertTrue(HotelSteps.scrollShows(detail, R.id.recy_list, R.id.count_all, "(2家)"));
        String near = AppHost.dump(detail.findViewById(R.id.nearhotel_list));
        assertFalse(near, near.contains("宽窄·院子民宿"));
        assertTrue(near, near.contains("\"距该房源51.3km\"") && near.contains("\"街子古镇临溪客栈\""));
    }

    @Test
    public void gridListOpensHotelDetail() throws Exception {
        Activity list = HotelSteps.fromHome("民宿");
        assertTrue(list instanceof NewHomeHotelListActivity);
        assertTrue(HotelSteps.scrollShows(list, R.id.recy_list, R.id.hotal_name, "锦里客栈"));
        HotelSteps.clickRow(list, R.id.recy_list, "锦里客栈");
        Activity detail = AppHost.next(list);
        assertTrue(detail instanceof OldHotelDetailActivity);
        assertTrue(HotelSteps.holds(detail, R.id.bar_title, "锦里客栈"));
    }

    /** Scrolled past its banner, the list pins its filter bar; picked homestay types reload the list with those types. */
    @Test
    public void typeFilterKeepsThatType() throws Exception {
        RuntimeEnvironment.setQualifiers("w800dp-h400dp");
        Activity more = HotelSteps.fromHome("更多");
        HotelSteps.clickRow(more, R.id.recy_list, "民宿");
        Activity list = AppHost.next(more);
        RecyclerView rows = list.findViewById(R.id.recy_list);
        assertTrue(AppHost.runUntil(() -> rows.getAdapter().getItemCount() > 4, 8000));
        rows.scrollBy(0, 1000);
        assertTrue(shows(list, R.id.hotal_name, "宽窄·院子民宿"));
        assertTrue(AppHost.runUntil(() -> list.findViewById(R.id.filter).getVisibility() == View.VISIBLE, 5000));
        ((View) list.findViewById(R.id.hotal_sort2).getParent()).performClick();
        AppHost.run(300);
        HotelSteps.clickRow(list, R.id.recyclerView, "独立房间");
        assertTrue(HotelSteps.scrollShows(list, rows, R.id.hotal_name, "青城后山竹林小院"));
        rows.scrollBy(0, 1000);
        assertTrue(HotelSteps.find(rows, R.id.hotal_name, "街子古镇临溪客栈") != null);
        assertTrue(HotelSteps.find(rows, R.id.hotal_name, "宽窄·院子民宿") == null);
        AppHost.run(2000); // every answer to the first pick is in
        ((View) list.findViewById(R.id.hotal_sort2).getParent()).performClick();
        AppHost.run(300);
        HotelSteps.clickRow(list, R.id.recyclerView, "整套房屋");
        assertTrue(HotelSteps.scrollShows(list, rows, R.id.hotal_name, "宽窄·院子民宿"));
        AppHost.run(2000);
        // the rows the list now holds (the list tells its view of removed rows as changed, so views may lag)
        String held = "";
        for (HotelHomeTypeMode m : ((HotelHomeListAdapter) rows.getAdapter()).getList())
            if (m.mode instanceof HomeHotelModeItem) held += ((HomeHotelModeItem) m.mode).getName() + "|";
        assertTrue(held, held.contains("宽窄·院子民宿") && held.contains("青城后山竹林小院") && held.contains("街子古镇临溪客栈"));
    }
}
