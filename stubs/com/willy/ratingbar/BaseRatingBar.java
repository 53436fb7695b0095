// Stand-in for the ScaleRatingBar library's BaseRatingBar (not served by any registry here): a row of star
// marks (plain dots) filled up to the rating; a touch sets the rating and reports it unless it is an indicator.
package com.willy.ratingbar;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class BaseRatingBar extends LinearLayout {
    public interface OnRatingChangeListener {
        void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser);
    }

    private int numStars = 5, starPadding, starWidth, starHeight;
    private float rating;
    private boolean indicator;
    private OnRatingChangeListener listener;

    public BaseRatingBar(Context c) { this(c, null); }

    public BaseRatingBar(Context c, AttributeSet a) {
        super(c, a);
        setOrientation(HORIZONTAL);
        // The attribute set is not read, so star count, size, padding, rating or drawables set in
        // XML are ignored, unlike the library.
        starWidth = starHeight = (int) (20 * getResources().getDisplayMetrics().density);
        build();
    }

    private static GradientDrawable star(int color) {
        GradientDrawable d = new GradientDrawable();
        d.setShape(GradientDrawable.OVAL);
        d.setColor(color);
        return d;
    }

    private void build() {
        removeAllViews();
        for (int i = 0; i < numStars; i++) {
            ImageView iv = new ImageView(getContext());
            LayoutParams lp = new LayoutParams(starWidth, starHeight);
            lp.leftMargin = lp.rightMargin = starPadding;
            addView(iv, lp);
        }
        fill();
    }

    private void fill() {
        for (int i = 0; i < getChildCount() && i < numStars; i++) {
            View v = getChildAt(i);
            // Marks are plain dots filled up to the rounded rating, while the library draws its
            // star drawables and can show part of a star.
            if (v instanceof ImageView) ((ImageView) v).setImageDrawable(star(i < Math.round(rating) ? 0xFFFFB400 : 0xFF9E9E9E));
        }
    }

    public int getNumStars() { return numStars; }
    public void setNumStars(int n) { numStars = n; build(); }
    public int getStarPadding() { return starPadding; }
    public void setStarPadding(int p) { starPadding = p; build(); }
    public int getStarWidth() { return starWidth; }
    public void setStarWidth(int w) { starWidth = w; build(); }
    public int getStarHeight() { return starHeight; }
    public void setStarHeight(int h) { starHeight = h; build(); }
    public float getRating() { return rating; }
    public void setRating(float r) { rating = Math.max(0, Math.min(r, numStars)); fill(); }
    public void setIsIndicator(boolean b) { indicator = b; }
    public OnRatingChangeListener getOnRatingChangeListener() { return listener; }
    public void setOnRatingChangeListener(OnRatingChangeListener l) { listener = l; }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) { return !indicator; }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (indicator) return false;
        for (int i = 0; i < getChildCount() && i < numStars; i++) {
            // A touch sets only a whole rating, while the library also honours its step size.
            if (e.getX() < getChildAt(i).getRight() + starPadding || i == numStars - 1) {
                if (i + 1 != rating) {
                    setRating(i + 1);
                    if (listener != null) listener.onRatingChange(this, rating, true);
                }
                break;
            }
        }
        return true;
    }
}
