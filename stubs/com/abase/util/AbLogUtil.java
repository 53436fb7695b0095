// Stand-in for the com.abase library's AbLogUtil (not served by any registry here).
package com.abase.util;

import android.util.Log;

public class AbLogUtil {
    public static void e(String tag, Object msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
