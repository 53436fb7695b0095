// Stand-in for the AVLoadingIndicatorView library (not served by any registry here): three pulsing dots.
package com.wang.avi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

public class AVLoadingIndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean running;

    public AVLoadingIndicatorView(Context c, AttributeSet a) {
        // The attribute set is passed on but never read, so an indicator name or colour set in XML
        // has no effect, unlike the library.
        super(c, a);
        paint.setColor(Color.WHITE);
    }

    public void show() {
        setVisibility(VISIBLE);
        running = true;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!running) return;
        float w = getWidth() / 3f, r = Math.min(w, getHeight()) / 2f * 0.8f;
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < 3; i++) {
            float s = 0.5f + 0.5f * (float) Math.abs(Math.sin((t / 300.0) - i * 0.6));
            canvas.drawCircle(w * i + w / 2, getHeight() / 2f, r * s, paint);
        }
        postInvalidateOnAnimation();
    }
}
