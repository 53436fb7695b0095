// Stand-in for the sunyuan calendar library's OnCalendarSelectDayListener (not served by any registry here).
package com.sunyuan.calendarlibrary;

import com.sunyuan.calendarlibrary.model.CalendarSelectDay;

public interface OnCalendarSelectDayListener<T> {
    void onCalendarSelectDay(CalendarSelectDay<T> selectDay);
}
