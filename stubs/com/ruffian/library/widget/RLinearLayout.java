// Stand-in for the RWidgetHelper library's RLinearLayout (not served by any registry here).
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class RLinearLayout extends LinearLayout {
    public RLinearLayout(Context c) { super(c); }
    public RLinearLayout(Context c, AttributeSet a) { super(c, a); }
    public RLinearLayout(Context c, AttributeSet a, int s) { super(c, a, s); }
}
