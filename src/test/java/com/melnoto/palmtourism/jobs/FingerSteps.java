package com.melnoto.palmtourism.jobs;

import android.graphics.Rect;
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
}
