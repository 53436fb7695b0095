// Stand-in for the RecordWave library's AudioWaveView (not served by any registry here).
package com.shuyu.waveview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class AudioWaveView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean running;
    private float phase;

    public AudioWaveView(Context c) { this(c, null); }

    public AudioWaveView(Context c, AttributeSet a) {
        super(c, a);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void startView() { running = true; invalidate(); }

    public void stopView() { running = false; invalidate(); }

    @Override
    protected void onDraw(Canvas canvas) {
        // The wave drawn here is a sine curve that follows no audio samples, unlike the library's
        // view, which draws recorded data.
        float w = getWidth(), mid = getHeight() / 2f, amp = running ? mid * 0.8f : 0f;
        float px = 0, py = mid;
        for (int x = 1; x <= w; x += 4) {
            float y = mid + amp * (float) Math.sin(x / 20f + phase) * (float) Math.sin(x * Math.PI / w);
            canvas.drawLine(px, py, x, y, paint);
            px = x;
            py = y;
        }
        if (running) {
            phase += 0.3f;
            postInvalidateDelayed(40);
        }
    }
}
