// Stand-in for the com.abase library's ToastUtil (not served by any registry here).
package com.abase.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.abase.view.weight.StyleableToast;

public class ToastUtil {
    public static ToastBuilderListener toastBuilderListener;

    public interface ToastBuilderListener {
        void create(StyleableToast.Builder builder);
    }

    public static void showTip(final Context context, final String msg) {
        if (context == null) return;
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> showTip(context, msg));
            return;
        }
        ToastBuilderListener l = toastBuilderListener;
        if (l == null) {
            Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
        } else {
            StyleableToast.Builder b = new StyleableToast.Builder(context.getApplicationContext()).text(msg);
            l.create(b);
            b.show();
        }
    }
}
