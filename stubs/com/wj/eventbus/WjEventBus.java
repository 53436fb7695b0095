// Stand-in for the com.wj.eventbus library's WjEventBus (not served by any registry here).
package com.wj.eventbus;

import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WjEventBus {
    private static WjEventBus init;
    private final Map<String, List<EventLister>> listers = new HashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static synchronized WjEventBus getInit() {
        if (init == null) init = new WjEventBus();
        return init;
    }

    public synchronized <T> void subscribe(String code, Class<T> clazz, EventLister<? super T> lister) {
        List<EventLister> l = listers.get(code);
        if (l == null) listers.put(code, l = new ArrayList<>());
        l.add(lister);
    }

    @SuppressWarnings("unchecked")
    public <T> void post(String code, T value) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            handler.post(() -> post(code, value));
            return;
        }
        List<EventLister> l;
        synchronized (this) {
            l = listers.containsKey(code) ? new ArrayList<>(listers.get(code)) : null;
        }
        if (l != null) for (EventLister e : l) e.postResult(value);
    }

    public synchronized void remove(String code) {
        listers.remove(code);
    }

    public synchronized void destory() {
        listers.clear();
    }
}
