package com.melnoto.palmtourism.jobs;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melnoto.palmtourism.AppHost;
import com.melnoto.palmtourism.R;
import com.melnoto.palmtourism.http.HttpManager;
import com.melnoto.palmtourism.mvvm.ui.live.NewChengDuLiveListActivity;
import com.melnoto.palmtourism.ui.activity.comm.WebActivity;
import com.melnoto.palmtourism.ui.activity.market_supervision.MarketSupervisionActivity;
import com.melnoto.palmtourism.ui.activity.short_video.TravelShortVideosActivity;
import com.melnoto.palmtourism.ui.activity.trave_vr.TravelVrListActivity;
import com.melnoto.palmtourism.ui.activity.video.LiveVideoActivity;
import com.melnoto.palmtourism.ui.activity.video.LiveVideoDetailActivity;
import com.melnoto.palmtourism.ui.activity.video.VideoPlayActivity;
import com.dueeeke.videoplayer.player.VideoView;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import java.lang.reflect.Field;

import kotlin.Unit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J23: live video, short videos, VR, the video player screens. */
@RunWith(RobolectricTestRunner.class)
public class Issue13VideoTest {
    @Before
    public void setUp() throws Exception {
        AppHost.backend();
        AppHost.grant(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION);
        connect();
    }

    /** As the start screen does: the server address, then the access key. */
    static void connect() throws Exception {
        boolean[] key = {false};
        HttpManager.INSTANCE.getServerUrl(() -> {
            HttpManager.INSTANCE.soskey(AppHost.app(), () -> {
                key[0] = true;
                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        }, () -> Unit.INSTANCE);
        assertTrue("access key", AppHost.runUntil(() -> key[0], 5000));
    }

    static Activity open(Class<?> type, Object... extras) throws Exception {
        Intent i = new Intent(AppHost.app(), type);
        for (int k = 0; k < extras.length; k += 2) {
            Object v = extras[k + 1];
            if (v instanceof Integer) i.putExtra((String) extras[k], (Integer) v);
            else i.putExtra((String) extras[k], (String) v);
        }
        return AppHost.start(i);
    }

    static int count(Activity a, int list) throws Exception {
        RecyclerView r = a.findViewById(list);
        AppHost.runUntil(() -> r.getAdapter() != null && r.getAdapter().getItemCount() > 1, 5000);
        return r.getAdapter() == null ? 0 : r.getAdapter().getItemCount();
    }

    static String url(GSYVideoPlayer p) throws Exception {
        Field f = GSYVideoPlayer.class.getDeclaredField("mUrl");
        f.setAccessible(true);
        return (String) f.get(p);
    }

    static void playing(Activity a) throws Exception {
        GSYVideoPlayer p = a.findViewById(R.id.videoView);
        AppHost.runUntil(() -> p.getCurrentPlayer().getCurrentState() == GSYVideoPlayer.CURRENT_STATE_PLAYING, 3000);
        System.out.println(AppHost.dump(a.getWindow().getDecorView()));
        assertTrue("url " + url(p), url(p) != null && url(p).endsWith(".mp4"));
        assertEquals(GSYVideoPlayer.CURRENT_STATE_PLAYING, p.getCurrentPlayer().getCurrentState());
    }

    @Test
    public void newLiveListOpensTheLiveVideo() throws Exception {
        Activity list = open(NewChengDuLiveListActivity.class);
        assertTrue(count(list, R.id.recycler_live_list) >= 1);
        System.out.println(AppHost.dump(list.getWindow().getDecorView()));
        RecyclerView rows = list.findViewById(R.id.recycler_live_list);
        rows.getChildAt(0).performClick();
        Activity detail = AppHost.next(list);
        assertTrue(detail instanceof LiveVideoDetailActivity);
        playing(detail);
    }

    @Test
    public void shortVideoOpensItsDetail() throws Exception {
        Activity list = open(TravelShortVideosActivity.class);
        assertTrue(count(list, R.id.recycler_list) >= 1);
        System.out.println(AppHost.dump(list.getWindow().getDecorView()));
        RecyclerView rows = list.findViewById(R.id.recycler_list);
        rows.getChildAt(0).performClick();
        Activity detail = AppHost.next(list);
        assertTrue(detail instanceof LiveVideoDetailActivity);
        playing(detail);
    }

    @Test
    public void vrItemOpensItsPage() throws Exception {
        Activity list = open(TravelVrListActivity.class);
        assertTrue(count(list, R.id.recycler_list) >= 1);
        System.out.println(AppHost.dump(list.getWindow().getDecorView()));
        RecyclerView rows = list.findViewById(R.id.recycler_list);
        rows.getChildAt(0).performClick();
        Intent web = org.robolectric.Shadows.shadowOf(list).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url").endsWith("-vr.html"));
    }

    @Test
    public void videoPlayPlaysItsUrl() throws Exception {
        Activity a = open(VideoPlayActivity.class, "name", "熊猫", "img_index_present_1", AppHost.backend().url() + "/img/video-s1v1.png",
                "url", AppHost.backend().url() + "/media/s1v1.mp4");
        AppHost.run(1500);
        playing(a);
    }

    @Test
    public void marketSupervisionShowsTheSentVideos() throws Exception {
        String videos = "[{\"Text\":\"市场\",\"Children\":[{\"Text\":\"一号\",\"Url\":\"" + AppHost.backend().url() + "/media/lv1.mp4\"},"
                + "{\"Text\":\"二号\",\"Url\":\"" + AppHost.backend().url() + "/media/lv2.mp4\"}]}]";
        Activity a = open(MarketSupervisionActivity.class, "videos", videos);
        AppHost.run(500);
        System.out.println(AppHost.dump(a.getWindow().getDecorView()));
        android.view.ViewGroup box = a.findViewById(R.id.ln_videos);
        assertEquals(2, box.getChildCount());
        VideoView<?> first = box.getChildAt(0).findViewById(R.id.video_live);
        Field f = VideoView.class.getDeclaredField("url");
        f.setAccessible(true);
        assertTrue(((String) f.get(first)).endsWith("/media/lv1.mp4"));
        ((View) first.getChildAt(0)).performClick();
        assertEquals(VideoView.STATE_PLAYING, first.getCurrentPlayState());
    }
}
