/*
 * Drives the homestay screens in Robolectric against the data that AppHost.backend() serves,
 * starting from the home screen's "更多" entry or its 民宿 grid entry and going through the list, the
 * homestay detail and a room. The tests check what the rows show, which activity each tap starts,
 * and how the list pages and filters. homestaysListOnceAndPageTwoLoads replaces the backend's
 * "guesthouses" data and puts it back in a finally block. names and held read the adapter's list
 * rather than its views, because views can lag behind removed rows. ViewControl's position fields
 * are static, so the @After method clears any fix a test sets.
 */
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
import com.melnoto.palmtourism.ui.viewcontrol.ViewControl;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melnoto.palmtourism.data.mode.type.HotelHomeTypeMode;
import com.melnoto.palmtourism.ui.adapter.hotel.HotelHomeListAdapter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import static com.melnoto.palmtourism.jobs.HotelSteps.shows;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Homestays: "more" → 民宿 to the homestay detail with its rooms; the home grid's 民宿 to the hotel detail. */
@RunWith(RobolectricTestRunner.class)
public class HomestayTest {
    @Before
    public void setUp() throws Exception {
        HotelSteps.device();
    }

    @After
    public void noFix() {
        // The fields are static and outlive each test, so without this reset the fix set in
        // listOpensDetailWithRooms would carry over into later tests run in the same JVM.
        ViewControl.latitude = ViewControl.longitude = 0;
    }

    @Test
    public void listOpensDetailWithRooms() throws Exception {
        ViewControl.latitude = 30.6598; // the device's position, as its last fix left it
        ViewControl.longitude = 104.0657;
        Activity more = HotelSteps.fromHome("更多");
        assertTrue(shows(more, R.id.title, "民宿"));
        HotelSteps.clickRow(more, R.id.recy_list, "民宿");
        Activity list = AppHost.next(more);
        assertTrue(list instanceof HomeHotelListActivity);
        assertTrue(shows(list, R.id.hotal_name, "宽窄·院子民宿"));
        // The match is an exact substring, including the two spaces between the distance and the
        // district; that distance only appears because of the fix set above.
        assertTrue("the row tells how far it is", shows(list, R.id.areaaddress, "距您1.7km  青羊区"));
        View name = HotelSteps.find(HotelSteps.root(list), R.id.hotal_name, "宽窄·院子民宿");
        // The address view is looked up through the name's parent, so both views belong to the
        // same row and the check is on order within that row.
        HotelSteps.readsBefore(name, ((View) name.getParent()).findViewById(R.id.areaaddress));
        HotelSteps.pictureShown(name, R.id.hotal_icon);
        ((com.google.android.material.tabs.TabLayout) list.findViewById(R.id.tab_homestay)).getTabAt(1).select();
        // After the second tab is selected, the same homestay is expected to be listed again.
        assertTrue(shows(list, R.id.hotal_name, "宽窄·院子民宿"));
        HotelSteps.clickRow(list, R.id.recy_list, "宽窄·院子民宿");
        Activity detail = AppHost.next(list);
        assertTrue(detail instanceof HomeHotelDetailActivity);
        assertTrue(shows(detail, R.id.hotel_name, "宽窄·院子民宿"));
        detail.findViewById(R.id.attraction_desc_more).performClick();
        // The description's "more" button opens a dialog; the test waits up to 5 s for it to show
        // before reading its text.
        assertTrue(AppHost.runUntil(() -> AppHost.dialog() != null && AppHost.dialog().isShowing(), 5000));
        assertTrue(AppHost.dump(AppHost.dialog().getWindow().getDecorView()).contains("宽窄·院子民宿"));
        AppHost.dialog().dismiss();
        RecyclerView rows = detail.findViewById(R.id.recy_list);
        // inView brings each button to the top of the list first so that FingerSteps.reach can
        // reach it before the tap.
        inView(rows, R.id.open_photos).performClick();
        // Robolectric's getNextStartedActivity removes the intent it returns, so the map check
        // below sees only the intent of its own tap.
        assertTrue(org.robolectric.Shadows.shadowOf(detail).getNextStartedActivity().getComponent().getClassName().endsWith("PhotosActivity"));
        inView(rows, R.id.dhdw).performClick();
        assertTrue(org.robolectric.Shadows.shadowOf(detail).getNextStartedActivity().getComponent().getClassName().endsWith("MapActivity"));
        inView(rows, R.id.payphone).performClick();
        assertTrue(AppHost.dump(AppHost.dialog().getWindow().getDecorView()).contains("13880000001"));
        AppHost.dialog().dismiss();
        // The map is only required to be reachable; the returned view is not used.
        inView(rows, R.id.mapView);
        assertTrue(HotelSteps.scrollShows(detail, R.id.recy_list, R.id.hotal_name, "观景大床房"));
        assertTrue(HotelSteps.scrollShows(detail, R.id.recy_list, 0, "服务评价"));
        assertTrue(HotelSteps.scrollShows(detail, R.id.recy_list, R.id.count_all, "(2家)"));
        // AppHost.dump wraps each text in quotes, which is why the checks below look for quoted
        // strings.
        String near = AppHost.dump(detail.findViewById(R.id.nearhotel_list));
        assertFalse(near, near.contains("宽窄·院子民宿"));
        assertTrue(near, near.contains("\"距该房源51.3km\"") && near.contains("\"街子古镇临溪客栈\""));
        // The checks above scrolled past the rooms, so the room row is scrolled back into view
        // before it is clicked.
        assertTrue(HotelSteps.scrollShows(detail, R.id.recy_list, R.id.hotal_name, "观景大床房"));
        HotelSteps.clickRow(detail, R.id.recy_list, "观景大床房");
        Activity room = AppHost.next(detail);
        assertTrue(room instanceof HomeHotelDetailActivity);
        assertTrue(shows(room, R.id.hotel_name, "观景大床房"));
    }

