// Stand-in for the com.abase library's AbStrUtil (not served by any registry here).
package com.abase.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AbStrUtil {
    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0 || s.equals("null");
    }

    public static String dateTimeFormat(Date d) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(d);
    }
}
