package com.melnoto.palmtourism.jobs;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.flyco.tablayout.CommonTabLayout;
import com.melnoto.palmtourism.AppHost;
import com.melnoto.palmtourism.R;
import com.melnoto.palmtourism.data.statices.Statices;
import com.melnoto.palmtourism.http.HttpManager;
import com.melnoto.palmtourism.ui.activity.MainActivity;
import com.melnoto.palmtourism.ui.fragment.MyFragment;

import kotlin.Unit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start's server address and access key, the "me" tab, and small view steps. */
final class MeTabSteps {
    private MeTabSteps() {
    }

    static void ready() throws Exception {
        AppHost.appHandler(true);
        AppHost.backend();
        AppHost.grant(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        Statices.INSTANCE.setUserInfoMode(null);
        // Screens of earlier tests of this JVM still listen on the app's event bus.
        com.wj.eventbus.WjEventBus.getInit().destory();
        AppHost.routerContext();
        AppHost.accessKey();
    }

    /** Checks that the manifest declares each screen (Robolectric builds undeclared ones too). */
    static void registered(Class<?>... screens) {
        for (Class<?> c : screens)
            assertNotNull(c.getName(), new Intent(AppHost.app(), c).resolveActivityInfo(AppHost.app().getPackageManager(), 0));
    }

    static boolean toasted(String s) throws Exception {
        boolean ok = AppHost.runUntil(() -> AppHost.toast().contains(s), 8000);
        if (!ok) System.out.println("== toast: " + AppHost.toast());
        return ok;
    }

    /** The backend stand-in (started by ready()). */
    static backend.BackendServer be() {
        try {
            return AppHost.backend();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Opens the main screen and its "me" tab (tab 3); gives the tab's view. */
    static View meTab(FragmentActivity main) throws Exception {
        ViewGroup tabs = (ViewGroup) ((CommonTabLayout) main.findViewById(R.id.tab)).getChildAt(0);
        tabs.getChildAt(3).performClick();
        AppHost.run(300);
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof MyFragment) return f.getView();
        throw new AssertionError("no me tab");
    }

    static FragmentActivity main() throws Exception {
        return (FragmentActivity) AppHost.start(new Intent(AppHost.app(), MainActivity.class));
    }

    static String text(View v) {
        return AppHost.dump(v);
    }

    static String text(Activity a) {
        return AppHost.dump(a.getWindow().getDecorView());
    }

    static boolean shows(Activity a, String s) throws Exception {
        boolean ok = AppHost.runUntil(() -> text(a).contains(s), 8000);
        if (!ok) System.out.println("== " + a.getClass().getSimpleName() + "\n" + text(a));
        return ok;
    }

    static boolean shows(View v, String s) throws Exception {
        boolean ok = AppHost.runUntil(() -> text(v).contains(s), 8000);
        if (!ok) System.out.println("== view\n" + text(v));
        return ok;
    }

    static void type(Activity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    /** Takes the next screen the activity (or the app) started, checks its class and opens it. */
    static Activity open(Activity from, Class<?> type) throws Exception {
        AppHost.runUntil(() -> next(from) != null, 3000);
        assertEquals(type.getName(), next(from));
        return AppHost.next(from);
    }

    /** The class of the next screen the activity (or the app) started, or null. */
    static String next(Activity a) {
        Intent i = shadowOf(a).peekNextStartedActivity();
        if (i == null) i = shadowOf(AppHost.app()).peekNextStartedActivity();
        return i == null || i.getComponent() == null ? null : i.getComponent().getClassName();
    }
}
