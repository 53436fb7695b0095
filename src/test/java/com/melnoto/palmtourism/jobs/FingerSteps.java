package com.melnoto.palmtourism.jobs;

import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.melnoto.palmtourism.AppHost;

/** Checks that a control is where a finger can reach it before a test taps it. */
final class FingerSteps {
    private FingerSteps() {
    }

    /** Scrolled to as a user scrolls, [v] is shown with a size and lies wholly inside its window; gives [v] to tap. */
    static View reach(View v) {
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        int[] at = new int[2];
        v.getLocationInWindow(at);
        View w = v.getRootView();
        if (!v.isShown() || v.getWidth() <= 0 || v.getHeight() <= 0 || at[0] < 0 || at[1] < 0
                || at[0] + v.getWidth() > w.getWidth() || at[1] + v.getHeight() > w.getHeight())
            throw new AssertionError("out of reach: " + v + " at " + at[0] + "," + at[1] + " in " + w.getWidth() + "x" + w.getHeight() + "\n" + AppHost.dump(w));
        return v;
    }

    /** A control a finger can hit: 48dp each way, not a strip across the window. */
    static View fingerSized(View v) {
        float dp = v.getResources().getDisplayMetrics().density;
        if (v.getWidth() < 48 * dp || v.getHeight() < 48 * dp || v.getWidth() >= v.getRootView().getWidth())
            throw new AssertionError("not finger-sized: " + v + " " + v.getWidth() + "x" + v.getHeight());
        return v;
    }

    /** Reaches [v] and touches its centre through its window, down then up, as a finger taps. */
    static void tap(View v) {
        int[] at = new int[2];
        reach(v).getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }
}
