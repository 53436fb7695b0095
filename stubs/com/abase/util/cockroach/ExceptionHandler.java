// Stand-in for the com.abase library's cockroach ExceptionHandler (not served by any registry here).
package com.abase.util.cockroach;

public interface ExceptionHandler {
    void onUncaughtExceptionHappened(Thread thread, Throwable throwable);

    void onBandageExceptionHappened(Throwable throwable);

    void onEnterSafeMode();

    void onMayBeBlackScreen(Throwable e);
}
