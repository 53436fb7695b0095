// Stand-in for the com.abase library's WjSharedPreferences (not served by any registry here).
package com.abase.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

public class WjSharedPreferences {
    private final SharedPreferences sp;

    private WjSharedPreferences(Context context) {
        sp = context.getSharedPreferences("wj_shared_preferences", Context.MODE_PRIVATE);
    }

    public static WjSharedPreferences init(Context context) {
        return new WjSharedPreferences(context);
    }

    @SuppressWarnings("unchecked")
    public void setValues(String key, Object value) {
        SharedPreferences.Editor e = sp.edit();
        if (value == null) e.remove(key);
        else if (value instanceof Boolean) e.putBoolean(key, (Boolean) value);
        else if (value instanceof Integer) e.putInt(key, (Integer) value);
        else if (value instanceof Long) e.putLong(key, (Long) value);
        else if (value instanceof Float) e.putFloat(key, (Float) value);
        else if (value instanceof Set) e.putStringSet(key, (Set<String>) value);
        else e.putString(key, value.toString());
        e.apply();
    }

    public Object getValues(String key, Object defValue) {
        Object v = sp.getAll().get(key);
        return v != null ? v : defValue;
    }
}
