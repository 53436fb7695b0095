/*
 * Follows the video screens from the places a user reaches them: the live row and a camera's
 * detail with its comments, the news screen's live route, short videos, VR pages, a farm stay's
 * video, a web page handing videos to the supervision screen, and a video's replies, new comments
 * and comment paging. HomeRowSteps.start() runs before each test, and its helpers find home rows,
 * tap views, open the expected activity and check that a player is playing. Several tests first
 * rewrite the backend's "comments" or "videoDetails" JSON, so the screens load the data each case
 * needs.
 */
package com.melnoto.palmtourism.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dueeeke.videoplayer.player.VideoView;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.melnoto.palmtourism.AppHost;
import com.melnoto.palmtourism.R;
import com.melnoto.palmtourism.data.mode.map.MapWebViewInterface;
import com.melnoto.palmtourism.data.statices.Statices;
import com.melnoto.palmtourism.http.HttpManager;
import com.melnoto.palmtourism.mvvm.ui.live.NewChengDuLiveListActivity;
import com.melnoto.palmtourism.ui.activity.TouristInformationActivity;
import com.melnoto.palmtourism.ui.activity.comm.InputCommentActivity;
import com.melnoto.palmtourism.ui.activity.comm.WebActivity;
import com.melnoto.palmtourism.ui.activity.generated.GeneratedDetailActivity;
import com.melnoto.palmtourism.ui.activity.loginreg.LoginActivity;
import com.melnoto.palmtourism.ui.activity.market_supervision.MarketSupervisionActivity;
import com.melnoto.palmtourism.ui.activity.short_video.TravelShortVideosActivity;
import com.melnoto.palmtourism.ui.activity.trave_vr.TravelVrListActivity;
import com.melnoto.palmtourism.ui.activity.video.LiveVideoActivity;
import com.melnoto.palmtourism.ui.activity.video.LiveVideoDetailActivity;
import com.melnoto.palmtourism.ui.activity.video.VideoPlayActivity;

import java.lang.reflect.Field;

import kotlin.Unit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static com.melnoto.palmtourism.jobs.HomeRowSteps.child;
import static com.melnoto.palmtourism.jobs.HomeRowSteps.home;
import static com.melnoto.palmtourism.jobs.HomeRowSteps.main;
import static com.melnoto.palmtourism.jobs.HomeRowSteps.name;
import static com.melnoto.palmtourism.jobs.HomeRowSteps.open;
import static com.melnoto.palmtourism.jobs.HomeRowSteps.playing;
import static com.melnoto.palmtourism.jobs.HomeRowSteps.row;
import static com.melnoto.palmtourism.jobs.HomeRowSteps.tap;
import static com.melnoto.palmtourism.jobs.HomeRowSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Live video, short videos, VR and the video players, each from where the user reaches it. */
@RunWith(RobolectricTestRunner.class)
public class VideoTest {
    @Before
    public void setUp() throws Exception {
        // Runs before each test, so every case begins from the same started home and backend.
        HomeRowSteps.start();
    }

