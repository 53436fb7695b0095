// Stand-in for the SimpleRatingBar library (not served by any registry here): draws a row of stars filled
// up to the rating; touch sets the rating unless it is an indicator.
package com.iarcuschin.simpleratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Star size, count and colours are fixed here. The real SimpleRatingBar reads them from its srb_
 * XML attributes, which this stub ignores.
 */
public class SimpleRatingBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private int numberOfStars = 5;
    private float rating;
    private boolean indicator;

    public SimpleRatingBar(Context c) { this(c, null); }

    public SimpleRatingBar(Context c, AttributeSet a) { super(c, a); }

    public int getNumberOfStars() { return numberOfStars; }

    public void setNumberOfStars(int n) {
        numberOfStars = n;
        requestLayout();
        invalidate();
    }

    public float getRating() { return rating; }

    public void setRating(float r) {
        rating = Math.max(0, Math.min(r, numberOfStars));
        invalidate();
    }

    public boolean isIndicator() { return indicator; }

    public void setIndicator(boolean b) { indicator = b; }

    @Override
    protected void onMeasure(int w, int h) {
        int size = (int) (16 * getResources().getDisplayMetrics().density);
        int height = resolveSize(size + getPaddingTop() + getPaddingBottom(), h);
        int side = height - getPaddingTop() - getPaddingBottom();
        setMeasuredDimension(resolveSize(numberOfStars * side + getPaddingLeft() + getPaddingRight(), w), height);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (indicator || numberOfStars <= 0) return false;
        float w = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) numberOfStars;
        // A touch snaps the rating up to a whole star, so a touch 1.2 star widths in gives 2. The
        // real view steps by its step size.
        setRating((float) Math.ceil((e.getX() - getPaddingLeft()) / w));
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (numberOfStars <= 0) return;
        float w = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) numberOfStars;
        float s = Math.min(w, getHeight() - getPaddingTop() - getPaddingBottom());
        for (int i = 0; i < numberOfStars; i++) {
            float cx = getPaddingLeft() + w * i + w / 2, cy = getPaddingTop() + s / 2, r = s / 2;
            star.reset();
            for (int k = 0; k < 10; k++) {
                double ang = Math.PI * k / 5 - Math.PI / 2;
                float rr = k % 2 == 0 ? r : r * 0.45f;
                float x = cx + (float) (rr * Math.cos(ang)), y = cy + (float) (rr * Math.sin(ang));
                if (k == 0) star.moveTo(x, y); else star.lineTo(x, y);
            }
            star.close();
            paint.setColor(Color.LTGRAY);
            canvas.drawPath(star, paint);
            float fill = Math.max(0, Math.min(1, rating - i));
            if (fill > 0) {
                canvas.save();
                canvas.clipRect(cx - r, cy - r, cx - r + 2 * r * fill, cy + r);
                paint.setColor(0xFFFFB400);
                canvas.drawPath(star, paint);
                canvas.restore();
            }
        }
    }
}