    /** Scrolls the list [rows] until the view [id] starts at its top; gives the view once a finger reaches it. */
    private static View inView(RecyclerView rows, int id) {
        // findViewById returns the first laid-out match, so the view must already be among the
        // bound rows.
        View v = rows.findViewById(id);
        int[] at = new int[2], top = new int[2];
        // Both tops are in window coordinates, so their difference is the scroll needed: a view at
        // y=900 in a list whose top is at y=200 gives scrollBy(0, 700), and a view above the
        // list's top gives a negative scroll.
        v.getLocationInWindow(at);
        rows.getLocationInWindow(top);
        rows.scrollBy(0, at[1] - top[1]);
        return FingerSteps.reach(v);
    }

    @Test
    public void gridListOpensHotelDetail() throws Exception {
        // The grid entry opens NewHomeHotelListActivity, whose detail is OldHotelDetailActivity, a
        // different path from the "更多" list.
        Activity list = HotelSteps.fromHome("民宿");
        assertTrue(list instanceof NewHomeHotelListActivity);
        assertTrue(HotelSteps.scrollShows(list, R.id.recy_list, R.id.hotal_name, "锦里客栈"));
        HotelSteps.clickRow(list, R.id.recy_list, "锦里客栈");
        Activity detail = AppHost.next(list);
        assertTrue(detail instanceof OldHotelDetailActivity);
        assertTrue(HotelSteps.holds(detail, R.id.bar_title, "锦里客栈"));
    }

    /** Each homestay of the first page is listed once; a tab or a refresh while page 2 loads starts over; scrolled to the end, the list loads page 2. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void homestaysListOnceAndPageTwoLoads() throws Exception {
        // The saved data is kept so the finally block can restore it for the tests that follow.
        String saved = AppHost.backend().data("guesthouses");
        JsonArray all = JsonParser.parseString(saved).getAsJsonArray(), more = new JsonArray();
        for (int i = 0; i < 13; i++) {
            // The 13 records cycle through the saved ones (with 4 saved, record 5 copies record
            // 1), and each gets its own objectId and name so that any duplicate can be detected:
            // ten for the first page and three for page 2.
            JsonObject o = all.get(i % all.size()).getAsJsonObject().deepCopy();
            o.addProperty("objectId", "gp" + i);
            o.addProperty("name", "民宿" + i + "号");
            more.add(o);
        }
        AppHost.backend().data("guesthouses", more.toString());
        try {
            Activity more2 = HotelSteps.fromHome("更多");
            HotelSteps.clickRow(more2, R.id.recy_list, "民宿");
            Activity list = AppHost.next(more2);
            RecyclerView rows = list.findViewById(R.id.recy_list);
            assertTrue(AppHost.runUntil(() -> names(rows).size() >= 10, 8000));
            // The extra 2 s lets any late page or duplicate arrive before the list is required to
            // hold exactly ten.
            AppHost.run(2000);
            assertEquals(names(rows).toString(), 10, names(rows).size());
            // Ten distinct names out of ten rows means no homestay is listed twice.
            assertEquals(10, new HashSet<>(names(rows)).size());
            // Scrolling to the end starts the page-2 load, so the tab switch below lands while
            // that load is still in flight.
            rows.scrollBy(0, 5000);
            FingerSteps.reach(((com.google.android.material.tabs.TabLayout) list.findViewById(R.id.tab_homestay)).getTabAt(1).view).performClick();
            firstPageOnly(rows);
            // This is the same race as with the tab switch, this time against a pull-to-refresh.
            rows.scrollBy(0, 5000);
            ((HomeHotelListActivity) list).getOnresh().onRefresh();
            firstPageOnly(rows);
            // Up to five scrolls, each followed by 1 s of running, give page 2 time to arrive; the
            // loop stops once all 13 are held.
            for (int i = 0; i < 5 && names(rows).size() < 13; i++) {
                rows.scrollBy(0, 5000);
                AppHost.run(1000);
            }
            assertEquals(names(rows).toString(), 13, names(rows).size());
            assertEquals(13, new HashSet<>(names(rows)).size());
            // The screenshot relies on the NATIVE graphics mode set on this test.
            AppHost.screenshot(list.getWindow().getDecorView(), new java.io.File("target/shots/homestays-page2.png"));
        } finally {
            // Restoring the data keeps the 13 copies out of the other tests.
            AppHost.backend().data("guesthouses", saved);
        }
    }

    /** The list holds the ten homestays of its query's first page, each once, and no late page lands in it. */
    private static void firstPageOnly(RecyclerView rows) throws Exception {
        assertTrue(AppHost.runUntil(() -> names(rows).size() >= 10, 8000));
        // The 2 s run lets a late page from the interrupted load land, so the two checks below can
        // catch it.
        AppHost.run(2000);
        assertEquals(names(rows).toString(), 10, new HashSet<>(names(rows)).size());
        assertEquals(names(rows).toString(), 10, names(rows).size());
    }

