// Stand-in for the sunyuan calendar library's calendar view (not served by any registry here): months from
// today on, each under the caller's title view; the first tap picks the first day, a later day the last.
package com.sunyuan.calendarlibrary;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.sunyuan.calendarlibrary.model.CalendarDay;
import com.sunyuan.calendarlibrary.model.CalendarSelectDay;

import java.util.Calendar;
import java.util.Date;

public class CalendarView extends ListView {
    private static final int MONTHS = 6;
    private MonthTitleViewCallBack titleCallBack;
    private OnCalendarSelectDayListener<CalendarDay> listener;
    private CalendarSelectDay<CalendarDay> select = new CalendarSelectDay<>();
    private Date first, last;

    public CalendarView(Context c, AttributeSet a) {
        super(c, a);
        setDivider(null);
        setAdapter(new MonthAdapter());
    }

    public void setMonthTitleViewCallBack(MonthTitleViewCallBack cb) { titleCallBack = cb; }

    public void setOnCalendarSelectDayListener(OnCalendarSelectDayListener<CalendarDay> l) { listener = l; }

    public void refresh() { ((BaseAdapter) getAdapter()).notifyDataSetChanged(); }

    private static Calendar today() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }

    private void tap(Calendar c) {
        Date d = c.getTime();
        CalendarDay day = new CalendarDay(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        if (first == null || last != null || !d.after(first)) {
            select = new CalendarSelectDay<>();
            select.setFirstSelectDay(day);
            first = d;
            last = null;
        } else {
            select.setLastSelectDay(day);
            last = d;
        }
        refresh();
        if (listener != null) listener.onCalendarSelectDay(select);
    }

    private class MonthAdapter extends BaseAdapter {
        @Override public int getCount() { return MONTHS; }
        @Override public Object getItem(int p) { return p; }
        @Override public long getItemId(int p) { return p; }

        @Override
        public View getView(int position, View convert, ViewGroup parent) {
            Context c = getContext();
            LinearLayout root = new LinearLayout(c);
            root.setOrientation(LinearLayout.VERTICAL);
            Date min = today().getTime();
            Calendar m = today();
            m.set(Calendar.DAY_OF_MONTH, 1);
            m.add(Calendar.MONTH, position);
            if (titleCallBack != null) root.addView(titleCallBack.getMonthTitleView(position, m.getTime()));
            int top = root.getChildCount(), month = m.get(Calendar.MONTH);
            int pad = (int) (10 * getResources().getDisplayMetrics().density);
            m.add(Calendar.DAY_OF_MONTH, Calendar.SUNDAY - m.get(Calendar.DAY_OF_WEEK));
            while (m.get(Calendar.MONTH) == month || root.getChildCount() == top) {
                LinearLayout row = new LinearLayout(c);
                for (int i = 0; i < 7; i++, m.add(Calendar.DAY_OF_MONTH, 1)) {
                    TextView cell = new TextView(c);
                    cell.setGravity(Gravity.CENTER);
                    cell.setPadding(0, pad, 0, pad);
                    row.addView(cell, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                    if (m.get(Calendar.MONTH) != month) continue;
                    Date d = m.getTime();
                    boolean ok = !d.before(min);
                    boolean sel = first != null && (d.equals(first) || (last != null && !d.before(first) && !d.after(last)));
                    cell.setText(String.valueOf(m.get(Calendar.DAY_OF_MONTH)));
                    cell.setTextColor(!ok ? Color.LTGRAY : sel ? Color.WHITE : Color.DKGRAY);
                    if (sel) cell.setBackgroundColor(0xFF2E9BF0);
                    Calendar day = (Calendar) m.clone();
                    if (ok) cell.setOnClickListener(v -> tap(day));
                }
                root.addView(row);
            }
            return root;
        }
    }
}
