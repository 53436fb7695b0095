// Stand-in for the RWidgetHelper library's RCheckBox (not served by any registry here).
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

public class RCheckBox extends CheckBox {
    public RCheckBox(Context c) { super(c); }
    public RCheckBox(Context c, AttributeSet a) { super(c, a); }
    public RCheckBox(Context c, AttributeSet a, int s) { super(c, a, s); }
}
