/*
 * Robolectric tests that drive the hotel screens through their real views. Each test starts from
 * HotelSteps.device() and reaches a screen either through the home grid or by starting an activity
 * directly with an "id" extra. It then waits with HotelSteps' polling helpers (shows, holds,
 * scrollShows) before asserting on views, started intents, toasts or adapter counts. A click that
 * opens a screen is followed by AppHost.next or shadowOf(...).getNextStartedActivity() before the
 * next step. The hotel ids h1 and h2 and room h1r1 are records the tests expect the backend to
 * answer for.
 */
package com.melnoto.palmtourism.jobs;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.melnoto.palmtourism.AppHost;
import com.melnoto.palmtourism.R;
import com.melnoto.palmtourism.data.statices.Statices;
import com.melnoto.palmtourism.ui.activity.loginreg.LoginActivity;
import com.melnoto.palmtourism.ui.activity.comm.WebActivity;
import com.melnoto.palmtourism.ui.activity.hotel.HotelDetailActivity;
import com.melnoto.palmtourism.ui.activity.hotel.HotelListActivity;
import com.melnoto.palmtourism.ui.activity.hotel.HotelPushListActivity;
import com.melnoto.palmtourism.ui.activity.hotel.NearHotelListActivity;
import com.melnoto.palmtourism.ui.activity.hotel.OldHotelDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.melnoto.palmtourism.jobs.HotelSteps.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Hotels: the home grid's 酒店 list to the detail (ratings, nearby, rooms), its room booking page and collecting. */
@RunWith(RobolectricTestRunner.class)
public class HotelTest {
    /**
     * Runs before every test, so each test starts with the server address, access key and the
     * three permissions set. Tests that need a user call AppHost.login() themselves.
     */
    @Before
    public void setUp() throws Exception {
        HotelSteps.device();
    }

    @Test
    public void listOpensDetailBookingPageAndCollects() throws Exception {
        // Logging in first is what lets the room booking tap open the web page;
        // bookingWithoutLoginOpensLogin shows that the same tap leads to LoginActivity when no
        // user is set.
        AppHost.login();
        // fromHome starts MainActivity, drains the activities it started on launch, scrolls the
        // home grid to the 酒店 entry and clicks its whole row, so the list returned here is the
        // screen that click opened.
        Activity list = HotelSteps.fromHome("酒店");
        assertTrue(list instanceof HotelListActivity);
        assertTrue(shows(list, R.id.hotal_name, "成都锦江宾馆"));
        // pictureShown climbs from the name to its list row and fails unless the row's hotal_icon
        // is at least 100dp high, which proves the image replaced the small loading placeholder.
        HotelSteps.pictureShown(HotelSteps.find(HotelSteps.root(list), R.id.hotal_name, "成都锦江宾馆"), R.id.hotal_icon);
        HotelSteps.clickRow(list, R.id.recy_list, "成都锦江宾馆");
        Activity detail = AppHost.next(list);
        assertTrue(detail instanceof OldHotelDetailActivity);
        // The bar title must equal the hotel name exactly. It is polled for up to 15 s because it
        // is filled in only after the detail loads.
        assertTrue(HotelSteps.holds(detail, R.id.bar_title, "成都锦江宾馆"));
        // The top bar must end at or above the start of the list, so no list content sits under
        // it.
        HotelSteps.readsBefore(detail.findViewById(R.id.view_top), detail.findViewById(R.id.recy_list));
        assertTrue(shows(detail, R.id.hotel_name, "成都锦江宾馆"));
        View name = HotelSteps.find(HotelSteps.root(detail), R.id.hotel_name, "成都锦江宾馆");
        // Both checks together: the row's picture is at least 100dp high and lies entirely above
        // the hotel name in the window.
        HotelSteps.readsBefore(HotelSteps.pictureShown(name, R.id.icon), name);
        FingerSteps.reach(detail.findViewById(R.id.share));
        // An id of 0 matches any visible TextView. Any text containing 服务评价 counts, wherever it
        // sits in the list, while scrollShows scrolls position by position.
        assertTrue(HotelSteps.scrollShows(detail, R.id.recy_list, 0, "服务评价"));
        // Nearby hotels are expected in the same recy_list as the detail rows, with the same
        // hotal_name id that the hotel list uses.
        assertTrue(HotelSteps.scrollShows(detail, R.id.recy_list, R.id.hotal_name, "武侯祠快捷酒店"));
        assertTrue(HotelSteps.scrollShows(detail, R.id.recy_list, R.id.bed_name, "高级大床房"));

        // The search starts at the inner hotel_type_list, so clickInRow climbs only to that list's
        // row and taps the bed_yd button of the 高级大床房 room.
        HotelSteps.clickInRow(detail, R.id.hotel_type_list, "高级大床房", R.id.bed_yd);
        // Only the intent is checked here, so the web page is never started as an activity.
        // getNextStartedActivity also removes the intent from the queue.
        Intent web = shadowOf(detail).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // The URL must carry the hotel and room ids and a dcpt_token parameter. The URL itself is
        // the assertion message, so a failure prints what was opened.
        assertTrue(web.getStringExtra("url"), web.getStringExtra("url").contains("/h5/h1.html?room=h1r1&dcpt_token="));

        FingerSteps.reach(detail.findViewById(R.id.store)).performClick();
        // The collect button's selected state is polled for up to 8 s, since it changes only after
        // the request answers. The toast must then equal the storesuccess string resource.
        assertTrue(AppHost.runUntil(() -> detail.findViewById(R.id.store).isSelected(), 8000));
        assertEquals(detail.getString(R.string.storesuccess), AppHost.toast());
    }

