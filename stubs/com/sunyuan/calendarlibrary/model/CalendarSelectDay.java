// Stand-in for the sunyuan calendar library's CalendarSelectDay (not served by any registry here).
package com.sunyuan.calendarlibrary.model;

public class CalendarSelectDay<T> {
    private T firstSelectDay, lastSelectDay;

    public T getFirstSelectDay() { return firstSelectDay; }
    public void setFirstSelectDay(T d) { firstSelectDay = d; }
    public T getLastSelectDay() { return lastSelectDay; }
    public void setLastSelectDay(T d) { lastSelectDay = d; }
}
