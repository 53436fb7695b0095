// Stand-in for the RWidgetHelper library's REditText (not served by any registry here).
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class REditText extends EditText {
    public REditText(Context c) { super(c); }
    public REditText(Context c, AttributeSet a) { super(c, a); }
    public REditText(Context c, AttributeSet a, int s) { super(c, a, s); }
}
