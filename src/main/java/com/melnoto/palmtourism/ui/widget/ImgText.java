/*
 * Vertical picture-and-caption view built in code. The picture sits in imgFrame together with
 * frameLayout, a hidden tag box pinned to the picture's top-start corner. setType decides whether
 * the caption goes above or below imgFrame. Callers fill the parts through the public fields.
 */
package com.melnoto.palmtourism.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A picture with a caption above (TOP) or below (BOTTOM) it and a small tag frame on its corner.
 */
public class ImgText extends LinearLayout {
    public enum TYPE { TOP, BOTTOM }

    /**
     * setType re-adds these same instances, so references held by callers stay valid after a type
     * change.
     */
    public TextView text;
    public ImageView img;
    public FrameLayout frameLayout;
    private final FrameLayout imgFrame;
    private TYPE type = TYPE.BOTTOM;

    public ImgText(Context context) {
        this(context, null);
    }

    public ImgText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int pad = (int) (4 * getResources().getDisplayMetrics().density);
        imgFrame = new FrameLayout(context);
        img = new ImageView(context);
        img.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imgFrame.addView(img, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        frameLayout = new FrameLayout(context);
        TextView tag = new TextView(context);
        // Given a fixed id so callers can find the tag text inside frameLayout with findViewById.
        tag.setId(com.wj.ktutils.R.id.textview);
        tag.setTextColor(Color.WHITE);
        tag.setTextSize(10);
        tag.setPadding(pad, 0, pad, 0);
        frameLayout.addView(tag);
        // Hidden by default, so the picture shows without a tag.
        frameLayout.setVisibility(GONE);
        imgFrame.addView(frameLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        text = new TextView(context);
        text.setMaxLines(1);
        text.setPadding(0, pad, 0, pad);
        text.setTextColor(Color.parseColor("#333333"));
        // Builds the initial child order. It must come after text and imgFrame exist, since
        // setType adds them.
        setType(TYPE.BOTTOM);
    }

    public TYPE getType() {
        return type;
    }

    public void setType(TYPE type) {
        this.type = type;
        // Clears the children first, so switching type re-adds the two views instead of adding
        // duplicates.
        removeAllViews();
        // Zero height with weight 1: the picture takes all the height left after the caption's
        // wrapped height.
        LayoutParams imgParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f);
        LayoutParams textParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (type == TYPE.TOP) {
            addView(text, textParams);
            addView(imgFrame, imgParams);
        } else {
            addView(imgFrame, imgParams);
            addView(text, textParams);
        }
    }
}