    @Test
    public void bookingWithoutLoginOpensLogin() throws Exception {
        // Clearing the cached user makes the app logged out. The detail is then started directly
        // with id h1 instead of through the home grid.
        Statices.INSTANCE.setUserInfoMode(null);
        Activity detail = AppHost.start(new Intent(AppHost.app(), OldHotelDetailActivity.class).putExtra("id", "h1"));
        assertTrue(HotelSteps.scrollShows(detail, R.id.recy_list, R.id.bed_name, "高级大床房"));
        HotelSteps.clickInRow(detail, R.id.hotel_type_list, "高级大床房", R.id.bed_yd);
        // Without a user, the booking tap must start LoginActivity rather than WebActivity.
        assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    /** On the booking detail (reached from 我的订单) the room count and the stay's dates are set by tap, the dates on the calendar. */
    @Test
    public void roomCountAndStayDatesAreSetByTap() throws Exception {
        // This is HotelDetailActivity, the booking page, not the OldHotelDetailActivity used
        // above.
        Activity hotel = AppHost.start(new Intent(AppHost.app(), com.melnoto.palmtourism.ui.activity.hotel.HotelDetailActivity.class).putExtra("id", "h1"));
        androidx.recyclerview.widget.RecyclerView rows = hotel.findViewById(R.id.recy_list);
        // With a null text, any visible view with the jia id matches, so this only scrolls until
        // the room counter row is laid out.
        assertTrue(HotelSteps.scrollShows(hotel, rows, R.id.jia, null));
        // The loop climbs to the direct child of rows. That child's adapter position is then
        // scrolled to the top with offset 0, so the counter and date fields are laid out inside
        // the list before they are tapped.
        android.view.View row = hotel.findViewById(R.id.jia);
        while (row.getParent() != rows) row = (android.view.View) row.getParent();
        ((androidx.recyclerview.widget.LinearLayoutManager) rows.getLayoutManager()).scrollToPositionWithOffset(rows.getChildAdapterPosition(row), 0);
        // Gives the scroll and relayout 300 ms to settle before the tap.
        AppHost.run(300);
        FingerSteps.reach(hotel.findViewById(R.id.jia)).performClick();
        // The test expects a single tap on jia to raise the count to 2.
        assertEquals("2", ((android.widget.TextView) hotel.findViewById(R.id.room_count)).getText().toString());
        FingerSteps.reach(hotel.findViewById(R.id.start)).performClick();
        // AppHost.dialog() gives the calendar dialog opened by the tap on start.
        android.app.Dialog calendar = AppHost.dialog();
        AppHost.run(300);
        java.util.List<android.view.View> days = new java.util.ArrayList<>();
        // Cells are gathered in pre-order, parent before children, so the index of each day in the
        // list follows the order of the view tree.
        collectClickable(FingerSteps.reach(calendar.findViewById(R.id.calendar_view)), days);
        // The first tap picks the check-in day and the second picks check-out. Indexes 1 and 3 are
        // two cells apart, which the test expects to give 2晚, and the dialog must close after the
        // second pick.
        FingerSteps.reach(days.get(1)).performClick();
        FingerSteps.reach(days.get(3)).performClick();
        assertFalse(calendar.isShowing());
        assertEquals("2晚", ((android.widget.TextView) hotel.findViewById(R.id.day_count)).getText().toString());
    }

    /**
     * Any view with a click listener is kept, including containers, and the walk continues into
     * its children.
     */
    private static void collectClickable(android.view.View v, java.util.List<android.view.View> out) {
        if (v.hasOnClickListeners()) out.add(v);
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collectClickable(((android.view.ViewGroup) v).getChildAt(i), out);
    }

    @Test
    public void latentAndUnreachedListsStart() throws Exception {
        // Both lists are started directly. The push list must show h1's name, while the nearby
        // list is only checked to still be running after 500 ms.
        Activity push = AppHost.start(new Intent(AppHost.app(), HotelPushListActivity.class));
        assertTrue(shows(push, R.id.hotal_name, "成都锦江宾馆"));
        Activity near = AppHost.start(new Intent(AppHost.app(), NearHotelListActivity.class));
        AppHost.run(500);
        assertFalse(near.isFinishing());
    }

    @Test
    public void linkIdTakesPrecedence() throws Exception {
        // The extra names h1, but the link's query names h2.
        Intent link = new Intent(AppHost.app(), OldHotelDetailActivity.class).putExtra("id", "h1")
                .setData(android.net.Uri.parse("palmtourism://hotel/detail?id=h2"));
        Activity detail = AppHost.start(link);
        // The expected title is h2's hotel, so the id in the link's data wins over the extra.
        assertTrue(HotelSteps.holds(detail, R.id.bar_title, "宽窄巷子精品酒店"));
    }

    /** On the booking page of a hotel, the 双床 chip lists its twin rooms only. */
    @Test
    public void bedTypeChipListsThatBedTypeOnly() throws Exception {
        Activity hotel = AppHost.start(new Intent(AppHost.app(), HotelDetailActivity.class).putExtra("id", "h1"));
        // Both room types must be shown first, so the chip's effect is visible as one of them
        // going away.
        assertTrue(HotelSteps.scrollShows(hotel, R.id.recy_list, R.id.bed_name, "高级大床房"));
        assertTrue(HotelSteps.scrollShows(hotel, R.id.recy_list, R.id.bed_name, "豪华双床房"));
        // The chip is looked up inside hotel_type by its name id and the text 双床.
        HotelSteps.find(hotel.findViewById(R.id.hotel_type), R.id.name, "双床").performClick();
        // Both conditions must hold at once: the big-bed room is gone and the twin room is still
        // visible.
        assertTrue(AppHost.runUntil(() -> {
            android.view.View rooms = hotel.findViewById(R.id.hotel_type_list);
            return HotelSteps.find(rooms, R.id.bed_name, "高级大床房") == null && HotelSteps.find(rooms, R.id.bed_name, "豪华双床房") != null;
        }, 8000));
        // find sees visible views only, so the adapter count of exactly 1 also rules out hidden or
        // off-screen rows of other types.
        assertEquals(1, ((androidx.recyclerview.widget.RecyclerView) hotel.findViewById(R.id.hotel_type_list)).getAdapter().getItemCount());
    }

    /** The sort tabs reload the list in the order the backend gives for that tab's key. */
    @Test
    public void sortTabReordersTheList() throws Exception {
        Activity list = HotelSteps.fromHome("酒店");
        assertTrue(shows(list, R.id.hotal_name, "成都锦江宾馆"));
        com.google.android.material.tabs.TabLayout tabs = list.findViewById(R.id.tab);
        // Selects the third tab, whose sort key should put 锦里客栈 first.
        tabs.getTabAt(2).select();
        assertTrue(AppHost.runUntil(() -> "锦里客栈".equals(firstHotel(list)), 8000));
    }

    /**
     * findViewById returns the first matching view in tree order, which is the first row laid out.
     * It gives null while no row exists, so the poll keeps waiting instead of throwing.
     */
    private static String firstHotel(Activity list) {
        android.view.View row = list.findViewById(R.id.hotal_name);
        return row == null ? null : ((android.widget.TextView) row).getText().toString();
    }
}
