/*
 * Robolectric tests that follow the user from the home rows, the county row, the more-types screen
 * and the agency screens to the screens each one opens. They check the started Intent's class and
 * extras, or the content of the opened Activity. setUp calls HomeRowSteps.start before each test,
 * and most tests then call home() and work on its static main and row lookups. open(...) returns
 * the started Activity and tap(...) returns the Intent a click produced. The helpers scenicOpens,
 * county and backCloses serve the district showcases, and agencies() is the way into both
 * agency-list tests.
 */
package com.melnoto.palmtourism.jobs;

import android.graphics.Rect;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import com.melnoto.palmtourism.AppHost;
import com.melnoto.palmtourism.R;
import com.melnoto.palmtourism.ui.activity.MoreTypeActivity;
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
import com.melnoto.palmtourism.ui.activity.tourism.route.detail.RouteDetailActivityActivity;
import com.melnoto.palmtourism.ui.widget.travelagency.FindTravelAgencyDetailDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.melnoto.palmtourism.jobs.HomeRowSteps.child;
import static com.melnoto.palmtourism.jobs.HomeRowSteps.home;
import static com.melnoto.palmtourism.jobs.HomeRowSteps.main;
import static com.melnoto.palmtourism.jobs.HomeRowSteps.name;
import static com.melnoto.palmtourism.jobs.HomeRowSteps.open;
import static com.melnoto.palmtourism.jobs.HomeRowSteps.row;
import static com.melnoto.palmtourism.jobs.HomeRowSteps.rowWith;
import static com.melnoto.palmtourism.jobs.HomeRowSteps.shown;
import static com.melnoto.palmtourism.jobs.HomeRowSteps.tap;
import static com.melnoto.palmtourism.jobs.HomeRowSteps.text;
import static com.melnoto.palmtourism.jobs.HomeRowSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** City cards and net-famous spots, district showcases, travel agencies, each from where the user reaches it. */
@RunWith(RobolectricTestRunner.class)
public class CityDistrictAndAgencyTest {
    @Before
    public void setUp() throws Exception {
        HomeRowSteps.start();
    }

    @Test
    public void hometownRowOpensACityCard() throws Exception {
        home();
        // row("TRAVEL_HOME") finds the home row by its key, and the button inside that row is the
        // view open clicks.
        Activity cards = open(main, row("TRAVEL_HOME").findViewById(R.id.btn_travel_businesscard), BusinessCardActivity.class);
        // The card at index 1, not the first one, is the card whose page is s1 with the title
        // checked below.
        Intent web = tap(cards, child(cards, R.id.recycler_list, 1));
        assertEquals(WebActivity.class.getName(), name(web));
        assertTrue(web.getStringExtra("url").endsWith("/h5/s1.html"));
        assertEquals("熊猫基地", web.getStringExtra("title"));
    }

    @Test
    public void newPlayRowOpensANetRedSpot() throws Exception {
        home();
        Activity spots = open(main, row("NEWPLAY").findViewById(R.id.new_more), NetRedActivity.class);
        Intent web = tap(spots, child(spots, R.id.recyclerView, 0));
        // shown(spots) reads the visible text after the tap, so the caption has to be on screen
        // and not only bound.
        assertTrue(shown(spots).contains("网红打卡：爬树的熊猫"));
        assertTrue(web.getStringExtra("url").endsWith("/h5/s1.html"));
    }

    /** Unreached: nothing in the program opens it; it works when its intent starts it. */
    @Test
    public void newCityListOpensItsPage() throws Exception {
        Activity a = AppHost.start(new Intent(AppHost.app(), NewCityActivity.class));
        // The first entry, at index 0, opens page s3 in this list, while the other lists above
        // open s1.
        Intent web = tap(a, child(a, R.id.recyclerView, 0));
        assertTrue(web.getStringExtra("url").endsWith("/h5/s3.html"));
    }

    /** A scenic spot of the showcase's list opens its detail. */
    private static void scenicOpens(Activity a, int list, int scenic) throws Exception {
        RecyclerView r = a.findViewById(list);
        // scenic is the id of a nested horizontal list inside a row of the outer list, so the wait
        // needs two things: that row has to be bound and the nested list has to have children.
        assertTrue(AppHost.runUntil(() -> r.findViewById(scenic) != null && ((RecyclerView) r.findViewById(scenic)).getChildCount() > 0, HomeRowSteps.NET) || shown(a) == null);
        // tap returns the Intent started by a click on the first scenic card, and its class has to
        // be the attraction detail.
        Intent next = tap(a, ((RecyclerView) r.findViewById(scenic)).getChildAt(0));
        assertEquals(AttractionsDetailActivity.class.getName(), name(next));
    }

