/*
 * Tests for the home feed, built on HomeTabBase: home(types) loads the feed with only the listed
 * row types, row(type) gives that row's view, and opens(view, screen) clicks and returns the
 * intent it started. The tests check what each row shows from its backend data, which screen and
 * extras each control starts, and that paging the event rows lists each event once. Some tests
 * edit backend data ("activities", "specialBanners") before loading the feed and put the original
 * back afterwards. Pull to refresh is triggered through the SwipeRefreshLayout's listener and must
 * leave the same row types.
 */
package com.melnoto.palmtourism.jobs;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melnoto.palmtourism.AppHost;
import com.melnoto.palmtourism.R;
import com.melnoto.palmtourism.data.mode.ChenDuMode;
import com.melnoto.palmtourism.data.mode.NewItem;
import com.melnoto.palmtourism.ui.activity.MoreTypeActivity;
import com.melnoto.palmtourism.ui.activity.NetRedActivity;
import com.melnoto.palmtourism.ui.activity.RecommendOneActivity;
import com.melnoto.palmtourism.ui.activity.ScenicTourActivity;
import com.melnoto.palmtourism.ui.activity.TouristInformationActivity;
import com.melnoto.palmtourism.ui.activity.VoicesGuideActivity;
import com.melnoto.palmtourism.ui.activity.attractions.AttractionsActivity;
import com.melnoto.palmtourism.ui.activity.attractions.AttractionsDetailActivity;
import com.melnoto.palmtourism.ui.activity.attractions.AttractionsTrafficActivity;
import com.melnoto.palmtourism.ui.activity.comm.SearchActivity;
import com.melnoto.palmtourism.ui.activity.comm.WebActivity;
import com.melnoto.palmtourism.ui.activity.culture.CultureDetailActivity;
import com.melnoto.palmtourism.ui.activity.findtravelagency.FindTravelAgencyActivity;
import com.melnoto.palmtourism.ui.activity.food.NewFoodListActivity;
import com.melnoto.palmtourism.ui.activity.hotel.HotelListActivity;
import com.melnoto.palmtourism.ui.activity.hotel.NewHomeHotelListActivity;
import com.melnoto.palmtourism.ui.activity.leisure.newleisure.NewLeiSureListActivity;
import com.melnoto.palmtourism.ui.activity.new_xiangcun.NewXiangCunListActivity;
import com.melnoto.palmtourism.ui.activity.short_video.TravelShortVideosActivity;
import com.melnoto.palmtourism.ui.activity.tourism.route.RouteListActivity;
import com.melnoto.palmtourism.ui.activity.video.LiveVideoActivity;
import com.melnoto.palmtourism.ui.adapter.ChendDuListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Robolectric runs each test in this class; the home, feed and main fields and the row helpers
 * come from HomeTabBase.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest extends HomeTabBase {
    /**
     * The 17 row types loaded when a test wants the whole feed; a test that passes a shorter list
     * loads only those rows.
     */
    private static final List<String> ROWS = Arrays.asList("TOP", "ATTRACTIONS", "TOURISMINFORMATION", "HOLIDAY", "TRAVEL_HOME",
            "TRAVEL_GUIDE", "SPECIAL_OFFER", "CALL_FOR_CHENGDU", "NEWPLAY", "COUNTY", "WISDOM_TOURISM", "MAP", "PUSH", "STUDY_TRAVEL",
            "CULTURE", "ACTIVITYS_TOP", "ACTIVITYS");
    /**
     * Text of every view in the row, as AppHost.dump gives it, so assertions can use contains.
     */
    private String rowText(String type) throws Exception {
        return AppHost.dump(row(type));
    }

    @Test
    public void feedShowsEachRowFromItsCall() throws Exception {
        home(ROWS);
        assertTrue(rowText("TOURISMINFORMATION").contains("成都新增三条熊猫主题旅游线路"));
        String town = rowText("TRAVEL_HOME");
        assertTrue(town, town.contains("川西千年古镇") && town.contains("景区导览") && town.contains("语音导游"));
        // The CALL_FOR_CHENGDU row's page indicator holds two children.
        assertEquals(2, ((ViewGroup) row("CALL_FOR_CHENGDU").findViewById(R.id.page_indicator)).getChildCount());
        String push = rowText("PUSH");
        assertTrue(push, push.contains("热门推荐") && push.contains("熊猫基地"));
        String wisdom = rowText("WISDOM_TOURISM");
        assertTrue(wisdom, wisdom.contains("宽窄巷子") && wisdom.contains("实时客流量12800人"));
        assertEquals(3, ((RecyclerView) row("COUNTY").findViewById(R.id.recycler_index_county_list)).getAdapter().getItemCount());
        assertTrue(rowText("STUDY_TRAVEL").contains("研学旅行"));
        assertEquals(3, ((RecyclerView) row("CULTURE").findViewById(R.id.recycler_index_culture)).getAdapter().getItemCount());
        View event = row("ACTIVITYS");
        assertTrue(AppHost.dump(event).contains("锦里民俗庙会"));
        // The title's bottom edge must not fall below the digest's top edge, so the title is laid
        // out above the digest.
        assertTrue("an event's title reads before its digest", event.findViewById(R.id.title).getBottom() <= event.findViewById(R.id.desc).getTop());
        assertEquals("18℃", ((android.widget.TextView) home.findViewById(R.id.attractions_wd)).getText().toString());
    }

    @Test
    public void gridIconsOpenTheirScreens() throws Exception {
        // Only the grid row is loaded; its 10 icons map index for index to the screens array
        // below.
        home(Collections.singletonList("ATTRACTIONS"));
        RecyclerView grid = row("ATTRACTIONS").findViewById(R.id.attractions);
        Class<?>[] screens = {AttractionsActivity.class, HotelListActivity.class, NewXiangCunListActivity.class, NewHomeHotelListActivity.class,
                NewFoodListActivity.class, NewLeiSureListActivity.class, RouteListActivity.class, FindTravelAgencyActivity.class, WebActivity.class,
                MoreTypeActivity.class};
        assertEquals(10, grid.getChildCount());
        for (int i = 0; i < 10; i++) opens(grid.getChildAt(i), screens[i]);
    }

    @Test
    public void rowsOpenWhatTheyShow() throws Exception {
        home(ROWS);
        opens(home.findViewById(R.id.search_line), SearchActivity.class);
        // opens returns the started intent, so extras such as title and url can be checked for
        // each row.
        assertEquals("在线客服", opens(home.findViewById(R.id.btn_kefu), WebActivity.class).getStringExtra("title"));
        opens(row("TOP").findViewById(R.id.btn_index_search), SearchActivity.class);
        opens(row("TOURISMINFORMATION"), TouristInformationActivity.class);
        android.widget.ImageView gif = row("HOLIDAY").findViewById(R.id.img_holidays);
        // The holiday image is tapped only once its drawable has loaded (within 8000 ms), and
        // reach checks that it is on screen.
        assertTrue("成都假日 picture drawn", AppHost.runUntil(() -> gif.getDrawable() != null, 8000));
        Intent holiday = opens(FingerSteps.reach(gif), WebActivity.class);
        assertEquals("都江堰+青城山两日游", holiday.getStringExtra("title"));
        assertTrue(holiday.getStringExtra("url").endsWith("/h5/r2.html"));
        View town = row("TRAVEL_HOME").findViewById(R.id.grid_index_travel_home);
        assertTrue(opens(((ViewGroup) town).getChildAt(0), WebActivity.class).getStringExtra("url").endsWith("/h5/s6.html"));
        opens(((ViewGroup) town).getChildAt(1), ScenicTourActivity.class);
        opens(((ViewGroup) town).getChildAt(2), VoicesGuideActivity.class);
        opens(FingerSteps.reach(row("TRAVEL_GUIDE").findViewById(R.id.btn_guide_more)), TravelShortVideosActivity.class);
        assertEquals("周末耍成都", opens(row("SPECIAL_OFFER"), WebActivity.class).getStringExtra("title"));
        // child gives the first item inside the row's banner pager; its tap passes the attraction
        // id s1.
        View call = child(row("CALL_FOR_CHENGDU"), R.id.vp_index_banner_country, 0);
        assertEquals("s1", opens(call.findViewById(R.id.img_banner), AttractionsDetailActivity.class).getStringExtra("id"));
        Intent net = opens(row("NEWPLAY").findViewById(R.id.newplay_img1), WebActivity.class);
        assertEquals("网红打卡：爬树的熊猫", net.getStringExtra("title"));
        opens(FingerSteps.reach(row("NEWPLAY").findViewById(R.id.new_more)), NetRedActivity.class);
        View wisdom = row("WISDOM_TOURISM");
        opens(wisdom.findViewById(R.id.btn_video_list_travel), LiveVideoActivity.class);
        opens(wisdom.findViewById(R.id.img_voice_guide), VoicesGuideActivity.class);
        opens(wisdom.findViewById(R.id.img_scenic_guide), ScenicTourActivity.class);
        RecyclerView crowd = wisdom.findViewById(R.id.recycler_wisdom_tourism);
        assertEquals("s3", opens(child(wisdom, R.id.recycler_wisdom_tourism, 0), AttractionsDetailActivity.class).getStringExtra("id"));
        // Scrolling to the last item of the crowd list, then running 200 ms for layout, makes its
        // last child the one that opens AttractionsTrafficActivity, which differs from the detail
        // screen the other items open.
        crowd.scrollToPosition(crowd.getAdapter().getItemCount() - 1);
        AppHost.run(200);
        opens(crowd.getChildAt(crowd.getChildCount() - 1), AttractionsTrafficActivity.class);
        Intent map = opens(row("MAP").findViewById(R.id.btn_global_map), WebActivity.class);
        assertEquals("成都全域旅游导览图", map.getStringExtra("title"));
        assertTrue(map.getStringExtra("url").endsWith("/h5/tour-map.html"));
        opens(child(row("PUSH"), R.id.pushtype_list, 0), RecommendOneActivity.class);
        // The recommend "more" button passes an empty type extra rather than none.
        assertEquals("", opens(FingerSteps.reach(row("PUSH").findViewById(R.id.iv_recommend_more)), RecommendOneActivity.class).getStringExtra("type"));
        assertEquals("cu1", opens(child(row("CULTURE"), R.id.recycler_index_culture, 0), CultureDetailActivity.class).getStringExtra("id"));
        Intent event = opens(row("ACTIVITYS"), WebActivity.class);
        assertEquals("锦里民俗庙会", event.getStringExtra("title"));
        assertTrue(event.getStringExtra("url").endsWith("/h5/ac1.html"));
        row("STUDY_TRAVEL").performClick();
        AppHost.run(50);
        // Clicking the study travel row starts no activity in the app.
        assertNull("the WeChat mini program opens outside the app", started(main));
    }

    /** The feed lists each event of the city once, from its first page on, and no event of another area. */
    @Test
    public void scrollingToTheEndListsEachActivityOnce() throws Exception {
        // Builds 13 events: a copy of the first event, retitled 外地活动 with another areaCodePath,
        // then 12 copies retitled 活动0 to 活动11 that cycle through the existing events, so with 5
        // events 活动7 copies event 2.
        backend.BackendServer b = AppHost.backend();
        JsonArray all = JsonParser.parseString(b.data("activities")).getAsJsonArray(), more = new JsonArray();
        // deepCopy leaves the objects in all unchanged, so the restore in finally puts back
        // exactly the original list.
        JsonObject away = all.get(0).getAsJsonObject().deepCopy();
        away.addProperty("title", "外地活动");
        away.addProperty("areaCodePath", "0001/0003/");
        more.add(away);
        for (int i = 0; i < 12; i++) {
            JsonObject o = all.get(i % all.size()).getAsJsonObject().deepCopy();
            o.addProperty("title", "活动" + i);
            more.add(o);
        }
        b.data("activities", more.toString());
        try {
            home(ROWS);
            // Scrolls 2000 px at a time, with 300 ms each for the next page to load, until the
            // adapter reports it is finished, and gives up after 20 scrolls.
            for (int i = 0; i < 20 && !((ChendDuListAdapter) feed.getAdapter()).isFinsh(); i++) {
                feed.scrollBy(0, 2000);
                AppHost.run(300);
            }
            List<String> titles = new ArrayList<>();
            // Only NewItem rows are event rows; every 活动i must appear exactly once, and the event
            // with the other area code path must not appear at all.
            for (ChenDuMode m : ((ChendDuListAdapter) feed.getAdapter()).getList())
                if (m.getMode() instanceof NewItem) titles.add(((NewItem) m.getMode()).getTitle());
            for (int i = 0; i < 12; i++) assertEquals(titles.toString(), 1, Collections.frequency(titles, "活动" + i));
            assertFalse(titles.toString(), titles.contains("外地活动"));
            assertTrue(((ChendDuListAdapter) feed.getAdapter()).isFinsh());
        } finally {
            b.data("activities", all.toString());
        }
    }

    @Test
    public void pullToRefreshKeepsOneRowOfEachKind() throws Exception {
        home(ROWS);
        List<String> before = types();
        SwipeRefreshLayout resh = home.findViewById(R.id.resh);
        // The private mListener field of SwipeRefreshLayout is read by reflection and onRefresh is
        // called directly, doing what a pull gesture would do.
        Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(resh)).onRefresh();
        // After 2500 ms the refreshed feed must hold the same row types in the same order, with
        // WISDOM_TOURISM once, and the spinner stopped.
        AppHost.run(2500);
        assertEquals(before, types());
        assertEquals(1, Collections.frequency(types(), "WISDOM_TOURISM"));
        assertFalse(resh.isRefreshing());
    }

    @Test
    public void emptyBannersAddNoRowButTheGuideRow() throws Exception {
        backend.BackendServer b = AppHost.backend();
        String banners = b.data("specialBanners");
        JsonObject none = JsonParser.parseString(banners).getAsJsonObject();
        // Emptying these three banner lists should drop the town and call-for-Chengdu rows, while
        // the travel guide row stays and still opens short videos.
        for (String k : new String[]{"app.banner.hometown", "app.banner.chengdu.call", "app.banner.travel.guide"}) none.add(k, new JsonArray());
        b.data("specialBanners", none.toString());
        home(Arrays.asList("WISDOM_TOURISM", "TRAVEL_GUIDE", "HOLIDAY"));
        AppHost.run(500);
        assertFalse(types().contains("TRAVEL_HOME"));
        assertFalse(types().contains("CALL_FOR_CHENGDU"));
        opens(row("TRAVEL_GUIDE").findViewById(R.id.img_index_travel_guide), TravelShortVideosActivity.class);
        // Puts the original banner data back for the tests that follow.
        b.data("specialBanners", banners);
    }
}
