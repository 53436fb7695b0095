package com.melnoto.palmtourism.jobs;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.melnoto.palmtourism.AppHost;
import com.melnoto.palmtourism.R;
import com.melnoto.palmtourism.http.HttpManager;
import com.melnoto.palmtourism.ui.activity.MainActivity;
import com.melnoto.palmtourism.ui.fragment.ChenDuFragment;

import org.junit.Before;

import java.util.List;

import kotlin.Unit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home tab tests start from a device that holds its server address and access key, as the launcher leaves it. */
public abstract class HomeTabBase {
    protected FragmentActivity main;
    protected View home;
    protected RecyclerView feed;

    @Before
    public void key() throws Exception {
        AppHost.backend();
        AppHost.grant(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION);
        AppHost.accessKey();
    }

    /** The main screen as the launcher leaves the user on it (tab 0, the home feed), once the feed holds rows of these types. */
    protected void home(List<String> rows) throws Exception {
        main = (FragmentActivity) AppHost.start(new Intent(AppHost.app(), MainActivity.class));
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof ChenDuFragment) home = f.getView();
        feed = home.findViewById(R.id.recy_list);
        assertTrue(AppHost.runUntil(() -> feed.getAdapter() != null && types().containsAll(rows), 8000));
        AppHost.run(300);
    }

    protected List<String> types() {
        return HomeRowSteps.types(feed);
    }

    /** The home feed's row of this type, scrolled into view. */
    protected View row(String type) throws Exception {
        return HomeRowSteps.row(feed, type, 12000);
    }

    /** Clicks the view of the main screen and gives the intent of the screen it asked to open, which must be [screen]. */
    protected Intent opens(View v, Class<?> screen) throws Exception {
        v.performClick();
        AppHost.run(50);
        Intent i = started(main);
        assertEquals(screen.getName(), i == null ? null : i.getComponent().getClassName());
        return i;
    }

    static View child(View parent, int id, int index) throws Exception {
        ViewGroup list = parent.findViewById(id);
        AppHost.runUntil(() -> list.getChildCount() > index, 2000);
        return list.getChildAt(index);
    }

    static String text(Activity a) {
        return MeTabSteps.text(a);
    }

    static boolean shows(Activity a, String s) throws Exception {
        return MeTabSteps.shows(a, s);
    }

    /** The screen the activity asked to open last, not yet started. */
    static Intent started(Activity from) {
        Intent i = shadowOf(from).getNextStartedActivity();
        return i != null ? i : shadowOf(AppHost.app()).getNextStartedActivity();
    }
}
