// Stand-in for the com.abase library's Cockroach (not served by any registry here).
package com.abase.util.cockroach;

import android.os.Handler;
import android.os.Looper;

public final class Cockroach {
    private static boolean installed;

    public static synchronized void install(final ExceptionHandler handler) {
        if (installed) return;
        installed = true;
        Thread.setDefaultUncaughtExceptionHandler(handler::onUncaughtExceptionHappened);
        new Handler(Looper.getMainLooper()).post(() -> {
            boolean safe = false;
            while (true) {
                try {
                    Looper.loop();
                } catch (Throwable e) {
                    if (!safe) {
                        safe = true;
                        handler.onEnterSafeMode();
                    }
                    if (fromLifecycle(e)) handler.onMayBeBlackScreen(e);
                    else handler.onBandageExceptionHappened(e);
                }
            }
        });
    }

    private static boolean fromLifecycle(Throwable e) {
        for (StackTraceElement el : e.getStackTrace()) {
            String c = el.getClassName(), m = el.getMethodName();
            if (c.startsWith("android.app.servertransaction") || c.equals("android.view.Choreographer")
                    || c.equals("android.app.ActivityThread") && (m.startsWith("handle") || m.startsWith("perform")))
                return true;
        }
        return false;
    }
}
