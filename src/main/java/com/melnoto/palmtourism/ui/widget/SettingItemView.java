/*
 * Settings row built in code inside a 50 dp FrameLayout. A horizontal row holds, in order: a
 * weighted text column (desc above a hidden desc_), a hidden 40 dp picture, the desc_more value, a
 * hidden Switch and a grey arrow. Callers fill and show parts through the public fields. Hidden
 * parts take no space until made visible.
 */
package com.melnoto.palmtourism.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

/**
 * A settings row (setting, user info and about screens): a title [desc], an optional picture, a
 * value [desc_more], an optional switch and the "more" arrow [view1].
 */
public class SettingItemView extends FrameLayout {
    public TextView desc;
    public TextView desc_;
    public TextView desc_more;
    public ImageView imageView;
    public Switch switchs;
    public View view1;

    public SettingItemView(Context context) {
        this(context, null);
    }

    public SettingItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float dp = getResources().getDisplayMetrics().density;
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding((int) (15 * dp), 0, (int) (15 * dp), 0);
        desc = new TextView(context);
        desc.setTextColor(Color.parseColor("#333333"));
        desc.setTextSize(15);
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.addView(desc);
        desc_ = new TextView(context);
        desc_.setTextColor(Color.parseColor("#999999"));
        desc_.setTextSize(12);
        // GONE rather than INVISIBLE, so desc stays vertically centred while there is no subtitle.
        desc_.setVisibility(GONE);
        texts.addView(desc_);
        // Zero width with weight 1: the text column takes whatever space the other parts leave,
        // pushing them to the right edge.
        row.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        imageView = new ImageView(context);
        imageView.setVisibility(GONE);
        row.addView(imageView, new LinearLayout.LayoutParams((int) (40 * dp), (int) (40 * dp)));
        desc_more = new TextView(context);
        desc_more.setTextColor(Color.parseColor("#999999"));
        desc_more.setTextSize(13);
        row.addView(desc_more);
        switchs = new Switch(context);
        switchs.setVisibility(GONE);
        row.addView(switchs);
        TextView arrow = new TextView(context);
        arrow.setText(">");
        arrow.setTextColor(Color.parseColor("#CCCCCC"));
        arrow.setPadding((int) (8 * dp), 0, 0, 0);
        // Kept in view1 as a plain View, so callers can hide the arrow on a given row.
        view1 = arrow;
        row.addView(view1);
        addView(row, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (50 * dp)));
    }

    /**
     * These getters return the same instances as the public fields desc and desc_more.
     */
    public TextView getDesc() {
        return desc;
    }

    public TextView getDesc_more() {
        return desc_more;
    }
}
