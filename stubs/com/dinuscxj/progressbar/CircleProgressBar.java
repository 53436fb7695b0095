// Stand-in for the CircleProgressBar library (not served by any registry here): draws progress as an arc
// and no text of its own; the app draws its own percent or play button in the middle of the ring.
package com.dinuscxj.progressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class CircleProgressBar extends ProgressBar {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int startColor = 0xFF2E9BF0;

    public CircleProgressBar(Context c) { this(c, null); }

    public CircleProgressBar(Context c, AttributeSet a) {
        super(c, a, 0);
        setIndeterminate(false);
    }

    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(progress);
        invalidate();
    }

    public void setProgressStartColor(int color) {
        startColor = color;
        invalidate();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        float d = getResources().getDisplayMetrics().density, stroke = 3 * d;
        float size = Math.min(getWidth(), getHeight());
        oval.set(stroke / 2, stroke / 2, size - stroke / 2, size - stroke / 2);
        oval.offset((getWidth() - size) / 2, (getHeight() - size) / 2);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(0x22000000);
        canvas.drawArc(oval, 0, 360, false, paint);
        float frac = getMax() > 0 ? (float) getProgress() / getMax() : 0;
        paint.setColor(startColor);
        canvas.drawArc(oval, -90, 360 * frac, false, paint);
    }
}
