/*
 * Checks the services grid screen (MoreTypeActivity) that the home grid's last icon opens. open()
 * builds a home feed holding only the ATTRACTIONS section, taps the grid's last child and waits
 * until a known service title shows. item() then finds a service by its visible title so that each
 * test can click it. The tests check which screen each service starts: a native screen, the web
 * screen with a guide URL, or the dialer after a confirm dialog.
 */
package com.melnoto.palmtourism.jobs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.melnoto.palmtourism.AppHost;
import com.melnoto.palmtourism.R;
import com.melnoto.palmtourism.ui.activity.MoreTypeActivity;
import com.melnoto.palmtourism.ui.activity.comm.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MoreServicesTest extends HomeTabBase {
    /** The home grid's last icon, as the user reaches the service grid. */
    private Activity open() throws Exception {
        home(Collections.singletonList("ATTRACTIONS"));
        RecyclerView grid = row("ATTRACTIONS").findViewById(R.id.attractions);
        // The last child of the ATTRACTIONS grid is the entry that opens the services screen, so
        // the test relies on the grid's order.
        grid.getChildAt(grid.getChildCount() - 1).performClick();
        Activity a = AppHost.next(main);
        assertTrue(a instanceof MoreTypeActivity);
        // A title that must appear, used as the sign that the grid has loaded before items are
        // searched.
        assertTrue(shows(a, "电话投诉"));
        return a;
    }

    /** The item of the service grid whose title is the given text. */
    private View item(Activity a, String name) {
        // The outer list holds one row per section, and each row holds its own grid under the same
        // id, recy_list.
        RecyclerView sections = a.findViewById(R.id.recy_list);
        for (int s = 0; s < sections.getChildCount(); s++) {
            RecyclerView grid = sections.getChildAt(s).findViewById(R.id.recy_list);
            // Only the grid's attached children are searched, so a service scrolled out of view is
            // not found and the AssertionError below is thrown.
            for (int i = 0; i < grid.getChildCount(); i++) {
                TextView t = grid.getChildAt(i).findViewById(R.id.title);
                if (name.contentEquals(t.getText())) return grid.getChildAt(i);
            }
        }
        throw new AssertionError(name + " not shown");
    }

    @Test
    public void keyOpensItsScreen() throws Exception {
        Activity a = open();
        // The screen's tab bar must have exactly two tabs.
        assertEquals(2, ((TabLayout) a.findViewById(R.id.tab)).getTabCount());
        // Each pair is a service title and its screen's class name relative to
        // com.melnoto.palmtourism.ui.activity, which the check below adds as a prefix.
        String[][] keys = {{"景区", "attractions.AttractionsActivity"}, {"休闲娱乐", "leisure.newleisure.NewLeiSureListActivity"},
                {"农家乐", "generated.GeneratedListActivity"}, {"景区直播", "video.LiveVideoActivity"},
                {"短视频", "short_video.TravelShortVideosActivity"}, {"VR全景", "trave_vr.TravelVrListActivity"},
                {"在线投诉", "qa.InputComplaintActivity"}, {"找旅行社", "findtravelagency.FindTravelAgencyActivity"},
                {"景区导览", "ScenicTourActivity"}, {"语音导览", "VoicesGuideActivity"}, {"景区人流量", "attractions.AttractionsTrafficActivity"},
                {"美食", "food.NewFoodListActivity"}, {"玩家推荐", "RecommendOneActivity"}};
        for (String[] k : keys) {
            item(a, k[0]).performClick();
            // The title is the assertion message, so a failure names the service that opened the
            // wrong screen.
            assertEquals(k[0], "com.melnoto.palmtourism.ui.activity." + k[1], started(a).getComponent().getClassName());
        }
    }

    @Test
    public void linkOpensTheWebPage() throws Exception {
        Activity a = open();
        item(a, "旅游指南").performClick();
        Intent web = started(a);
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // Only the path's end is checked, because the host part of the URL is not fixed by this
        // test.
        assertTrue(web.getStringExtra("url").endsWith("/h5/guide.html"));
    }

    @Test
    public void phoneKeyDials() throws Exception {
        Activity a = open();
        item(a, "电话投诉").performClick();
        AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // The phone service first shows a confirm dialog, and the dial Intent is checked only
        // after its positive button is clicked.
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.run(100);
        Intent dial = started(a);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // ACTION_DIAL fills in the number in the dialer and does not place the call.
        assertEquals("tel:12345", dial.getDataString());
    }
}
