/*
 * Robolectric tests that drive the rural-tourism list from the home grid and the agritourism list
 * from the More screen, through to detail and dish pages, deep links and the filter drawer. The
 * tests assert on the rows shown, the filter counts, the favourites, and the farms each service
 * lists. Navigation, waiting and view lookup go through PlaceListSteps, HotelSteps, CommentsTest
 * and AppHost. AppHost.backend() holds named JSON data that tests read, and sometimes replace and
 * restore in a finally block. The private helpers build the shared steps: agritourism opens the
 * list and leaves the filter drawer open for filterBy, and shown and tapService search the
 * detail's rows.
 */
package com.melnoto.palmtourism.jobs;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melnoto.palmtourism.AppHost;
import com.melnoto.palmtourism.R;
import com.melnoto.palmtourism.ui.activity.generated.GeneratedDetailActivity;
import com.melnoto.palmtourism.ui.activity.generated.GeneratedFoodListActivity;
import com.melnoto.palmtourism.ui.activity.generated.GeneratedListActivity;
import com.melnoto.palmtourism.ui.activity.new_xiangcun.NewXiangCunDetailActivity;
import com.melnoto.palmtourism.ui.activity.new_xiangcun.NewXiangCunListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Rural tourism (home grid 乡村游) and agritourism (MoreType target.agritourism.list). */
@RunWith(RobolectricTestRunner.class)
public class RuralTourismTest {
    @Before
    public void setUp() throws Exception {
        // Runs before each test, ahead of any login or navigation that the test does.
        PlaceListSteps.key();
    }

