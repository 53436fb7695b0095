package com.melnoto.palmtourism.jobs;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.melnoto.palmtourism.AppHost;
import com.melnoto.palmtourism.R;
import com.melnoto.palmtourism.data.mode.ChenDuMode;
import com.melnoto.palmtourism.http.HttpManager;
import com.melnoto.palmtourism.ui.activity.MainActivity;
import com.melnoto.palmtourism.ui.adapter.ChendDuListAdapter;
import com.melnoto.palmtourism.ui.fragment.ChenDuFragment;
import com.melnoto.palmtourism.ui.viewcontrol.ViewControl;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Steps of the place and video jobs: the start, the home feed's rows, taps and what they open. */
final class HomeRowSteps {
    /** Long enough for a call that first waits for the location fix (5 s without one). */
    static final long NET = 30000;
    static FragmentActivity main;
    static RecyclerView feed;

    private HomeRowSteps() {
    }

    /** The backend stand-in, the permissions, then as the start screen does: the server address and the access key. */
    static void start() throws Exception {
        AppHost.backend();
        AppHost.grant(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION);
        AppHost.accessKey();
        AppHost.routerContext();
    }

    /** The home tab with its feed loaded. */
    static void home() throws Exception {
        main = (FragmentActivity) AppHost.start(new Intent(AppHost.app(), MainActivity.class));
        View home = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof ChenDuFragment) home = f.getView();
        feed = home.findViewById(R.id.recy_list);
        assertTrue(AppHost.runUntil(() -> feed.getAdapter() != null && types().containsAll(java.util.Arrays.asList(
                "ATTRACTIONS", "TOURISMINFORMATION", "TRAVEL_HOME", "TRAVEL_GUIDE", "NEWPLAY", "COUNTY", "WISDOM_TOURISM")), NET));
        // The feed's loading dialog covers the screen until the home sections are bound.
        assertTrue(AppHost.runUntil(() -> ViewControl.INSTANCE.getLoadingDialog() == null || !ViewControl.INSTANCE.getLoadingDialog().isShowing(), NET));
    }

    private static List<String> types() {
        return types(feed);
    }

    /** The types of the home feed's rows, in their order. */
    static List<String> types(RecyclerView feed) {
        List<String> t = new ArrayList<>();
        for (ChenDuMode m : ((ChendDuListAdapter) feed.getAdapter()).getList()) t.add(String.valueOf(m.getType()));
        return t;
    }

    /** The home row of this type, scrolled into view. */
    static View row(String type) throws Exception {
        return row(feed, type, NET);
    }

    /** The home feed's row of this type, scrolled into view within the time given. */
    static View row(RecyclerView feed, String type, long millis) throws Exception {
        View[] got = {null};
        // late sections of the feed may still move the row, so its place is looked up again each time
        assertTrue(type + " shown", AppHost.runUntil(() -> {
            int i = types(feed).indexOf(type);
            if (i < 0) return false;
            feed.scrollToPosition(i);
            RecyclerView.ViewHolder h = feed.findViewHolderForAdapterPosition(i);
            got[0] = h == null ? null : h.itemView;
            return got[0] != null;
        }, millis));
        return got[0];
    }

    /** Taps the view and gives the screen it started (not yet opened). */
    static Intent tap(Activity from, View v) throws Exception {
        v.performClick();
        AppHost.run(100);
        Intent i = shadowOf(from).getNextStartedActivity();
        return i != null ? i : shadowOf(AppHost.app()).getNextStartedActivity();
    }

    /** Taps the view and opens the screen it started, which must be of this type. */
    static Activity open(Activity from, View v, Class<?> type) throws Exception {
        Intent i = tap(from, v);
        assertEquals(type.getName(), name(i));
        return AppHost.start(i);
    }

    static String name(Intent i) {
        return i == null ? null : i.getComponent().getClassName();
    }

    /** The row of the list at this index, once laid out. */
    static View child(Activity a, int list, int index) throws Exception {
        RecyclerView r = a.findViewById(list);
        assertTrue("row " + index, AppHost.runUntil(() -> r.getChildCount() > index, NET) || shown(a) == null);
        return r.getChildAt(index);
    }

    /** The row of a list under root that shows this text. */
    static View rowWith(View root, String s) {
        View v = find(root, s);
        assertTrue(s + " shown", v != null);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    private static View find(View v, String s) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && s.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = find(g.getChildAt(i), s);
                if (f != null) return f;
            }
        }
        return null;
    }

    static String text(Activity a) {
        return AppHost.dump(a.getWindow().getDecorView());
    }

    static String shown(Activity a) {
        String s = text(a);
        System.out.println("== " + a.getClass().getSimpleName() + " (last toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast() + ")\n" + s);
        return s;
    }

    static boolean waitFor(Activity a, String s) throws Exception {
        return AppHost.runUntil(() -> text(a).contains(s), NET) || shown(a) == null;
    }

    /** The screen's GSY player plays an mp4 of the stand-in. */
    static void playing(Activity a) throws Exception {
        GSYVideoPlayer p = a.findViewById(R.id.videoView);
        AppHost.runUntil(() -> p.getCurrentPlayer().getCurrentState() == GSYVideoPlayer.CURRENT_STATE_PLAYING, 3000);
        Field f = GSYVideoPlayer.class.getDeclaredField("mUrl");
        f.setAccessible(true);
        String url = (String) f.get(p);
        assertTrue("url " + url, url != null && url.endsWith(".mp4"));
        assertEquals(GSYVideoPlayer.CURRENT_STATE_PLAYING, p.getCurrentPlayer().getCurrentState());
    }
}
