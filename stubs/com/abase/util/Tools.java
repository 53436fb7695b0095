// Stand-in for the com.abase library's Tools (not served by any registry here).
package com.abase.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;
import android.widget.Toast;

public class Tools {
    public static int[] getScreenWH(Context context) {
        DisplayMetrics m = context.getResources().getDisplayMetrics();
        return new int[]{m.widthPixels, m.heightPixels};
    }

    private static PackageInfo info(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("deprecation")
    public static int getAppVersionCode(Context context) {
        return info(context).versionCode;
    }

    public static String getAppVersionName(Context context) {
        return info(context).versionName;
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static void showTip(Context context, String msg, int gravity) {
        Toast t = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        t.setGravity(gravity, 0, 0);
        t.show();
    }
}