    /** The county row's entry at this index. */
    private static android.view.View county(int i) throws Exception {
        RecyclerView counties = row("COUNTY").findViewById(R.id.recycler_index_county_list);
        counties.scrollToPosition(i);
        assertTrue(AppHost.runUntil(() -> counties.findViewHolderForAdapterPosition(i) != null, 2000));
        return counties.findViewHolderForAdapterPosition(i).itemView;
    }

    /** The showcase's title-bar back (bound without an id, first in its column) closes it. */
    private static void backCloses(Activity a) {
        // Walks content, then its first child (the layout root), then that root's first child (the
        // column). Reordering the showcase layout's top views changes what gets tapped here.
        android.view.ViewGroup column = (android.view.ViewGroup) ((android.view.ViewGroup) ((android.view.ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        FingerSteps.tap(FingerSteps.fingerSized(column.getChildAt(0)));
        // isFinishing turns true once the click handler has called finish(), and Robolectric does
        // not need to destroy the Activity for that.
        assertTrue(a.isFinishing());
    }

    @Test
    public void countyRowOpensEachShowcase() throws Exception {
        home();
        // The county row's order matters: index 0 is Wuhou, 1 is Chongzhou and 2 is Pujiang.
        Activity wuhou = open(main, county(0), WuHouCountyDetailActivity.class);
        assertTrue(waitFor(wuhou, "武侯区"));
        View picture = wuhou.findViewById(R.id.img_county_pic);
        // Density turns 100dp into pixels. At density 2 the picture has to be at least 200 pixels
        // high.
        assertTrue("the district's picture " + picture.getHeight(), picture.getHeight() >= 100 * picture.getResources().getDisplayMetrics().density);
        scenicOpens(wuhou, R.id.recycler_countyList, R.id.recycler_county_scenic);
        backCloses(wuhou);
        Activity cz = open(main, county(1), ChongZhouCountyDetailActivity.class);
        assertTrue(waitFor(cz, "崇州市"));
        scenicOpens(cz, R.id.recycler_countyList, R.id.recycler_county_scenic);
        RecyclerView gallery = cz.findViewById(R.id.recycler_county_scenic);
        float dp = gallery.getResources().getDisplayMetrics().density;
        // Worked numbers: at density 2 a 720-pixel list expects a 700-pixel card, give or take one
        // pixel.
        assertEquals("a scenic card at the list's width less its gaps", gallery.getWidth() - 10 * dp, gallery.getChildAt(0).getWidth(), 1);
        View special = ScenicSpotTest.row(cz, R.id.recycler_countyList, "崇州叶儿粑");
        View food = special.findViewById(R.id.img_localfood_1), foodName = special.findViewById(R.id.tv_localfood_1);
        // The name counts as under the picture when both share a parent and the name's top equals
        // the picture's bottom.
        assertTrue("the picture, its name under it", food.getHeight() >= 100 * dp && foodName.getParent() == food.getParent() && foodName.getTop() == food.getBottom());
        FingerSteps.tap(food);
        // FingerSteps.tap does not return an Intent, so the started page is read from the
        // Activity's shadow.
        Intent page = shadowOf(cz).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), name(page));
        assertTrue(page.getStringExtra("url").endsWith("/h5/f5.html"));
        backCloses(cz);
        Activity pj = open(main, county(2), PuJiangDetailActivity.class);
        assertTrue(waitFor(pj, "蒲江县"));
        // Pujiang's showcase uses different ids (recycler_county_list, recycler_horizontal) from
        // the other two districts.
        assertTrue("a section's heading", ScenicSpotTest.lists(pj, R.id.recycler_county_list, "旅游景区"));
        scenicOpens(pj, R.id.recycler_county_list, R.id.recycler_horizontal);
        backCloses(pj);
    }

    /** MoreType's district keys (its other keys of these jobs: MoreServicesTest). */
    @Test
    public void moreTypeOpensTheDistrictShowcases() throws Exception {
        Activity more = AppHost.start(new Intent(AppHost.app(), MoreTypeActivity.class));
        // The wait for 蒲江县 allows up to 8000 before the district keys are looked up.
        assertTrue(AppHost.runUntil(() -> text(more).contains("蒲江县"), 8000));
        android.view.View root = more.getWindow().getDecorView();
        // rowWith finds the row that holds the text. The Chongzhou showcase gets the district id
        // c-chongzhou as its "id" extra.
        assertEquals("c-chongzhou", open(more, rowWith(root, "崇州市"), ChongZhouCountyDetailActivity.class).getIntent().getStringExtra("id"));
        // Pujiang is checked only by the class of the Intent, without the showcase being started.
        assertEquals(PuJiangDetailActivity.class.getName(), name(tap(more, rowWith(root, "蒲江县"))));
        Activity wuhou = open(more, rowWith(root, "武侯区"), WuHouCountyDetailActivity.class);
        assertTrue(waitFor(wuhou, "武侯区"));
    }

    /** Home grid 找旅行社, the list of agencies. */
    private static Activity agencies() throws Exception {
        home();
        // The agency list is reached from the ATTRACTIONS grid entry labelled 找旅行社.
        return open(main, rowWith(row("ATTRACTIONS"), "找旅行社"), FindTravelAgencyActivity.class);
    }

    @Test
    public void homeGridOpensAnAgencyAndItsRoute() throws Exception {
        Activity list = agencies();
        Activity detail = open(list, child(list, R.id.recycler_travel_agency, 0), TravelDetailActivity.class);
        assertTrue(waitFor(detail, "成都春秋国际旅行社"));
        FingerSteps.reach(detail.findViewById(R.id.btn_finish));
        detail.findViewById(R.id.btn_see_more_travel_agency_detail).performClick();
        // AppHost.dialog() gives the latest dialog, which has to be the agency detail dialog and
        // still showing.
        Dialog d = AppHost.dialog();
        assertTrue(d instanceof FindTravelAgencyDetailDialog && d.isShowing());
        assertEquals(MapActivity.class.getName(), name(tap(detail, FingerSteps.reach(detail.findViewById(R.id.btn_drive_to_address)))));
        // The first goods entry passes route id r1 to the route detail.
        Intent route = tap(detail, child(detail, R.id.recycler_travel_agency_goods, 0));
        assertEquals(RouteDetailActivityActivity.class.getName(), name(route));
        assertEquals("r1", route.getStringExtra("id"));
    }

    @Test
    public void agencyTypeFilterNarrowsTheList() throws Exception {
        Activity list = agencies();
        assertTrue(waitFor(list, "四川中青旅"));
        assertTrue(text(list).contains("成都春秋国际旅行社"));
        list.findViewById(R.id.btnLeftFilter).performClick();
        // The filter shows a PopupWindow whose content view is the list of types. The shadow
        // application keeps the latest popup.
        RecyclerView types = (RecyclerView) shadowOf(AppHost.app()).getLatestPopupWindow().getContentView();
        AppHost.runUntil(() -> types.getChildCount() >= 2, 2000);
        // Choosing the second type (index 1) should keep 四川中青旅 and drop 成都春秋国际旅行社.
        types.getChildAt(1).performClick();
        AppHost.runUntil(() -> !text(list).contains("成都春秋国际旅行社"), HomeRowSteps.NET);
        assertFalse(shown(list).contains("成都春秋国际旅行社"));
        assertTrue(text(list).contains("四川中青旅"));
    }

    @Test
    public void removedAgencyShowsTheServerMessageAndOffersNothing() throws Exception {
        // Id ag-gone makes the server answer with the removal message, which shows as a toast.
        Activity detail = AppHost.start(new Intent(AppHost.app(), TravelDetailActivity.class).putExtra("id", "ag-gone"));
        assertTrue(AppHost.runUntil(() -> "内容不存在或已下架".equals(AppHost.toast()), HomeRowSteps.NET));
        // With no agency loaded, both buttons are clicked to show that neither opens the dialog
        // nor starts a screen.
        detail.findViewById(R.id.btn_see_more_travel_agency_detail).performClick();
        detail.findViewById(R.id.btn_drive_to_address).performClick();
        assertFalse(AppHost.dialog() instanceof FindTravelAgencyDetailDialog);
        assertNull(shadowOf(detail).getNextStartedActivity());
    }
}
