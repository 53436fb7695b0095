// Stand-in for the com.wj.eventbus library's EventLister (not served by any registry here).
package com.wj.eventbus;

public interface EventLister<T> {
    void postResult(T t);
}