    @Test
    public void ruralFromHomeOpensASpotAndCollectsIt() throws Exception {
        // Logs in first, so that the store taps below are expected to select the button and record
        // a favourite.
        PlaceListSteps.login();
        Activity list = PlaceListSteps.fromHome("乡村游");
        assertEquals(NewXiangCunListActivity.class, list.getClass());
        assertTrue(PlaceListSteps.waitFor(list, "成佳茶乡"));
        assertTrue(PlaceListSteps.shows(list, "街子古镇"));
        // A spot that appears in the scenic data must not appear in the rural list.
        assertFalse(PlaceListSteps.shows(list, "武侯祠"));
        PlaceListSteps.tapRow(list, "成佳茶乡");
        Activity detail = AppHost.next(list);
        assertEquals(NewXiangCunDetailActivity.class, detail.getClass());
        // Waits up to 8000 ms for the title bar to show the tapped row's name, which proves the
        // detail loaded that row's spot.
        assertTrue(AppHost.runUntil(() -> "成佳茶乡".contentEquals(((TextView) detail.findViewById(R.id.bar_title)).getText()), 8000));
        assertTrue(CommentsTest.commented(detail.findViewById(R.id.recy_list), "茶园步道很清静"));
        detail.findViewById(R.id.store).performClick();
        assertTrue(AppHost.runUntil(() -> detail.findViewById(R.id.store).isSelected(), 8000));
        assertEquals(detail.getString(R.string.storesuccess), AppHost.toast());
        // Records the toast count so the second tap is detected by a new toast rather than by a
        // change in selection.
        int toasts = org.robolectric.shadows.ShadowToast.shownToastCount();
        detail.findViewById(R.id.store).performClick();
        assertTrue(AppHost.runUntil(() -> org.robolectric.shadows.ShadowToast.shownToastCount() > toasts, 8000));
        String all = AppHost.backend().data("favourites");
        // Counts the matches of this spot's id in the favourites JSON. split with limit -1 keeps
        // trailing empty pieces, so the number of pieces minus one equals the number of matches.
        // One match gives two pieces, and 2 - 1 = 1. The assertion shows that the second tap added
        // no duplicate favourite.
        assertEquals(all, 1, all.split("\"fromObjectId\":\"s8\"", -1).length - 1);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void ruralTabAfterTheListEndShowsTheNewList() throws Exception {
        Activity list = PlaceListSteps.fromHome("乡村游");
        assertTrue(PlaceListSteps.waitFor(list, "成佳茶乡"));
        RecyclerView rows = list.findViewById(R.id.recy_list);
        // The item count on first load, which must come back after the tab switch.
        int count = rows.getAdapter().getItemCount();
        // A 5000-pixel scroll reaches the end of the list. The 1000 ms run lets any further page
        // load before the tab changes.
        rows.scrollBy(0, 5000);
        AppHost.run(1000);
        ((com.google.android.material.tabs.TabLayout) list.findViewById(R.id.tab_country)).getTabAt(1).select();
        // Selecting the second tab must reset the list to the first-load count, rather than
        // keeping the paged rows.
        assertTrue(AppHost.runUntil(() -> rows.getAdapter().getItemCount() == count, 5000));
        assertTrue(PlaceListSteps.waitFor(list, "成佳茶乡"));
        AppHost.screenshot(list.getWindow().getDecorView(), new java.io.File("target/shots/rural-tab2.png"));
    }

    /**
     * Waits 600 ms after the row appears so that its picture has loaded before pictureShown checks
     * the icon. It then clicks view2, which opens the filter drawer, and returns with the drawer
     * still open.
     */
    private static Activity agritourism() throws Exception {
        Activity list = PlaceListSteps.fromMore("农家乐");
        assertEquals(GeneratedListActivity.class, list.getClass());
        assertTrue(PlaceListSteps.waitFor(list, "蒲江明月村"));
        AppHost.run(600);
        HotelSteps.pictureShown(PlaceListSteps.find(list.getWindow().getDecorView(), "蒲江明月村"), R.id.icon);
        list.findViewById(R.id.view2).performClick();
        AppHost.run(300);
        return list;
    }

    /** Picks a tag of the filter drawer and presses 确定. */
    private static void filterBy(Activity list, int tags, String name) throws Exception {
        // The label is found by its text. The loop then climbs to the item that is a direct child
        // of the tag RecyclerView, because the click is performed on that item and not on the
        // label.
        View tag = PlaceListSteps.find(list.findViewById(tags), name);
        while (!(tag.getParent() instanceof RecyclerView)) tag = (View) tag.getParent();
        tag.performClick();
        AppHost.run(500);
    }

    @Test
    public void agritourismFromMoreFiltersAndShowsDishes() throws Exception {
        Activity list = agritourism();
        filterBy(list, R.id.recy_list_fw, "垂钓");
        // Picking the tag updates the drawer's count text before anything is confirmed. One farm
        // offers this service.
        assertTrue(AppHost.runUntil(() -> "(1家)".contentEquals(((TextView) list.findViewById(R.id.njl_count)).getText()), 5000));
        // Confirming applies the filter, so a farm without the service must leave the list.
        list.findViewById(R.id.ok).performClick();
        assertTrue(AppHost.runUntil(() -> !PlaceListSteps.shows(list, "崇州道明竹艺村"), 5000));
        assertTrue(PlaceListSteps.shows(list, "蒲江明月村"));
        PlaceListSteps.tapRow(list, "蒲江明月村");
        Activity detail = AppHost.next(list);
        assertEquals(GeneratedDetailActivity.class, detail.getClass());
        RecyclerView rows = detail.findViewById(R.id.recy_list);
        // Detail rows arrive asynchronously. More than two items means that the sections after the
        // header are bound.
        assertTrue(AppHost.runUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 2, 8000));
        rows.scrollToPosition(1);
        assertTrue(PlaceListSteps.waitFor(detail, "柴火鸡"));
        assertTrue(CommentsTest.commented(rows, "柴火鸡很香"));
        // Scrolls back to position 1 after the comment check, so that its view holder is bound
        // when findViewHolderForAdapterPosition is called.
        rows.scrollToPosition(1);
        AppHost.run(300);
        // The more button in row 1 opens the dish list as the next activity.
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.generated_more).performClick();
        Activity dishes = AppHost.next(detail);
        assertEquals(GeneratedFoodListActivity.class, dishes.getClass());
        assertTrue(PlaceListSteps.waitFor(dishes, "跷脚牛肉"));
    }

    /** The view (of this id, unless 0) showing the text in a row of the list, once scrolled into view; or null. */
    private static View shown(RecyclerView r, int id, String s) {
        // The condition rechecks the adapter on every pass. The method returns null when the
        // adapter is missing or empty, or when no position holds the text.
        for (int p = 0; r.getAdapter() != null && p < r.getAdapter().getItemCount(); p++) {
            r.scrollToPosition(p);
            // Measuring and laying out by hand binds the position that was scrolled to at once.
            // This lets the search run synchronously without running the looper.
            r.measure(View.MeasureSpec.makeMeasureSpec(r.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(r.getHeight(), View.MeasureSpec.EXACTLY));
            r.layout(r.getLeft(), r.getTop(), r.getRight(), r.getBottom());
            // An id of 0 matches the text anywhere in the list. Any other id matches only a view
            // of that id that shows the text.
            View v = id == 0 ? PlaceListSteps.find(r, s) : HotelSteps.find(r, id, s);
            if (v != null) return v;
        }
        return null;
    }

    /** Taps the tab of this service in the farm's service strip. */
    private static void tapService(RecyclerView rows, String name) throws Exception {
        // The message is the service name, so a failure says which tab was missing. The lookup
        // runs again below because runUntil keeps only the boolean result.
        assertTrue(name, AppHost.runUntil(() -> shown(rows, R.id.route_type_text, name) != null, 8000));
        View v = shown(rows, R.id.route_type_text, name);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        v.performClick();
    }

    /** A farm's page lists the other farms offering its first service (采摘), each once as it pages, a service tab those offering that one, and only those. */
    @Test
    public void agritourismServiceTabListsTheFarmsOfferingIt() throws Exception {
        Activity list = PlaceListSteps.fromMore("农家乐");
        assertTrue(PlaceListSteps.waitFor(list, "蒲江明月村"));
        // twelve more farms offering 采摘, after 三圣花乡: three pages of five
        String farms = AppHost.backend().data("agritourism");
        com.google.gson.JsonArray more = com.google.gson.JsonParser.parseString(farms).getAsJsonArray();
        StringBuilder want = new StringBuilder("三圣花乡·幸福梅林农家乐 ");
        // Each copy clones the first farm, so it offers the same services. It gets the id pick1 to
        // pick12 and, through %02d, the name 采摘园01 to 采摘园12.
        for (int i = 1; i <= 12; i++) {
            com.google.gson.JsonObject f = more.get(0).getAsJsonObject().deepCopy();
            f.addProperty("objectId", "pick" + i);
            f.addProperty("name", String.format("采摘园%02d", i));
            more.add(f);
            want.append(f.get("name").getAsString()).append(' ');
        }
        // The data is replaced before the detail opens, so the detail's related-farm list loads
        // the twelve extra farms.
        AppHost.backend().data("agritourism", more.toString());
        PlaceListSteps.tapRow(list, "蒲江明月村");
        Activity detail = AppHost.next(list);
        RecyclerView rows = detail.findViewById(R.id.recy_list);
        try {
            assertTrue(AppHost.runUntil(() -> rows.getAdapter() != null && shown(rows, 0, "三圣花乡") != null, 8000));
            // Six large scrolls, each followed by 800 ms, are meant to load every further page of
            // the related list.
            for (int i = 0; i < 6; i++) {
                rows.scrollBy(0, 100000);
                AppHost.run(800);
            }
        } finally {
            // Restoring before the assertions is enough, because the assertions below read only
            // the rows the adapter already holds.
            AppHost.backend().data("agritourism", farms);
        }
        StringBuilder listed = new StringBuilder();
        // Reads the adapter's model list directly and keeps only the TYPE entries, which carry the
        // farm items. Their names, joined with spaces, must equal want, so any farm repeated by
        // paging makes the assertion fail.
        for (com.melnoto.palmtourism.data.mode.type.GeneratedDetailTypeMode m : ((com.melnoto.palmtourism.ui.adapter.generated.GeneratedDetailAdapter) rows.getAdapter()).getList())
            if (m.getType() == com.melnoto.palmtourism.ui.adapter.generated.GeneratedDetailAdapter.GeneratedType.TYPE)
                listed.append(((com.melnoto.palmtourism.data.mode.GeneratedItem) m.getMode()).getName()).append(' ');
        assertEquals("each farm once", want.toString(), listed.toString());
        // A farm that does not offer the first service must not be listed.
        assertNull(shown(rows, 0, "崇州道明竹艺村"));
        tapService(rows, "垂钓");
        // No related farm offers 垂钓, so the list must show its noData view.
        assertTrue(AppHost.runUntil(() -> shown(rows, R.id.noData, "暂无数据") != null, 8000));
        assertTrue(shown(rows, 0, "崇州道明竹艺村") == null && shown(rows, 0, "三圣花乡") == null);
        // Switching back to 采摘 must list the matching farm again.
        tapService(rows, "采摘");
        assertTrue(AppHost.runUntil(() -> shown(rows, 0, "三圣花乡") != null, 8000));
        assertNull(shown(rows, 0, "崇州道明竹艺村"));
    }

    @Test
    public void agritourismFilterWithNoMatchCountsNone() throws Exception {
        Activity list = agritourism();
        filterBy(list, R.id.recy_list_xj, "三星级");
        // The star-rating tag matches no farm, so the drawer counts zero.
        assertTrue(AppHost.runUntil(() -> "(0家)".contentEquals(((TextView) list.findViewById(R.id.njl_count)).getText()), 5000));
        list.findViewById(R.id.ok).performClick();
        assertTrue(AppHost.runUntil(() -> !PlaceListSteps.shows(list, "蒲江明月村"), 5000));
        // cz clears the selection, and the count returns to all three farms.
        list.findViewById(R.id.cz).performClick();
        assertTrue(AppHost.runUntil(() -> "(3家)".contentEquals(((TextView) list.findViewById(R.id.njl_count)).getText()), 5000));
    }

    @Test
    public void agritourismAreaMenuShowsThatAreaOnly() throws Exception {
        Activity list = PlaceListSteps.fromMore("农家乐");
        assertTrue(PlaceListSteps.waitFor(list, "蒲江明月村"));
        AppHost.run(600);
        // Picks the county from the area menu opened by view1.
        PlaceListSteps.pick(list, R.id.view1, "蒲江县");
        assertTrue(AppHost.runUntil(() -> !PlaceListSteps.shows(list, "崇州道明竹艺村"), 5000));
        assertTrue(PlaceListSteps.waitFor(list, "蒲江明月村"));
    }

    @Test
    public void dishesListWithoutDishesSaysSo() throws Exception {
        // The extra "list" is a JSON empty array, so the page has no dishes to show.
        Activity dishes = AppHost.start(new Intent(AppHost.app(), GeneratedFoodListActivity.class).putExtra("list", "[]"));
        assertEquals(View.VISIBLE, dishes.findViewById(R.id.noData).getVisibility());
    }

    @Test
    public void agritourismDeepLinkOpensThatPlace() throws Exception {
        // The deep link carries the farm id a3 in its query. The detail must load the farm with
        // that id.
        Intent open = new Intent(AppHost.app(), GeneratedDetailActivity.class).setData(Uri.parse("palmtourism://agritourism?id=a3"));
        Activity detail = AppHost.start(open);
        assertTrue(PlaceListSteps.waitFor(detail, "蒲江明月村"));
    }
}
