// Stand-in for the RWidgetHelper library's RTextView (not served by any registry here).
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class RTextView extends TextView {
    public RTextView(Context c) { super(c); }
    public RTextView(Context c, AttributeSet a) { super(c, a); }
    public RTextView(Context c, AttributeSet a, int s) { super(c, a, s); }
}
