// Stand-in for the com.abase library's AbFileUtil (not served by any registry here).
package com.abase.util;

import android.content.Context;

import java.io.File;

public class AbFileUtil {
    private static String dir(Context context, String name) {
        File base = context.getExternalFilesDir(null);
        if (base == null) base = context.getFilesDir();
        File d = new File(base, name);
        d.mkdirs();
        return d.getAbsolutePath();
    }

    public static String getImageDownloadDir(Context context) {
        return dir(context, "image");
    }

    public static String getFileDownloadDir(Context context) {
        return dir(context, "file");
    }

    public static boolean deleteFile(File file) {
        if (file == null || !file.exists()) return true;
        File[] children = file.listFiles();
        if (children != null) for (File c : children) deleteFile(c);
        return file.delete();
    }
}
