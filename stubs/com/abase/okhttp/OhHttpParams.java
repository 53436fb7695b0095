// Stand-in for the com.abase library's OhHttpParams (not served by any registry here).
package com.abase.okhttp;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

public class OhHttpParams {
    private final LinkedHashMap<String, String> params = new LinkedHashMap<>();

    public OhHttpParams put(String key, Object value) {
        if (value == null) params.remove(key);
        else params.put(key, value.toString());
        return this;
    }

    public String getValue(String key) {
        return params.get(key);
    }

    public Map<String, String> getParams() {
        return params;
    }

    public String getParamString() {
        StringBuilder sb = new StringBuilder();
        try {
            for (Map.Entry<String, String> e : params.entrySet()) {
                sb.append(sb.length() == 0 ? '?' : '&').append(URLEncoder.encode(e.getKey(), "UTF-8"))
                        .append('=').append(URLEncoder.encode(e.getValue(), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return sb.toString();
    }
}
