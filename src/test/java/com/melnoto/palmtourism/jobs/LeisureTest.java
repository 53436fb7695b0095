/*
 * Robolectric tests of the leisure screens, built on PlaceListSteps for setup, waiting and row
 * taps. One test walks from the home grid's 休闲娱乐 entry through the search link, both filter menus,
 * a venue detail and its map link. One checks that two lists started directly show venues and open
 * the detail. The last drives the older list's adapter to check that, of two overlapping filter
 * picks, the later one decides the rows. Waits use PlaceListSteps or AppHost.runUntil with an 8 s
 * limit.
 */
package com.melnoto.palmtourism.jobs;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.melnoto.palmtourism.AppHost;
import com.melnoto.palmtourism.R;
import com.melnoto.palmtourism.ui.activity.comm.MapActivity;
import com.melnoto.palmtourism.ui.activity.comm.SearchActivity;
import com.melnoto.palmtourism.ui.activity.leisure.LeiSureDetailActivity;
import com.melnoto.palmtourism.ui.activity.leisure.LeiSurePushActivity;
import com.melnoto.palmtourism.ui.activity.leisure.LeisureActivity;
import com.melnoto.palmtourism.ui.activity.leisure.newleisure.NewLeiSureListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Leisure and entertainment: the home grid's 休闲娱乐 list with its filters and the venue detail. */
@RunWith(RobolectricTestRunner.class)
public class LeisureTest {
    /**
     * Runs before every test; no test here logs in.
     */
    @Before
    public void setUp() throws Exception {
        PlaceListSteps.key();
    }

    @Test
    public void leisureFromHomeFiltersAndOpensAVenue() throws Exception {
        Activity list = PlaceListSteps.fromHome("休闲娱乐");
        assertEquals(NewLeiSureListActivity.class, list.getClass());
        assertTrue(PlaceListSteps.waitFor(list, "川剧变脸·蜀风雅韵"));
        View search = FingerSteps.reach(list.findViewById(R.id.search));
        // The text is read from AppHost.dump of the search view, so a hint or child text counts as
        // well as the view's own text.
        assertTrue(AppHost.dump(search).contains("搜索景区、酒店、美食"));
        // The layout also holds a search_edi field. Only the search view may be on screen.
        assertFalse("no second, unbound search field", list.findViewById(R.id.search_edi).isShown());
        search.performClick();
        // The search screen is only checked to open; the filters below still act on the list
        // activity, which stays in place.
        assertEquals(SearchActivity.class, AppHost.next(list).getClass());
        PlaceListSteps.pick(list, com.melnoto.palmtourism.R.id.btn_left_filter, "茶馆");
        // The filter has taken effect once no row shows 川剧变脸, which may take up to 8 s; the tea
        // house must then be listed.
        assertTrue(AppHost.runUntil(() -> !PlaceListSteps.shows(list, "川剧变脸"), 8000));
        assertTrue(PlaceListSteps.shows(list, "鹤鸣茶社"));
        PlaceListSteps.pick(list, com.melnoto.palmtourism.R.id.btn_right_filter, "距离优先");
        // Switching to distance ordering reloads the list. After 500 ms the tea house must still
        // be there.
        AppHost.run(500);
        assertTrue(PlaceListSteps.shows(list, "鹤鸣茶社"));
        PlaceListSteps.tapRow(list, "鹤鸣茶社");
        Activity detail = AppHost.next(list);
        assertEquals(LeiSureDetailActivity.class, detail.getClass());
        assertTrue(PlaceListSteps.waitFor(detail, "鹤鸣茶社"));
        // The navigation control is found by its dhdw id and checked by its dumped text 导航.
        View navigate = FingerSteps.reach(detail.findViewById(R.id.dhdw));
        assertTrue(AppHost.dump(navigate).contains("导航"));
        navigate.performClick();
        Activity map = AppHost.next(detail);
        assertEquals(MapActivity.class, map.getClass());
        // The map screen receives the venue's coordinates as one comma-joined string in the "data"
        // extra.
        assertEquals("30.657,104.059", map.getIntent().getStringExtra("data"));
    }

    @Test
    public void latentAndOlderListsShowVenues() throws Exception {
        // Both activities are started directly, not from the home grid.
        Activity push = AppHost.start(new Intent(AppHost.app(), LeiSurePushActivity.class));
        assertTrue(PlaceListSteps.waitFor(push, "川剧变脸"));
        Activity older = AppHost.start(new Intent(AppHost.app(), LeisureActivity.class));
        assertTrue(PlaceListSteps.waitFor(older, "川剧变脸"));
        PlaceListSteps.tapRow(older, "川剧变脸");
        assertEquals(LeiSureDetailActivity.class, AppHost.next(older).getClass());
    }

    /** A filter picked while the list still loads the one picked before it is the one whose venues the list holds. */
    @Test
    public void aFilterPickedWhileTheListLoadsIsTheOneShown() throws Exception {
        LeisureActivity older = (LeisureActivity) AppHost.start(new Intent(AppHost.app(), LeisureActivity.class));
        assertTrue(PlaceListSteps.waitFor(older, "川剧变脸"));
        com.melnoto.palmtourism.ui.adapter.leisure.LeiSureAdapter adapter = older.getAdapter();
        // Setting the filter and then calling the adapter's item listener starts a load. The empty
        // filter is set and clicked at once, so the second load begins while the pt2 one may still
        // be running.
        adapter.setTypeFilter("pt2");
        adapter.getOnItemClickListener().click(older.findViewById(R.id.recy_list), 0);
        adapter.setTypeFilter("");
        adapter.getOnItemClickListener().click(older.findViewById(R.id.recy_list), 0);
        // The adapter holds models, not views, so each LEISURE row's model is turned into JSON and
        // searched for the name. The unfiltered pick is expected to bring 川剧变脸 back even if the
        // pt2 answer arrives later.
        assertTrue(AppHost.runUntil(() -> {
            for (com.melnoto.palmtourism.data.mode.type.LeisureTypeMode row : adapter.getList())
                if (row.getType() == com.melnoto.palmtourism.ui.adapter.leisure.LeiSureAdapter.LeisureTypes.LEISURE
                        && com.abase.util.GsonUtil.gson2String(row.getMode()).contains("川剧变脸")) return true;
            return false;
        }, 8000));
    }
}
