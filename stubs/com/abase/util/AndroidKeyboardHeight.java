// Stand-in for the com.abase library's AndroidKeyboardHeight (not served by any registry here).
package com.abase.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class AndroidKeyboardHeight {
    private final View child;
    private final ViewGroup.LayoutParams params;
    private int lastHeight;

    public static void assistActivity(Activity activity) {
        new AndroidKeyboardHeight(activity);
    }

    private AndroidKeyboardHeight(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        child = content.getChildAt(0);
        params = child.getLayoutParams();
        child.getViewTreeObserver().addOnGlobalLayoutListener(this::resize);
    }

    private void resize() {
        Rect r = new Rect();
        child.getWindowVisibleDisplayFrame(r);
        int usable = r.bottom - r.top;
        if (usable == lastHeight) return;
        int full = child.getRootView().getHeight();
        params.height = full - usable > full / 4 ? usable : ViewGroup.LayoutParams.MATCH_PARENT;
        child.requestLayout();
        lastHeight = usable;
    }
}
