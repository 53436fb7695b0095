package com.melnoto.palmtourism.jobs;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.melnoto.palmtourism.AppHost;
import com.melnoto.palmtourism.http.HttpManager;

import org.junit.Before;

import kotlin.Unit;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 8 tests start from a device that holds its server address and access key, as the launcher leaves it. */
public abstract class Issue8Base {
    @Before
    public void key() throws Exception {
        AppHost.backend();
        AppHost.grant(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION);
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

    static String text(Activity a) {
        return AppHost.dump(a.getWindow().getDecorView());
    }

    static boolean shows(Activity a, String s) throws Exception {
        boolean ok = AppHost.runUntil(() -> text(a).contains(s), 8000);
        if (!ok) System.out.println("== " + a.getClass().getSimpleName() + "\n" + text(a));
        return ok;
    }

    /** The screen the activity asked to open last, not yet started. */
    static Intent started(Activity from) {
        Intent i = shadowOf(from).getNextStartedActivity();
        return i != null ? i : shadowOf(AppHost.app()).getNextStartedActivity();
    }
}
