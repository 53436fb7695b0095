/*
 * Robolectric tests reach the route, smart trip, recommendation, news, culture and event screens
 * along the paths the app offers (home feed rows, the more screen, the web page bridge, deep links
 * and search). They check what each screen shows, which screens it starts and what reaches the
 * backend. Before each test, setUp starts the backend, grants phone-state and fine-location
 * permissions, and calls AppHost.accessKey and AppHost.routerContext. The helpers poll rather than
 * sleep: shows and tap wait up to 8000 for text in the view tree, tap climbs from a text view to
 * its RecyclerView row and clicks it, and started drains the application's started-intent queue
 * until it meets the wanted screen, so anything it skips is gone for later calls.
 */
package com.melnoto.palmtourism.jobs;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.melnoto.palmtourism.AppHost;
import com.melnoto.palmtourism.R;
import com.melnoto.palmtourism.data.mode.ChenDuMode;
import com.melnoto.palmtourism.data.statices.Statices;
import com.melnoto.palmtourism.http.HttpManager;
import com.melnoto.palmtourism.mvvm.ui.live.NewChengDuLiveListActivity;
import com.melnoto.palmtourism.ui.activity.ActivityDetailActivity;
import com.melnoto.palmtourism.ui.activity.ActivitysActivity;
import com.melnoto.palmtourism.ui.activity.MainActivity;
import com.melnoto.palmtourism.ui.activity.MoreTypeActivity;
import com.melnoto.palmtourism.ui.activity.RecommendActivity;
import com.melnoto.palmtourism.ui.activity.RecommendOneActivity;
import com.melnoto.palmtourism.ui.activity.TouristInfoDetailActivity;
import com.melnoto.palmtourism.ui.activity.TouristInformationActivity;
import com.melnoto.palmtourism.ui.activity.attractions.AttractionsDetailActivity;
import com.melnoto.palmtourism.ui.activity.comm.SearchActivity;
import com.melnoto.palmtourism.ui.activity.comm.WebActivity;
import com.melnoto.palmtourism.ui.activity.culturalinnovation.CulturalInnovationListActivity;
import com.melnoto.palmtourism.ui.activity.culture.CultureDetailActivity;
import com.melnoto.palmtourism.ui.activity.culture.CultureOneActivity;
import com.melnoto.palmtourism.ui.activity.loginreg.LoginActivity;
import com.melnoto.palmtourism.ui.activity.recommend.RecommendSettingActivity;
import com.melnoto.palmtourism.ui.activity.recommend.RecommendTravelListActivity;
import com.melnoto.palmtourism.ui.activity.recommend.fragment.RecommendSettingFragment;
import com.melnoto.palmtourism.ui.activity.tourism.RouteDetailActivity;
import com.melnoto.palmtourism.ui.activity.tourism.RoutePushActivity;
import com.melnoto.palmtourism.ui.activity.tourism.TourismListActivity;
import com.melnoto.palmtourism.ui.activity.tourism.route.RouteListActivity;
import com.melnoto.palmtourism.ui.activity.tourism.route.detail.RouteDetailActivityActivity;
import com.melnoto.palmtourism.ui.adapter.ChendDuListAdapter;
import com.melnoto.palmtourism.ui.fragment.ChenDuFragment;
import com.melnoto.palmtourism.ui.fragment.TourismListFragment;
import com.melnoto.palmtourism.util.ForWebMethons;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Routes, smart trip, player recommendations, tourism news, culture and events, from where the user reaches them. */
@RunWith(RobolectricTestRunner.class)
public class RoutesAndCultureTest {
    @Before
    public void setUp() throws Exception {
        AppHost.backend();
        AppHost.grant(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION);
        AppHost.accessKey();
        AppHost.routerContext();
    }

