// Stand-in for the sunyuan calendar library's CalendarDay (not served by any registry here).
package com.sunyuan.calendarlibrary.model;

import java.util.Calendar;
import java.util.Date;

public class CalendarDay {
    private final int year, month, day;

    public CalendarDay(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public Date toDate() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month, day);
        return c.getTime();
    }
}
