package com.melnoto.palmtourism;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import com.melnoto.palmtourism.data.statices.Statices;
import com.melnoto.palmtourism.http.HttpManager;
import kotlin.Unit;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Runs the app as its host would here: the backend stand-in on loopback, the launcher intent, the main looper. */
public final class AppHost {
    private static BackendServer backend;

    private AppHost() {
    }

    /** Starts the backend stand-in once and points the app's server setting at it. */
    public static BackendServer backend() {
        if (backend == null) {
            try {
                backend = BackendServer.start(0);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("palmtourism.server", backend.url());
        }
        return backend;
    }

    /** As the start screen does: the server address, then the access key. */
    public static void accessKey() throws InterruptedException {
        boolean[] key = {false};
        HttpManager.INSTANCE.getServerUrl(() -> {
            HttpManager.INSTANCE.soskey(app(), () -> {
                key[0] = true;
                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        }, () -> Unit.INSTANCE);
        assertTrue("access key", runUntil(() -> key[0], 10000));
    }

    /** Logs in user u1 through the app's own password login request, as the login screen does. */
    public static void login() throws Exception {
        login("13800000000", "123456");
    }

    public static void login(String mobile, String password) throws Exception {
        Statices.INSTANCE.setUserInfoMode(null);
        HttpManager.INSTANCE.pwdlogin(mobile, password, u -> {
            Statices.INSTANCE.setUserInfoMode(u);
            return Unit.INSTANCE;
        }, f -> Unit.INSTANCE);
        assertTrue("logged in", runUntil(() -> Statices.INSTANCE.getUserInfoMode() != null, 10000));
    }

    /** ARouter keeps the context of the first app of this JVM; routes of this test start from this one. */
    public static void routerContext() throws Exception {
        java.lang.reflect.Field f = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        f.setAccessible(true);
        f.set(null, app());
    }

    /**
     * The SMS countdown ticks on a Timer in real time after its test and posts through MyApplication.mHandler:
     * after a test its posts go to a stopped looper, so none lands in the next test's start; before a test the
     * handler is on the main looper again.
     */
    public static void appHandler(boolean live) {
        android.os.Looper looper = android.os.Looper.getMainLooper();
        if (!live) {
            android.os.HandlerThread gone = new android.os.HandlerThread("gone");
            gone.start();
            looper = gone.getLooper();
            gone.quit();
        }
        com.melnoto.palmtourism.app.MyApplication.Companion.setMHandler(new android.os.Handler(looper));
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    public static void grant(String... permissions) {
        shadowOf(app()).grantPermissions(permissions);
    }

    /** Starts the activity that the manifest's launcher intent names, as the launcher does. */
    public static Activity launch() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app().getPackageName());
        ResolveInfo info = app().getPackageManager().queryIntentActivities(main, 0).get(0);
        main.setClassName(app(), info.activityInfo.name);
        return start(main);
    }

    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) throws Exception {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        return controller.get();
    }

    /** Opens the next activity that the given one started, as the system would. */
    public static Activity next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            intent = shadowOf(app()).getNextStartedActivity();
        }
        return intent == null ? null : start(intent);
    }

    /** Lets the main looper and the network run until the condition holds or the time (of the app's clock) is up. */
    public static boolean runUntil(BooleanSupplier done, long millis) throws InterruptedException {
        long waited = 0;
        while (waited < millis) {
            ShadowLooper.idleMainLooper();
            if (done.getAsBoolean()) {
                return true;
            }
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
            waited += 50;
        }
        ShadowLooper.idleMainLooper();
        return done.getAsBoolean();
    }

    public static void run(long millis) throws InterruptedException {
        runUntil(() -> false, millis);
    }

    public static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    public static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** A text dump of the visible views of a window: one line a view, indented by depth. */
    /** The latest toast's words ("" when none), also when MainActivity has styled toasts into a view of their own. */
    public static String toast() {
        Toast t = ShadowToast.getLatestToast();
        String s = ShadowToast.getTextOfLatestToast();
        if (s != null || t == null || t.getView() == null) {
            return s == null ? "" : s;
        }
        return t.getView() instanceof TextView ? ((TextView) t.getView()).getText().toString() : dump(t.getView());
    }

    public static String dump(View root) {
        StringBuilder out = new StringBuilder();
        dump(root, 0, out);
        return out.toString();
    }

    private static void dump(View v, int depth, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        out.append("  ".repeat(depth)).append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            try {
                out.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (Resources.NotFoundException ignored) {
                // an id made in code
            }
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.append(" \"").append(((TextView) v).getText()).append('"');
        }
        out.append('\n');
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                dump(g.getChildAt(i), depth + 1, out);
            }
        }
    }

    public static void screenshot(View root, File png) throws Exception {
        int w = Math.max(root.getWidth(), 1);
        int h = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
