// Stand-in for the ScaleRatingBar library's ScaleRatingBar (not served by any registry here).
package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;

public class ScaleRatingBar extends BaseRatingBar {
    public ScaleRatingBar(Context c) { super(c); }

    public ScaleRatingBar(Context c, AttributeSet a) { super(c, a); }
}
