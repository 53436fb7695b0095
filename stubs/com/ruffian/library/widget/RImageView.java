// Stand-in for the RWidgetHelper library's RImageView (not served by any registry here).
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class RImageView extends ImageView {
    public RImageView(Context c) { super(c); }
    public RImageView(Context c, AttributeSet a) { super(c, a); }
    public RImageView(Context c, AttributeSet a, int s) { super(c, a, s); }
}
