/*
 * Reads the display width in pixels from the context's current display metrics.
 */
package melnoto.ui.module_core.util;

import android.content.Context;

public class ScreenUtil {
    public static int getScreenWidthPix(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
