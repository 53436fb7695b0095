// Stand-in for the com.abase library's GsonUtil (not served by any registry here).
package com.abase.util;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GsonUtil {
    public static Gson gson = new Gson();

    public static Gson getGson() {
        return gson;
    }

    public static String gson2String(Object o) {
        return gson.toJson(o);
    }

    public static <T> T gson2Object(String json, Class<T> c) {
        return gson.fromJson(json, c);
    }

    public static <T> List<T> Gson2ArryList(String json, Class<T[]> c) {
        T[] a = gson.fromJson(json, c);
        return a == null ? null : new ArrayList<>(Arrays.asList(a));
    }
}