    private static List<String> names(RecyclerView rows) {
        List<String> n = new ArrayList<>();
        for (HotelHomeTypeMode m : ((HotelHomeListAdapter) rows.getAdapter()).getList())
            if (m.getType() == HotelHomeListAdapter.HotelTypes.HOTEL) n.add(JsonParser.parseString(new Gson().toJson(m.mode)).getAsJsonObject().get("name").getAsString());
        return n;
    }

    /** Scrolled past its banner, the list pins its filter bar; picked homestay types reload the list with those types. */
    @Test
    public void typeFilterKeepsThatType() throws Exception {
        // The short 400dp screen lets a 1000-pixel scroll take the list past its banner.
        RuntimeEnvironment.setQualifiers("w800dp-h400dp");
        Activity more = HotelSteps.fromHome("更多");
        HotelSteps.clickRow(more, R.id.recy_list, "民宿");
        Activity list = AppHost.next(more);
        RecyclerView rows = list.findViewById(R.id.recy_list);
        assertTrue(AppHost.runUntil(() -> held(rows).contains("宽窄·院子民宿"), 8000));
        rows.scrollBy(0, 1000);
        // The filter bar turns visible once the list has scrolled past the banner.
        assertTrue(AppHost.runUntil(() -> list.findViewById(R.id.filter).getVisibility() == View.VISIBLE, 5000));
        ((View) list.findViewById(R.id.hotal_sort2).getParent()).performClick();
        AppHost.run(300);
        // The type picker's options are in R.id.recyclerView, a separate list from the homestay
        // list.
        HotelSteps.clickRow(list, R.id.recyclerView, "独立房间");
        assertTrue(HotelSteps.scrollShows(list, rows, R.id.hotal_name, "青城后山竹林小院"));
        rows.scrollBy(0, 1000);
        // After the first pick, 街子古镇临溪客栈 is listed and 宽窄·院子民宿 is not.
        assertTrue(HotelSteps.find(rows, R.id.hotal_name, "街子古镇临溪客栈") != null);
        assertTrue(HotelSteps.find(rows, R.id.hotal_name, "宽窄·院子民宿") == null);
        AppHost.run(2000); // every answer to the first pick is in
        ((View) list.findViewById(R.id.hotal_sort2).getParent()).performClick();
        AppHost.run(300);
        HotelSteps.clickRow(list, R.id.recyclerView, "整套房屋");
        assertTrue(HotelSteps.scrollShows(list, rows, R.id.hotal_name, "宽窄·院子民宿"));
        AppHost.run(2000);
        // the rows the list now holds (the list tells its view of removed rows as changed, so views may lag)
        String held = held(rows);
        // After the second pick, homestays of both picked types are expected in the list.
        assertTrue(held, held.contains("宽窄·院子民宿") && held.contains("青城后山竹林小院") && held.contains("街子古镇临溪客栈"));
    }

    /** The names of the homestays the list holds. */
    private static String held(RecyclerView rows) {
        String held = "";
        // Only HomeHotelModeItem entries count; each name is followed by "|", and an empty list
        // gives "".
        for (HotelHomeTypeMode m : ((HotelHomeListAdapter) rows.getAdapter()).getList())
            if (m.mode instanceof HomeHotelModeItem) held += ((HomeHotelModeItem) m.mode).getName() + "|";
        return held;
    }
}
