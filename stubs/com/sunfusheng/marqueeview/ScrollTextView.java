// Stand-in for the MarqueeView library's ScrollTextView (not served by any registry here): a one-line scrolling text.
package com.sunfusheng.marqueeview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

public class ScrollTextView extends TextView {
    public ScrollTextView(Context c, AttributeSet a) {
        super(c, a);
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(-1);
    }

    @Override
    public boolean isFocused() { return true; }
}