    private static Intent to(Class<?> c) {
        return new Intent(AppHost.app(), c);
    }

    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /**
     * Polls the text dump of the whole window until it contains s, for at most 8000. On failure it
     * prints the dump so the missing text can be compared with what was on screen, and it returns
     * false for the caller's assertion.
     */
    private static boolean shows(Activity a, String s) throws InterruptedException {
        boolean ok = AppHost.runUntil(() -> AppHost.dump(root(a)).contains(s), 8000);
        if (!ok) System.out.println("== " + a.getClass().getSimpleName() + " lacks " + s + "\n" + AppHost.dump(root(a)));
        return ok;
    }

    /** The first visible text view under v whose text is s (or contains it). */
    private static View find(View v, String s) {
        // A view that is not VISIBLE is skipped together with its whole subtree, so text on hidden
        // pages or collapsed panels is never matched.
        if (v.getVisibility() != View.VISIBLE) return null;
        // Matching uses contains and the search is depth-first in child order, so the first text
        // view holding s as a substring wins; for example, a route name also matches a longer
        // title that includes it.
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(s)) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), s);
                if (f != null) return f;
            }
        return null;
    }

    /** Waits for the list row under root showing s, taps it and opens the screen it started. */
    private static Activity tap(Activity a, View root, String s) throws Exception {
        // The row is looked up twice: once inside the poll to wait for it, then again to get the
        // view to click, since the poll only reports whether it exists.
        if (!AppHost.runUntil(() -> find(root, s) != null, 8000)) throw new AssertionError("no row " + s + "\n" + AppHost.dump(root(a)));
        View v = find(root, s);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        v.performClick();
        AppHost.run(300);
        return AppHost.next(a);
    }

    /** The intent among those started so far that opens the given screen. */
    private static Intent started(Class<?> type) {
        // Each intent taken from the queue is removed whether it matches or not, so earlier
        // non-matching starts are lost. Intents without a component are skipped, and null means
        // the queue ran out with no match.
        for (Intent i; (i = shadowOf(AppHost.app()).getNextStartedActivity()) != null; )
            if (i.getComponent() != null && type.getName().equals(i.getComponent().getClassName())) return i;
        return null;
    }

    /** The home page, tab 0 of the main screen. */
    private static View home(FragmentActivity main) {
        // Throws instead of returning null, so a missing home tab fails here rather than later as
        // a null view.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof ChenDuFragment) return f.getView();
        throw new AssertionError("no home tab");
    }

    /** The row of the given type of the home feed, scrolled into view. */
    private static View homeRow(FragmentActivity main, String type) throws Exception {
        // Polls up to 10000 because the feed fills asynchronously: it first waits for an adapter,
        // then looks for the first row whose type, turned into text, equals the given name, such
        // as ATTRACTIONS or PUSH.
        RecyclerView feed = home(main).findViewById(R.id.recy_list);
        // A one-element array carries the found row view out of the polling lambda.
        View[] row = {null};
        assertTrue(type, AppHost.runUntil(() -> {
            if (feed.getAdapter() == null) return false;
            List<ChenDuMode> rows = ((ChendDuListAdapter) feed.getAdapter()).getList();
            for (int i = 0; i < rows.size(); i++)
                if (type.equals(String.valueOf(rows.get(i).getType()))) {
                    // Scrolling does not bind the row at once, so findViewHolderForAdapterPosition
                    // may give null; the poll then returns false and repeats the scroll on its
                    // next round until the holder exists.
                    feed.scrollToPosition(i);
                    RecyclerView.ViewHolder h = feed.findViewHolderForAdapterPosition(i);
                    if (h != null) row[0] = h.itemView;
                    return h != null;
                }
            return false;
        }, 10000));
        return row[0];
    }

    /** Opens the "more" screen (home grid 更多) and taps the service of this name. */
    private static Activity fromMore(String name) throws Exception {
        Activity more = AppHost.start(to(MoreTypeActivity.class));
        RecyclerView sections = more.findViewById(R.id.recy_list);
        // Waits for the sections adapter, then scrolls to the last section, so services listed
        // near the bottom are bound as views before tap searches the whole window for the name.
        assertTrue(AppHost.runUntil(() -> sections.getAdapter() != null, 8000));
        sections.scrollToPosition(sections.getAdapter().getItemCount() - 1);
        return tap(more, root(more), name);
    }

    /** The `pt` bridge of a web page opened as the home rows open them. */
    private static ForWebMethons bridge() throws Exception {
        // Opens guide.html in WebActivity with an empty title, then takes the JavaScript interface
        // registered as pt on the Android WebView underlying the X5 view; tests call its methods
        // directly where a page script would.
        Activity page = AppHost.start(to(WebActivity.class).putExtra("url", AppHost.backend().url() + "/h5/guide.html").putExtra("title", ""));
        com.tencent.smtt.sdk.WebView x5 = page.findViewById(R.id.webview);
        return (ForWebMethons) shadowOf((android.webkit.WebView) x5.getView()).getJavascriptInterface("pt");
    }

    // Travel routes

    @Test
    public void routesFromTheHomeGridOpenTheirDetail() throws Exception {
        FragmentActivity main = (FragmentActivity) AppHost.start(to(MainActivity.class));
        // The ATTRACTIONS feed row holds a grid whose classic-route entry leads to
        // RouteListActivity.
        Activity list = tap(main, homeRow(main, "ATTRACTIONS").findViewById(R.id.attractions), "经典线路");
        assertTrue(list instanceof RouteListActivity);
        View search = FingerSteps.reach(list.findViewById(R.id.search));
        assertTrue(AppHost.dump(search).contains("搜索景区、酒店、美食"));
        // The search box on the list opens SearchActivity, while the list itself stays open for
        // the route checks below.
        search.performClick();
        assertTrue(AppHost.next(list) instanceof SearchActivity);
        RecyclerView routes = list.findViewById(R.id.recycler_route_list);
        assertTrue(shows(list, "熊猫基地+宽窄巷子经典一日游"));
        // Scrolling to position 1 binds the second route, so tap can find its title.
        routes.scrollToPosition(1);
        Activity detail = tap(list, routes, "都江堰+青城山两日游");
        assertTrue(detail instanceof RouteDetailActivityActivity);
        assertTrue(shows(detail, "都江堰+青城山两日游"));
        // the route's page, scrolled to, shows with a height of its own
        assertTrue(FingerSteps.reach(detail.findViewById(R.id.web_route_detail)).getHeight() > 0);
        FingerSteps.reach(detail.findViewById(R.id.btn_finish)).performClick();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void routeListFiltersByTravelType() throws Exception {
        Activity a = AppHost.start(to(RouteListActivity.class));
        RecyclerView routes = a.findViewById(R.id.recycler_route_list);
        assertTrue(shows(a, "熊猫基地+宽窄巷子经典一日游"));
        // Opening the travel filter and tapping the multi-day option narrows the list: a three-day
        // route appears and the one-day route is gone. The activity tap returns is not needed
        // here.
        FingerSteps.reach(a.findViewById(R.id.btn_travel_route)).performClick();
        tap(a, a.findViewById(R.id.recycler_travel_filter), "多日游");
        assertTrue(shows(a, "川西古镇茶乡三日游"));
        assertFalse(AppHost.dump(routes).contains("熊猫基地+宽窄巷子经典一日游"));
    }

    @Test
    public void deepLinksOpenTheirRouteAndCultureItem() throws Exception {
        // Each id comes in as the id query parameter of a palmtourism Uri set as intent data, with
        // no extras, so the screen has to take its item from the Uri for the title to show.
        assertTrue(shows(AppHost.start(to(RouteDetailActivityActivity.class).setData(Uri.parse("palmtourism://route?id=r2"))), "都江堰+青城山两日游"));
        assertTrue(shows(AppHost.start(to(CultureDetailActivity.class).setData(Uri.parse("palmtourism://culture?id=cu2"))), "成都博物馆"));
    }

    @Test
    public void bridgeOpensOneRouteListPerRouteType() throws Exception {
        // The bridge call only records a start of TourismListActivity, so the intent is found with
        // started and then launched explicitly.
        bridge().openTourismList();
        AppHost.run(200);
        Activity a = AppHost.start(started(TourismListActivity.class));
        assertTrue(shows(a, "多日游"));
        // Three TourismListFragment instances must exist; the first row of the visible news_list
        // then opens a route detail.
        int n = 0;
        for (Fragment x : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) if (x instanceof TourismListFragment) n++;
        assertEquals(3, n);
        RecyclerView rv = a.findViewById(R.id.news_list);
        assertTrue(AppHost.runUntil(() -> rv.getChildCount() > 0, 8000));
        rv.getChildAt(0).performClick();
        AppHost.run(300);
        assertTrue(AppHost.next(a) instanceof RouteDetailActivityActivity);
    }

    /** Screens nothing in the program opens: the route push list, the older route detail and recommendations, the settings twin. */
    @Test
    public void unreachedScreensWorkWhenStarted() throws Exception {
        assertTrue(shows(AppHost.start(to(RoutePushActivity.class)), "熊猫基地+宽窄巷子经典一日游"));
        assertTrue(shows(AppHost.start(to(RouteDetailActivity.class).putExtra("id", "r2")), "都江堰+青城山两日游"));
        Activity older = AppHost.start(to(RecommendActivity.class));
        assertTrue(shows(older, "亲子出游"));
        assertTrue(shows(older, "成都新增三条熊猫主题旅游线路"));
        Activity setting = AppHost.start(to(RecommendSettingActivity.class));
        // Picking the deep-travel preference without dates must stop at the date toast.
        setting.findViewById(R.id.btn_deep_travel).performClick();
        setting.findViewById(R.id.btn_recommend_next).performClick();
        assertTrue(AppHost.toast().contains("请选择游玩日期！"));
    }

    // Smart trip recommendation

    private static RecommendSettingFragment recommendTab(FragmentActivity main) throws Exception {
        // The CommonTabLayout's first child holds the tab views; clicking the third one (index 2)
        // must move main_viewPager to page 2, where the recommend fragment lives.
        ViewGroup tabs = (ViewGroup) ((CommonTabLayout) main.findViewById(R.id.tab)).getChildAt(0);
        tabs.getChildAt(2).performClick();
        AppHost.run(300);
        assertEquals(2, ((ViewPager) main.findViewById(R.id.main_viewPager)).getCurrentItem());
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof RecommendSettingFragment) return (RecommendSettingFragment) f;
        throw new AssertionError("no recommend tab");
    }

    /** Opens the calendar dialog of the tab and taps its first two selectable days. */
    private static void pickTwoDays(RecommendSettingFragment tab) throws Exception {
        // The first-day button opens the tab's calendar dialog, which the fragment exposes through
        // getDateDialog.
        tab.getView().findViewById(R.id.btn_travel_first_day).performClick();
        Dialog dialog = tab.getDateDialog();
        assertTrue(dialog.isShowing());
        ListView cal = dialog.findViewById(R.id.calendar_recommend);
        assertTrue(AppHost.runUntil(() -> cal.getAdapter() != null, 5000));
        List<View> days = new ArrayList<>();
        // Day views are collected from freshly built views of the first two months in the calendar
        // adapter; the second month is read only if the first gave fewer than two selectable days.
        for (int m = 0; m < 2 && days.size() < 2; m++) collectDays(cal.getAdapter().getView(m, null, cal), days);
        // Two taps pick the range, and the dialog must then close by itself.
        days.get(0).performClick();
        days.get(1).performClick();
        AppHost.run(200);
        assertFalse(dialog.isShowing());
    }

    /**
     * Walks the tree and keeps only leaf views that are enabled and have a click listener; groups
     * are never added even when clickable, so disabled or plain cells are left out.
     */
    private static void collectDays(View v, List<View> out) {
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collectDays(((ViewGroup) v).getChildAt(i), out);
        } else if (v.isEnabled() && v.hasOnClickListeners()) out.add(v);
    }

    @Test
    public void smartTripPlansTheChosenDaysWithSpotsFoodAndHotels() throws Exception {
        FragmentActivity main = (FragmentActivity) AppHost.start(to(MainActivity.class));
        RecommendSettingFragment tab = recommendTab(main);
        View page = tab.getView();
        pickTwoDays(tab);
        page.findViewById(R.id.btn_deep_travel).performClick();
        FingerSteps.tap(page.findViewById(R.id.btn_recommend_next));
        AppHost.run(300);
        Intent next = started(RecommendTravelListActivity.class);
        // With two days picked and the deep-travel preference, the started list intent carries day
        // "2" and type "1" as strings.
        assertEquals("2", next.getStringExtra("day"));
        assertEquals("1", next.getStringExtra("type"));
        Activity list = AppHost.start(next);
        // The first day shows a spot, a restaurant and a hotel. The day list holds one row per
        // day, two here, and scrolling to the second row shows that day's own spot.
        assertTrue(shows(list, "成都-成都大熊猫繁育研究基地"));
        assertTrue(shows(list, "钟水饺（春熙路店）"));
        assertTrue(shows(list, "宽窄巷子精品酒店"));
        RecyclerView days = list.findViewById(R.id.recycler_list);
        assertEquals(2, days.getAdapter().getItemCount());
        days.scrollToPosition(1);
        assertTrue(shows(list, "都江堰景区"));
    }

    @Test
    public void smartTripAsksForDatesThenForAPreference() throws Exception {
        FragmentActivity main = (FragmentActivity) AppHost.start(to(MainActivity.class));
        RecommendSettingFragment tab = recommendTab(main);
        View page = tab.getView();
        // Pressing next without dates gives the choose-date toast. With dates but no preference it
        // gives the choose-scenic toast, and in neither case may the list screen start.
        page.findViewById(R.id.btn_recommend_next).performClick();
        assertTrue(AppHost.toast().contains(main.getString(R.string.string_choose_out_date)));
        pickTwoDays(tab);
        page.findViewById(R.id.btn_recommend_next).performClick();
        assertTrue(AppHost.toast().contains(main.getString(R.string.string_choose_scenic_first)));
        // started drains every recorded start and returns null when none of them is the list
        // screen.
        assertNull(started(RecommendTravelListActivity.class));
    }

    // Player recommendations

    @Test
    public void playerRecommendationsFromTheHomeRowOpenTheirPage() throws Exception {
        FragmentActivity main = (FragmentActivity) AppHost.start(to(MainActivity.class));
        // The PUSH feed row's more button opens RecommendOneActivity, whose news rows open web
        // pages.
        homeRow(main, "PUSH").findViewById(R.id.iv_recommend_more).performClick();
        Activity a = AppHost.next(main);
        assertTrue(a instanceof RecommendOneActivity);
        assertTrue(tap(a, a.findViewById(R.id.news_list), "成都新增三条熊猫主题旅游线路") instanceof WebActivity);
    }

    // Tourism news

    @Test
    public void tourismNewsFromTheHomeRowListsNewsAndLiveVideos() throws Exception {
        FragmentActivity main = (FragmentActivity) AppHost.start(to(MainActivity.class));
        // The TOURISMINFORMATION feed row is clicked as a whole rather than through a child
        // button.
        homeRow(main, "TOURISMINFORMATION").performClick();
        Activity a = AppHost.next(main);
        assertTrue(a instanceof TouristInformationActivity);
        RecyclerView news = a.findViewById(R.id.news_list);
        Activity web = tap(a, news, "春季赏花指南");
        assertTrue(web instanceof WebActivity);
        // A news row opens WebActivity with that item's page url.
        assertTrue(web.getIntent().getStringExtra("url").endsWith("/h5/n2.html"));
        // The more-video start is checked through started, which only reads the queue and does not
        // launch NewChengDuLiveListActivity.
        a.findViewById(R.id.btn_more_video).performClick();
        AppHost.run(300);
        assertNotNull(started(NewChengDuLiveListActivity.class));
        // The list mixes kinds of rows. After scrolling to the end, a route row opens the route
        // detail with id r3 and a scenic row opens the attraction detail with id s6, each passed
        // as the id extra.
        news.scrollToPosition(news.getAdapter().getItemCount() - 1);
        Activity route = tap(a, news, "线路推荐：三国文化寻踪一日游");
        assertTrue(route instanceof RouteDetailActivityActivity);
        assertEquals("r3", route.getIntent().getStringExtra("id"));
        Activity scenic = tap(a, news, "景区推荐：街子古镇");
        assertTrue(scenic instanceof AttractionsDetailActivity);
        assertEquals("s6", scenic.getIntent().getStringExtra("id"));
    }

    @Test
    public void newsDetailFromTheBridgeShowsCommentsAndTakesRepliesOnceLoggedIn() throws Exception {
        // Clearing the shared user info logs the user out for this test.
        Statices.INSTANCE.setUserInfoMode(null);
        // openAttractions with a news id and page url starts TouristInfoDetailActivity, which must
        // show the news title and its existing comment.
        bridge().openAttractions("n1", AppHost.backend().url() + "/h5/n1.html");
        AppHost.run(200);
        Activity d = AppHost.start(started(TouristInfoDetailActivity.class));
        assertTrue(shows(d, "成都新增三条熊猫主题旅游线路"));
        assertTrue(shows(d, "已收藏，五一就去！"));
        FingerSteps.reach(d.findViewById(R.id.input_comment));
        ((RecyclerView) d.findViewById(R.id.comment_list)).getChildAt(0).findViewById(R.id.view).performClick();
        AppHost.run(100);
        // The first comment row's view, clicked above, opens the reply dialog; the same dialog is
        // kept and reused across the login below.
        Dialog reply = AppHost.dialog();
        // Sending empty gives the empty-comment toast, and sending text while logged out starts
        // LoginActivity instead. After AppHost.login the same dialog sends successfully, and the
        // backend's comments data holds the text.
        reply.findViewById(R.id.send).performClick();
        assertTrue(AppHost.toast().contains(d.getString(R.string.commentisnull)));
        ((TextView) reply.findViewById(R.id.inoutcomment_content)).setText("五一见");
        reply.findViewById(R.id.send).performClick();
        assertNotNull(started(LoginActivity.class));
        AppHost.login();
        reply.findViewById(R.id.send).performClick();
        assertTrue(AppHost.runUntil(() -> AppHost.toast().contains(d.getString(R.string.commentsuccess)), 8000));
        assertTrue(AppHost.backend().data("comments").contains("五一见"));
    }

    // Culture

    @Test
    public void cultureFromMoreOpensItsDetailAndCollectsItOnceLoggedIn() throws Exception {
        // Logged out, the first collect tap must start LoginActivity and leave store unselected;
        // after login, the second tap selects it once the backend answers.
        Statices.INSTANCE.setUserInfoMode(null);
        Activity list = fromMore("文化");
        assertTrue(list instanceof CultureOneActivity);
        Activity d = tap(list, list.findViewById(R.id.news_list), "蜀锦织造技艺");
        assertTrue(d instanceof CultureDetailActivity);
        assertTrue(shows(d, "国家级非物质文化遗产"));
        FingerSteps.reach(d.findViewById(R.id.store)).performClick();
        assertTrue(AppHost.runUntil(() -> started(LoginActivity.class) != null, 8000));
        assertFalse(d.findViewById(R.id.store).isSelected());
        AppHost.login();
        d.findViewById(R.id.store).performClick();
        assertTrue(AppHost.runUntil(() -> d.findViewById(R.id.store).isSelected(), 8000));
        // The favourites record is matched as raw JSON text, so fromObjectId and title must be
        // adjacent and in that order.
        assertTrue(AppHost.backend().data("favourites").contains("\"fromObjectId\":\"cu1\",\"title\":\"蜀锦织造技艺\""));
    }

    @Test
    public void culturalMapFromMoreListsShopsByType() throws Exception {
        Activity a = fromMore("文创地图");
        assertTrue(a instanceof CulturalInnovationListActivity);
        View list = a.findViewById(R.id.recy_list);
        // The all filter lists the first shop, and showhide is clicked before the second shop is
        // expected. The museum filter then drops the first shop but keeps the second, and the game
        // filter leaves no match, shown through the nodata view.
        FingerSteps.reach(a.findViewById(R.id.type_all)).performClick();
        assertTrue(shows(a, "蜀锦织绣博物馆文创店"));
        a.findViewById(R.id.showhide).performClick();
        assertTrue(shows(a, "金沙遗址博物馆文创中心"));
        a.findViewById(R.id.type_bwg).performClick();
        assertTrue(AppHost.runUntil(() -> !AppHost.dump(list).contains("蜀锦织绣博物馆文创店"), 8000));
        assertTrue(shows(a, "金沙遗址博物馆文创中心"));
        a.findViewById(R.id.type_game).performClick();
        assertTrue(AppHost.runUntil(() -> a.findViewById(R.id.nodata).getVisibility() == View.VISIBLE, 8000));
    }

    // Events

    @Test
    public void eventsFromMoreOpenTheirPage() throws Exception {
        Activity a = fromMore("文旅活动");
        assertTrue(a instanceof ActivitysActivity);
        // one back arrow: the title bar's; the layout's own sits in the top bar the screen hides
        assertFalse(a.findViewById(R.id.back).isShown());
        Activity page = tap(a, a.findViewById(R.id.recy_list), "锦里民俗庙会");
        assertTrue(page instanceof WebActivity);
        String url = page.getIntent().getStringExtra("url");
        // The event page url is the backend's ac1.html; the test fetches it directly over
        // java.net.URL and checks that the served HTML has the event's h1, independent of the
        // WebView.
        assertEquals(AppHost.backend().url() + "/h5/ac1.html", url);
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8).contains("<h1>锦里民俗庙会</h1>"));
        }
        // The back arrow held in the activity's backto_img field must finish the screen.
        FingerSteps.reach(((ActivitysActivity) a).backto_img).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void eventFoundBySearchShowsAndCountsTheView() throws Exception {
        FragmentActivity main = (FragmentActivity) AppHost.start(to(MainActivity.class));
        // The home search line opens SearchActivity; setting the query text, with no submit step,
        // must be enough for the results list to show the event.
        home(main).findViewById(R.id.search_line).performClick();
        Activity search = AppHost.next(main);
        assertTrue(search instanceof SearchActivity);
        ((TextView) search.findViewById(R.id.searchTitle)).setText("锦里");
        Activity d = tap(search, search.findViewById(R.id.recy_list), "锦里民俗庙会");
        // A search result for the event opens ActivityDetailActivity, not the web page the events
        // list opens.
        assertTrue(d instanceof ActivityDetailActivity);
        assertTrue(shows(d, "锦里民俗庙会"));
        assertEquals("锦里民俗庙会", ((TextView) FingerSteps.reach(d.findViewById(R.id.news_title))).getText().toString());
        // the page asks for the event and counts the view at once, so it shows 320 or, when the count comes first, 321
        String read = ((TextView) FingerSteps.reach(d.findViewById(R.id.read))).getText().toString();
        assertTrue(read, read.matches("32[01] 浏览"));
        // the body takes the rest of the page below them (Robolectric's WebView keeps no frame, so its measure is checked)
        View body = d.findViewById(R.id.webview);
        assertTrue(body.getMeasuredWidth() > 0 && body.getMeasuredHeight() > 0);
        // The backend's activities data must reach a readCount of 321 within 5000, one more than
        // the 320 the page may first show.
        backend.BackendServer b = AppHost.backend();
        assertTrue(AppHost.runUntil(() -> b.data("activities").contains("\"readCount\":321"), 5000));
        // opened again, it shows that view counted (and this one too, when its count comes first)
        Activity again = AppHost.start(d.getIntent());
        assertTrue(AppHost.runUntil(() -> ((TextView) again.findViewById(R.id.read)).getText().toString().matches("32[12] 浏览"), 8000));
    }
}
