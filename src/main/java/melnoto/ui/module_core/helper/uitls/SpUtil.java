/*
 * Keeps one app-wide SharedPreferences file named after the package plus "_preferences"; prefs
 * stays null until init runs, so call init first.
 */
package melnoto.ui.module_core.helper.uitls;

import android.content.Context;
import android.content.SharedPreferences;

public class SpUtil {
    public static SharedPreferences prefs;

    public static void init(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public static SharedPreferences getPrefs() {
        return prefs;
    }
}
