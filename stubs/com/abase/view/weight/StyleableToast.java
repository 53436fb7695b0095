// Stand-in for the com.abase library's StyleableToast (not served by any registry here).
package com.abase.view.weight;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;
import android.widget.Toast;

public class StyleableToast {
    public static class Builder {
        private final Context context;
        private String text;
        private Integer gravity;
        private int backgroundColor = Color.parseColor("#CC000000");
        private int cornerRadius = 6;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder text(String text) {
            this.text = text;
            return this;
        }

        public Builder gravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder backgroundColor(int color) {
            backgroundColor = color;
            return this;
        }

        public Builder cornerRadius(int radius) {
            cornerRadius = radius;
            return this;
        }

        @SuppressWarnings("deprecation")
        public Toast show() {
            float d = context.getResources().getDisplayMetrics().density;
            TextView tv = new TextView(context);
            tv.setText(text);
            tv.setTextColor(Color.WHITE);
            tv.setTextSize(14);
            tv.setPadding((int) (16 * d), (int) (10 * d), (int) (16 * d), (int) (10 * d));
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(backgroundColor);
            bg.setCornerRadius(cornerRadius * d);
            tv.setBackground(bg);
            Toast t = new Toast(context);
            t.setView(tv);
            t.setDuration(Toast.LENGTH_SHORT);
            if (gravity != null) t.setGravity(gravity, 0, 0);
            t.show();
            return t;
        }
    }
}