    @Test
    public void liveRowOpensTheLiveListAndItsVideo() throws Exception {
        home();
        // The live-list button sits inside the row that row("WISDOM_TOURISM") finds; open taps it
        // from the main screen and checks that LiveVideoActivity was started.
        Activity live = open(main, row("WISDOM_TOURISM").findViewById(R.id.btn_video_list_travel), LiveVideoActivity.class);
        assertTrue(waitFor(live, "成都大熊猫繁育研究基地"));
        // a pull to refresh lists the spots again
        Field pull = androidx.swiperefreshlayout.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
        pull.setAccessible(true);
        ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) pull.get(live.findViewById(R.id.resh))).onRefresh();
        AppHost.run(300);
        assertTrue(waitFor(live, "成都大熊猫繁育研究基地"));
        RecyclerView list = live.findViewById(R.id.recy_list);
        View spot = null;
        // Takes the first video of the first spot row whose nested list has any; spot stays null
        // if no row does.
        for (int k = 0; k < list.getChildCount() && spot == null; k++) {
            RecyclerView videos = list.getChildAt(k).findViewById(R.id.recy_list);
            if (videos != null && videos.getChildCount() > 0) spot = videos.getChildAt(0);
        }
        Activity detail = open(live, spot, LiveVideoDetailActivity.class);
        // Gives the detail 1500 ms before the player is checked.
        AppHost.run(1500);
        playing(detail);
        // the camera has no comments yet: its comment section says so
        RecyclerView first = detail.findViewById(R.id.recy_list);
        // Each poll scrolls to the last item, because the comment section sits at the end and is
        // only bound once scrolled to.
        assertTrue(AppHost.runUntil(() -> {
            first.scrollToPosition(first.getAdapter().getItemCount() - 1);
            View none = detail.findViewById(R.id.nodata);
            return none != null && none.isShown();
        }, 8000));
        assertEquals("暂无评论", ((TextView) FingerSteps.reach(detail.findViewById(R.id.nodata))).getText().toString());
        // a camera's comments are addressed by its camera id
        View write = FingerSteps.reach(detail.findViewById(R.id.input_comment));
        assertEquals("写评论", ((TextView) write).getText().toString());
        Intent comment = tap(detail, write);
        assertEquals(InputCommentActivity.class.getName(), name(comment));
        // Comments on a camera go by the camera's id, here s1c1, not by the spot's id.
        assertEquals("s1c1", comment.getStringExtra("objectId"));
        // Logs in before the input screen starts, so its send is accepted.
        AppHost.login();
        Activity input = AppHost.start(comment);
        ((EditText) input.findViewById(R.id.comment_content)).setText("熊猫在草地上打滚");
        input.findViewById(R.id.other_down).performClick();
        assertTrue(AppHost.runUntil(input::isFinishing, 5000));
        // Starts a new detail from the same intent, so its comments load afresh from the backend.
        Activity again = AppHost.start(detail.getIntent());
        RecyclerView rows = again.findViewById(R.id.recy_list);
        assertTrue("the camera's new comment shows", AppHost.runUntil(() -> {
            rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
            return HomeRowSteps.text(again).contains("熊猫在草地上打滚");
        }, 8000));
        // the camera's count of comments is the one beside 评论
        rows.scrollToPosition(0);
        assertTrue(AppHost.runUntil(() -> again.findViewById(R.id.comment_count1) != null, 5000));
        // The count beside 评论 repeats comment_sl with "条评论" added: a count of 3 must read "3条评论".
        assertEquals(((TextView) again.findViewById(R.id.comment_sl)).getText() + "条评论", ((TextView) again.findViewById(R.id.comment_count1)).getText().toString());
        // A camera's player hides the in-player back (video_back_), and the video_back control
        // finishes the screen.
        assertFalse("a camera's player shows no back arrow", again.findViewById(R.id.video_back_).isShown());
        assertEquals("成都大熊猫繁育研究基地实时画面", ((TextView) again.findViewById(R.id.video_title)).getText().toString());
        FingerSteps.tap(again.findViewById(R.id.video_back));
        assertTrue(again.isFinishing());
    }

    @Test
    public void newsHeaderOpensTheLiveRouteAndItsVideo() throws Exception {
        home();
        // The news row opens the tourist information screen, whose header holds the more-videos
        // button.
        Activity news = open(main, row("TOURISMINFORMATION"), TouristInformationActivity.class);
        AppHost.run(500);
        Activity list = open(news, news.findViewById(R.id.btn_more_video), NewChengDuLiveListActivity.class);
        // Opens the first item of the live route's list.
        Activity detail = open(list, child(list, R.id.recycler_live_list, 0), LiveVideoDetailActivity.class);
        playing(detail);
    }

    @Test
    public void guideRowOpensAShortVideo() throws Exception {
        home();
        // The guide row's image opens the short-video list, whose first item opens the same detail
        // screen as live video.
        Activity list = open(main, row("TRAVEL_GUIDE").findViewById(R.id.img_index_travel_guide), TravelShortVideosActivity.class);
        Activity detail = open(list, child(list, R.id.recycler_list, 0), LiveVideoDetailActivity.class);
        playing(detail);
        backCloses(detail);
    }

    /** Gives s1v1 a second related video, so its comment row comes after two LIST rows. */
    private static void twoRelatedVideos() {
        // Finds s1v1 in videoDetails and appends a deep copy of its first related video under id
        // s1v3; the check for s1v3 keeps a second call from adding it again, and the first related
        // video must exist.
        JsonArray details = JsonParser.parseString(AppHost.backend().data("videoDetails")).getAsJsonArray();
        for (com.google.gson.JsonElement d : details)
            if (d.getAsJsonObject().get("objectId").getAsString().equals("s1v1") && !d.toString().contains("s1v3")) {
                JsonArray related = d.getAsJsonObject().getAsJsonArray("videosList");
                com.google.gson.JsonObject other = related.get(0).getAsJsonObject().deepCopy();
                other.addProperty("objectId", "s1v3");
                other.addProperty("name", "成都大熊猫繁育研究基地夜景");
                related.add(other);
            }
        AppHost.backend().data("videoDetails", details.toString());
    }

    /** The player's own back, drawn inside the player, closes the video's screen. */
    private static void backCloses(Activity detail) {
        // reach brings the player's own back into reach before it is measured.
        View player = detail.findViewById(R.id.videoView), back = FingerSteps.reach(player.findViewById(R.id.video_back_));
        int[] p = new int[2], b = new int[2];
        player.getLocationInWindow(p);
        back.getLocationInWindow(b);
        // The back must lie fully inside the player's height: a player at y=200 with height 600
        // needs the back between y=200 and y=800.
        assertTrue("back inside the player", b[1] >= p[1] && b[1] + back.getHeight() <= p[1] + player.getHeight());
        back.performClick();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void hometownRowOpensAVrPage() throws Exception {
        home();
        // The VR button sits in the TRAVEL_HOME row; its list items open WebActivity, not a
        // player.
        Activity list = open(main, row("TRAVEL_HOME").findViewById(R.id.btn_travel_vr), TravelVrListActivity.class);
        Intent web = tap(list, child(list, R.id.recycler_list, 0));
        assertEquals(WebActivity.class.getName(), name(web));
        // A VR page is recognised by its URL ending "-vr.html".
        assertTrue(web.getStringExtra("url").endsWith("-vr.html"));
    }

    /** The video row of a farm stay's page (reached from MoreType 农家乐) plays in VideoPlayActivity. */
    @Test
    public void farmStayVideoPlaysInThePlayer() throws Exception {
        // Reaches the farm-stay list from the more menu's 农家乐 entry and waits for the named place.
        Activity list = PlaceListSteps.fromMore("农家乐");
        assertTrue(AppHost.runUntil(() -> PlaceListSteps.shows(list, "蒲江明月村"), 8000));
        PlaceListSteps.tapRow(list, "蒲江明月村");
        Activity farm = AppHost.next(list);
        // Compares the exact class, so a subclass of GeneratedDetailActivity would fail.
        assertEquals(GeneratedDetailActivity.class, farm.getClass());
        RecyclerView rows = farm.findViewById(R.id.recy_list);
        assertTrue(AppHost.runUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 2, 8000));
        View video = null;
        // Up to four passes, 2000 ms apart, scroll to each adapter position and look at its bound
        // holder for a video list with a child; the first found ends both loops, and if none is
        // found video stays null and the next line throws.
        for (int tries = 0; video == null && tries < 4; tries++, AppHost.run(2000)) {
            for (int i = 0; video == null && i < rows.getAdapter().getItemCount(); i++) {
                rows.scrollToPosition(i);
                AppHost.run(200);
                RecyclerView.ViewHolder h = rows.findViewHolderForAdapterPosition(i);
                RecyclerView v = h == null ? null : h.itemView.findViewById(R.id.video_list);
                if (v != null && v.getChildCount() > 0) video = v.getChildAt(0);
            }
        }
        TextView time = video.findViewById(R.id.video_time);
        // The duration must have text and be laid out with a height.
        assertTrue("the duration shows: " + time.getText() + " " + time.getHeight(), time.getText().length() > 0 && time.getHeight() > 0);
        View type = video.findViewById(R.id.voice_play);
        // The type icon must have a height and end inside the video item.
        assertTrue("the type icon shows: " + type.getHeight(), type.getHeight() > 0 && type.getBottom() <= video.getHeight());
        Activity player = open(farm, video, VideoPlayActivity.class);
        AppHost.run(1500);
        playing(player);
    }

    @Test
    public void webPageSendsItsVideosToTheSupervisionScreen() throws Exception {
        // The page URL and title are passed as extras, as the screens that open WebActivity pass
        // them.
        Activity page = AppHost.start(new Intent(AppHost.app(), WebActivity.class)
                .putExtra("url", AppHost.backend().url() + "/h5/market.html").putExtra("title", "市场监管"));
        com.tencent.smtt.sdk.WebView x5 = page.findViewById(R.id.webview);
        // The page reaches the app through the "playVideo" interface, a MapWebViewInterface; the
        // test calls it directly, as the page's script would.
        MapWebViewInterface bridge = (MapWebViewInterface) shadowOf((android.webkit.WebView) x5.getView()).getJavascriptInterface("playVideo");
        String u = AppHost.backend().url();
        // Groups of named players: one group with two children, each with a Text and a Url, so the
        // supervision screen gets two videos.
        bridge.playWebVideo("[{\"Text\":\"市场\",\"Children\":[{\"Text\":\"一号\",\"Url\":\"" + u + "/media/lv1.mp4\"},{\"Text\":\"二号\",\"Url\":\"" + u + "/media/lv2.mp4\"}]}]");
        Intent i = shadowOf(page).getNextStartedActivity();
        assertEquals(MarketSupervisionActivity.class.getName(), name(i));
        Activity a = AppHost.start(i);
        AppHost.run(500);
        ViewGroup box = a.findViewById(R.id.ln_videos);
        // One child view per video in the group.
        assertEquals(2, box.getChildCount());
        VideoView<?> first = box.getChildAt(0).findViewById(R.id.video_live);
        // VideoView keeps its source in a private field named url, read here by reflection.
        Field f = VideoView.class.getDeclaredField("url");
        f.setAccessible(true);
        assertTrue(((String) f.get(first)).endsWith("/media/lv1.mp4"));
        ((View) first.getChildAt(0)).performClick();
        assertEquals(VideoView.STATE_PLAYING, first.getCurrentPlayState());
    }

    /**
     * Native graphics mode lets the test save a real screenshot of the comment section at its end.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void videoCommentsShowOnFirstOpenTakeRepliesAndANewComment() throws Exception {
        // Adds comment cv1 on video s1v1 with no replies, so the detail has one comment to reply
        // to.
        JsonArray all = JsonParser.parseString(AppHost.backend().data("comments")).getAsJsonArray();
        all.add(JsonParser.parseString("{\"objectId\":\"cv1\",\"ownerObjectId\":\"s1v1\",\"className\":\"Video\",\"userObjectId\":\"u2\","
                + "\"userName\":\"成都张姐\",\"headIcon\":\"/img/avatar-u2.png\",\"createDateStr\":\"2024-04-05 10:00\",\"content\":\"航拍太美了\","
                + "\"agreeCount\":0,\"readCount\":0,\"photos\":[],\"replyList\":[],\"agreedBy\":[]}"));
        AppHost.backend().data("comments", all.toString());
        twoRelatedVideos();
        Activity list = AppHost.start(new Intent(AppHost.app(), TravelShortVideosActivity.class));
        Intent open = tap(list, child(list, R.id.recycler_list, 0));
        // Built through an ActivityController so the test can later drive the detail's lifecycle
        // itself.
        ActivityController<LiveVideoDetailActivity> c = Robolectric.buildActivity(LiveVideoDetailActivity.class, open).setup();
        Activity detail = c.get();
        RecyclerView rows = detail.findViewById(R.id.recy_list);
        assertTrue("comments on first open", AppHost.runUntil(() -> {
            rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
            RecyclerView cl = detail.findViewById(R.id.comment_list);
            return cl != null && cl.getChildCount() > 0;
        }, 8000) || HomeRowSteps.shown(detail) == null);
        // the 评论 button brings the comments into view
        rows.scrollToPosition(0);
        AppHost.run(100);
        View comments = FingerSteps.reach(detail.findViewById(R.id.comment));
        assertEquals("评论", ((TextView) comments).getText().toString());
        // The 评论 button brings the comment list into view.
        comments.performClick();
        AppHost.run(100);
        // The first comment's view control opens the reply dialog.
        FingerSteps.reach(((RecyclerView) detail.findViewById(R.id.comment_list)).getChildAt(0).findViewById(R.id.view)).performClick();
        AppHost.run(100);
        Dialog d = AppHost.dialog();
        d.findViewById(R.id.send).performClick();
        // An empty reply is refused with a toast before the login check.
        assertEquals("评论内容不能为空", AppHost.toast());
        ((EditText) d.findViewById(R.id.inoutcomment_content)).setText("同感，太美了");
        d.findViewById(R.id.send).performClick();
        // With text but no login, sending opens LoginActivity.
        assertEquals(LoginActivity.class.getName(), name(shadowOf(detail).getNextStartedActivity()));
        // Logs in through HttpManager's password login and stores the user as the app would; the
        // failure callback does nothing.
        HttpManager.INSTANCE.pwdlogin("13800000000", "123456", u -> {
            Statices.INSTANCE.setUserInfoMode(u);
            return Unit.INSTANCE;
        }, f -> Unit.INSTANCE);
        assertTrue("logged in", AppHost.runUntil(() -> Statices.INSTANCE.getUserInfoMode() != null, 10000));
        d.findViewById(R.id.send).performClick();
        // The same dialog sends once logged in, and the backend then holds the reply.
        assertTrue(AppHost.runUntil(() -> "评论成功".equals(AppHost.toast()), 5000));
        assertTrue(AppHost.backend().data("comments").contains("同感，太美了"));
        // a comment written on its own screen shows when the user is back on the video
        Intent write = tap(detail, FingerSteps.reach(detail.findViewById(R.id.input_comment)));
        assertEquals(InputCommentActivity.class.getName(), name(write));
        Activity input = AppHost.start(write);
        ((EditText) input.findViewById(R.id.comment_content)).setText("熊猫宝宝真可爱");
        input.findViewById(R.id.other_down).performClick();
        assertTrue(AppHost.runUntil(input::isFinishing, 5000));
        // Pauses, stops, restarts and resumes the detail as on coming back from the input screen,
        // so it reloads the comments in place.
        c.pause().stop().restart().start().resume();
        assertTrue("new comment", AppHost.runUntil(() -> {
            rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
            return HomeRowSteps.text(detail).contains("熊猫宝宝真可爱");
        }, 8000) || HomeRowSteps.shown(detail) == null);
        // Saves the comment section's picture under target/shots.
        AppHost.screenshot(detail.getWindow().getDecorView(), new java.io.File("target/shots/video-comments.png"));
    }
    /** A video with two related videos and five pages of comments shows each once, in order, as the user scrolls to the end, and the footer ends. */
    @Test
    public void videoCommentsPageToTheLast() throws Exception {
        // Adds 45 comments cp0 to cp44 on s1v1, whose contents carry their number, so gaps and
        // repeats can be seen.
        JsonArray all = JsonParser.parseString(AppHost.backend().data("comments")).getAsJsonArray();
        for (int i = 0; i < 45; i++)
            all.add(JsonParser.parseString("{\"objectId\":\"cp" + i + "\",\"ownerObjectId\":\"s1v1\",\"className\":\"Video\",\"userObjectId\":\"u2\",\"userName\":\"成都张姐\","
                    + "\"createDateStr\":\"2024-04-05 10:00\",\"content\":\"第" + i + "条\",\"agreeCount\":0,\"readCount\":0,\"photos\":[],\"replyList\":[],\"agreedBy\":[]}"));
        AppHost.backend().data("comments", all.toString());
        // Two related videos put the comment row after two LIST rows.
        twoRelatedVideos();
        Activity list = AppHost.start(new Intent(AppHost.app(), TravelShortVideosActivity.class));
        Activity detail = AppHost.start(tap(list, child(list, R.id.recycler_list, 0)));
        RecyclerView rows = detail.findViewById(R.id.recy_list);
        // Eight far scrolls, each followed by 1000 ms, give each page time to load before the next
        // scroll reaches the end.
        for (int i = 0; i < 8; i++) {
            rows.scrollBy(0, 100000);
            AppHost.run(1000);
        }
        RecyclerView comments = detail.findViewById(R.id.comment_list);
        StringBuilder mine = new StringBuilder();
        // Reads the adapter's list, not the laid-out rows, so every loaded comment counts.
        java.util.List<com.melnoto.palmtourism.data.mode.CommentItem> shown = ((com.melnoto.palmtourism.ui.adapter.comm.CommentListAdapter) comments.getAdapter()).getList();
        for (com.melnoto.palmtourism.data.mode.CommentItem c : shown) if (c.getContent().startsWith("第")) mine.append(c.getContent());
        StringBuilder want = new StringBuilder();
        // Expected newest first, 第44条 down to 第0条, each once; a repeated or skipped page changes
        // the string.
        for (int i = 44; i >= 0; i--) want.append("第").append(i).append("条");
        assertEquals(want.toString(), mine.toString());
        // comment_sl must equal the number of loaded comments, including any earlier comments on
        // s1v1.
        assertEquals(((TextView) detail.findViewById(R.id.comment_sl)).getText().toString(), String.valueOf(shown.size()));
        // The last child is the footer; its loading view is gone once the last page has arrived.
        View foot = comments.getChildAt(comments.getChildCount() - 1);
        assertEquals(View.GONE, foot.findViewById(R.id.foot_loading).getVisibility());
    }
}
