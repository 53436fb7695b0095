// Stand-in for the MarqueeView library (not served by any registry here): flips through its texts and reports clicks.
package com.sunfusheng.marqueeview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.ArrayList;
import java.util.List;

public class MarqueeView extends ViewFlipper {
    public interface OnItemClickListener {
        void onItemClick(int position, TextView textView);
    }

    private final List<String> notices = new ArrayList<>();
    private OnItemClickListener listener;
    private int type;

    public MarqueeView(Context c) { this(c, null); }

    /**
     * The flip interval and slide animations are fixed here. The real MarqueeView reads its mv XML
     * attributes for interval, animation, text and direction.
     */
    public MarqueeView(Context c, AttributeSet a) {
        super(c, a);
        setFlipInterval(3000);
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private static Animation slide(float from, float to) {
        Animation a = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, from, Animation.RELATIVE_TO_SELF, to);
        a.setDuration(500);
        return a;
    }

    public List<String> getNotices() { return notices; }

    public void setType(int type) { this.type = type; }

    public void setOnItemClickListener(OnItemClickListener l) { listener = l; }

    public void stop() { stopFlipping(); }

    public void resume() { if (getChildCount() > 1) startFlipping(); }

    public void startWithList(List<String> list) {
        stopFlipping();
        removeAllViews();
        if (list != notices) {
            notices.clear();
            notices.addAll(list);
        }
        for (int i = 0; i < notices.size(); i++) {
            final int pos = i;
            TextView tv = new TextView(getContext());
            tv.setText(notices.get(i));
            tv.setSingleLine();
            tv.setEllipsize(TextUtils.TruncateAt.END);
            tv.setGravity(Gravity.CENTER_VERTICAL);
            tv.setOnClickListener(v -> { if (listener != null) listener.onItemClick(pos, tv); });
            addView(tv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (notices.size() > 1) startFlipping();
    }
}
