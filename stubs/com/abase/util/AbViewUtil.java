// Stand-in for the com.abase library's AbViewUtil (not served by any registry here).
package com.abase.util;

import android.content.Context;

public class AbViewUtil {
    public static int dp2px(Context context, float dp) {
        return (int) (dip2px(context, dp) + 0.5f);
    }

    public static int dp2px(Context context, int dp) {
        return dp2px(context, (float) dp);
    }

    public static float dip2px(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
