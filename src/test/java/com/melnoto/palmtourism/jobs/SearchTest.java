/*
 * Robolectric tests of the search screen, driven from the home tab's search line or started
 * directly. Typing into the search field fills the result list without pressing a search button. A
 * tapped result launches a detail or live-video screen carrying the spot's id. The tests also
 * check that the backend records the search, that an unmatched query shows the empty view, and
 * that clearing the field empties the list. The `home`, `main`, `backend` and `started` members
 * used here come from `HomeTabBase`, and `home(...)` must run before `home` is used.
 */
package com.melnoto.palmtourism.jobs;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.melnoto.palmtourism.AppHost;
import com.melnoto.palmtourism.R;
import com.melnoto.palmtourism.ui.activity.attractions.AttractionsDetailActivity;
import com.melnoto.palmtourism.ui.activity.comm.SearchActivity;
import com.melnoto.palmtourism.ui.activity.video.LiveVideoActivity;
import com.melnoto.palmtourism.ui.adapter.SearchAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SearchTest extends HomeTabBase {
    @Test
    public void queryShowsResultsAndOpensTheTarget() throws Exception {
        home(Collections.singletonList("TOP"));
        home.findViewById(R.id.search_line).performClick();
        // The search screen is the next activity launched from the main activity, not one started
        // directly.
        Activity a = AppHost.next(main);
        assertTrue(a instanceof SearchActivity);
        ((EditText) a.findViewById(R.id.searchTitle)).setText("熊猫");
        // The query is the Chinese word typed on the line above; the row tapped is the one whose
        // text matches this name.
        tapResult(a, "成都大熊猫繁育研究基地");
        Intent next = started(a);
        assertEquals(AttractionsDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("s1", next.getStringExtra("id"));
        backend.BackendServer b = AppHost.backend();
        // The search record reaches the backend after the detail screen is launched, so the test
        // polls for up to 5000 ms. It looks for the record keyed by the detail module with owner
        // id s1 instead of reading it once.
        assertTrue(AppHost.runUntil(() -> String.valueOf(b.data("searchRecords"))
                .contains("{\"moduleKey\":\"target.scenic.detail\",\"moduleName\":\"搜索\",\"ownerObjectId\":\"s1\""), 5000));
    }

    @Test
    public void aLiveCameraIsFoundAndOpensThatSpotsLiveList() throws Exception {
        home(Collections.singletonList("TOP"));
        home.findViewById(R.id.search_line).performClick();
        Activity a = AppHost.next(main);
        ((EditText) a.findViewById(R.id.searchTitle)).setText("实时画面");
        tapResult(a, "宽窄巷子实时画面");
        Intent next = started(a);
        assertEquals(LiveVideoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("s3", next.getStringExtra("id"));
        RecyclerView rows = AppHost.start(next).findViewById(R.id.recy_list);
        // The live list loads after the screen starts, so the test waits until at least one
        // visible name appears. Only then does it check the exact contents, so an early empty read
        // cannot pass or fail by chance.
        assertTrue(AppHost.runUntil(() -> !names(rows, new java.util.ArrayList<>()).isEmpty(), 8000));
        assertEquals("[宽窄巷子]", names(rows, new java.util.ArrayList<>()).toString());
    }

    /** Scrolls the results as a finger does until the row named [name] shows, and taps it. */
    static void tapResult(Activity a, String name) throws Exception {
        // Asserting that the row came into view first makes a missing result fail here, before the
        // click helper is reached.
        assertTrue(HotelSteps.scrollShows(a, R.id.recy_list, R.id.text, name));
        HotelSteps.clickRow(a, R.id.recy_list, name);
    }

    /** The words of the spot names the view shows. */
    private static java.util.List<String> names(View v, java.util.List<String> out) {
        // Walks the tree depth-first and collects the text of each visible view with id `name`, so
        // hidden rows are not counted.
        if (v.getId() == R.id.name && v.getVisibility() == View.VISIBLE) out.add(((TextView) v).getText().toString());
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) names(((android.view.ViewGroup) v).getChildAt(i), out);
        return out;
    }

    @Test
    public void noMatchShowsNoData() throws Exception {
        Activity a = AppHost.start(new Intent(AppHost.app(), SearchActivity.class));
        ((EditText) a.findViewById(R.id.searchTitle)).setText("不存在的地方");
        assertTrue(AppHost.runUntil(() -> a.findViewById(R.id.nodata).getVisibility() == View.VISIBLE, 5000));
    }

    @Test
    public void clearingTheFieldEmptiesTheList() throws Exception {
        Activity a = AppHost.start(new Intent(AppHost.app(), SearchActivity.class));
        EditText field = a.findViewById(R.id.searchTitle);
        field.setText("成都");
        RecyclerView list = a.findViewById(R.id.recy_list);
        // The test waits for more than one item, so a single placeholder or partial result does
        // not satisfy it.
        assertTrue(AppHost.runUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1, 5000));
        assertTrue(((android.widget.ImageView) FingerSteps.reach(a.findViewById(R.id.image1))).getDrawable() != null);
        field.setText("");
        // Gives the text-change handling 200 ms to run before the hidden image and empty adapter
        // list are checked.
        AppHost.run(200);
        assertEquals(View.GONE, a.findViewById(R.id.image1).getVisibility());
        assertTrue(((SearchAdapter) list.getAdapter()).getList().isEmpty());
    }
}
