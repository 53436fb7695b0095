/*
 * Tests for the food screens, driven through the PlaceListSteps helpers: the home grid's food list
 * with its two filter menus, the food detail, and its collect button. The food list is expected to
 * load five foods and to narrow to three under the 小吃 filter. Opening a detail by intent shows
 * that the id in the data URI takes precedence over the "id" extra, and the same id is what gets
 * stored as a favourite. The older and latent food lists are started directly and must show food
 * rows that open the detail.
 */
package com.melnoto.palmtourism.jobs;

import android.graphics.Rect;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import com.melnoto.palmtourism.AppHost;
import com.melnoto.palmtourism.R;
import com.melnoto.palmtourism.ui.activity.comm.MapActivity;
import com.melnoto.palmtourism.ui.activity.food.FoodDetailActivity;
import com.melnoto.palmtourism.ui.activity.food.FoodListActivity;
import com.melnoto.palmtourism.ui.activity.food.FoodPushListActivity;
import com.melnoto.palmtourism.ui.activity.food.NewFoodListActivity;
import com.melnoto.palmtourism.ui.activity.food.adapter.NewFoodAdapter;
import com.melnoto.palmtourism.ui.activity.loginreg.LoginActivity;

import module.ui.dropmenu.FilterTextMenu;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Food: the home grid's 美食 list with its filters, the food detail and its collect button. */
@RunWith(RobolectricTestRunner.class)
public class FoodTest {
    @Before
    public void setUp() throws Exception {
        // Runs before every test so each one starts from whatever PlaceListSteps.key sets up.
        PlaceListSteps.key();
    }

    @Test
    public void foodFromHomeFiltersAndOpensAPlace() throws Exception {
        // The home grid entry 美食 opens NewFoodListActivity, not one of the older food list
        // screens.
        Activity list = PlaceListSteps.fromHome("美食");
        assertEquals(NewFoodListActivity.class, list.getClass());
        NewFoodAdapter adapter = PlaceListSteps.list(list, R.id.recycler_food_list);
        // The unfiltered list holds 5 foods; picking 小吃 in the left filter narrows it to 3 and
        // puts the choice in the menu title.
        assertTrue("foods load", AppHost.runUntil(() -> adapter.getData().size() == 5, 8000));
        PlaceListSteps.pick(list, R.id.btn_left_filter, "小吃");
        assertTrue(AppHost.runUntil(() -> adapter.getData().size() == 3, 8000));
        assertEquals("小吃", ((FilterTextMenu) list.findViewById(R.id.btn_left_filter)).getTitle().getText().toString());
        PlaceListSteps.pick(list, R.id.btn_right_filter, "人气优先");
        assertTrue(PlaceListSteps.waitFor(list, "龙抄手"));
        PlaceListSteps.tapRow(list, "龙抄手");
        Activity detail = AppHost.next(list);
        assertEquals(FoodDetailActivity.class, detail.getClass());
        assertTrue(PlaceListSteps.waitFor(detail, "龙抄手（总店）"));
        RecyclerView rows = detail.findViewById(R.id.recy_list);
        // The first detail row's dhdw button must be on screen (reach) before its tap opens
        // MapActivity.
        FingerSteps.reach(rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.dhdw)).performClick();
        assertEquals(MapActivity.class, AppHost.next(detail).getClass());
    }

    @Test
    public void collectNeedsLoginThenStores() throws Exception {
        // The data URI says f2 and the extra says f1; the detail shows 钟水饺 and f2 is the id stored
        // in favourites, so the URI id is the one used.
        Intent open = new Intent(AppHost.app(), FoodDetailActivity.class).setData(Uri.parse("palmtourism://food?id=f2"));
        open.putExtra("id", "f1");
        Activity detail = AppHost.start(open);
        assertTrue("deep link id wins", PlaceListSteps.waitFor(detail, "钟水饺"));
        detail.findViewById(R.id.store).performClick();
        // the collect request waits for a location fix (up to 5 s) before its answer (please log in) opens the login screen
        assertTrue("login screen", AppHost.runUntil(() -> shadowOf(AppHost.app()).peekNextStartedActivity() != null, 15000));
        // peek leaves the intent on the queue; getNextStartedActivity then takes it to check its
        // class.
        assertEquals(LoginActivity.class.getName(), shadowOf(AppHost.app()).getNextStartedActivity().getComponent().getClassName());

        PlaceListSteps.login();
        // After login the same button collects: a success toast, the button selected, and f2 in
        // the backend favourites.
        FingerSteps.reach(detail.findViewById(R.id.store)).performClick();
        assertTrue(AppHost.runUntil(() -> "收藏成功".equals(AppHost.toast()), 5000));
        assertTrue(detail.findViewById(R.id.store).isSelected());
        assertTrue(AppHost.backend().data("favourites").contains("f2"));
    }

    @Test
    public void latentAndOlderListsShowFoods() throws Exception {
        // Both lists are started directly by intent; waitFor checks that one known food name
        // appears in each.
        Activity push = AppHost.start(new Intent(AppHost.app(), FoodPushListActivity.class));
        assertTrue(PlaceListSteps.waitFor(push, "陈麻婆豆腐"));
        Activity older = AppHost.start(new Intent(AppHost.app(), FoodListActivity.class));
        assertTrue(PlaceListSteps.waitFor(older, "钟水饺"));
        PlaceListSteps.tapRow(older, "钟水饺");
        assertEquals(FoodDetailActivity.class, AppHost.next(older).getClass());
    }
}
