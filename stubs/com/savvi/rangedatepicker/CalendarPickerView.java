// Stand-in for the RangeDatePicker library's CalendarPickerView (not served by any registry here): a list of
// month grids between two dates; taps select single dates or a range and are reported to the listener.
package com.savvi.rangedatepicker;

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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CalendarPickerView extends ListView {
    public enum SelectionMode { SINGLE, RANGE }

    public interface OnDateSelectedListener {
        void onDateSelected(Date date);
        void onDateUnselected(Date date);
    }

    public class FluentInitializer {
        public FluentInitializer inMode(SelectionMode m) {
            mode = m;
            return this;
        }
    }

    private final List<Calendar> months = new ArrayList<>();
    private final List<Date> selected = new ArrayList<>();
    private SelectionMode mode = SelectionMode.SINGLE;
    private Date min, max;
    private Locale locale = Locale.getDefault();
    private OnDateSelectedListener listener;

    public CalendarPickerView(Context c, AttributeSet a) {
        super(c, a);
        setDivider(null);
    }

    public void setOnDateSelectedListener(OnDateSelectedListener l) { listener = l; }

    /**
     * Months are built now, but the dates, the cleared selection and the adapter are set only when
     * the posted task runs, whereas the library applies them at once. The library also rejects
     * null dates, or a minDate not before maxDate, with IllegalArgumentException. This stub does
     * not check their order.
     */
    public FluentInitializer init(Date minDate, Date maxDate, Locale locale) {
        List<Calendar> list = new ArrayList<>();
        Calendar m = day(minDate);
        m.set(Calendar.DAY_OF_MONTH, 1);
        for (; m.getTime().before(maxDate); m.add(Calendar.MONTH, 1)) list.add((Calendar) m.clone());
        post(() -> {
            this.locale = locale;
            min = day(minDate).getTime();
            max = maxDate;
            months.clear();
            months.addAll(list);
            selected.clear();
            setAdapter(new MonthAdapter());
        });
        return new FluentInitializer();
    }

    private static Calendar day(Date d) {
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }

    private void tap(Date d) {
        if (mode == SelectionMode.SINGLE || selected.size() != 1 || d.before(selected.get(0))) {
            for (Date old : selected) if (listener != null) listener.onDateUnselected(old);
            selected.clear();
        }
        selected.add(d);
        if (listener != null) listener.onDateSelected(d);
        ((BaseAdapter) getAdapter()).notifyDataSetChanged();
    }

    private boolean inRange(Date d) {
        if (selected.isEmpty()) return false;
        Date a = selected.get(0), b = selected.get(selected.size() - 1);
        return !d.before(a) && !d.after(b);
    }

    private class MonthAdapter extends BaseAdapter {
        @Override public int getCount() { return months.size(); }
        @Override public Object getItem(int p) { return months.get(p); }
        @Override public long getItemId(int p) { return p; }

        @Override
        public View getView(int position, View convert, ViewGroup parent) {
            Context c = getContext();
            LinearLayout root = new LinearLayout(c);
            root.setOrientation(LinearLayout.VERTICAL);
            int pad = (int) (8 * getResources().getDisplayMetrics().density);
            Calendar m = (Calendar) months.get(position).clone();
            TextView title = new TextView(c);
            // Titles use a fixed yyyy-MM pattern and no weekday header row is drawn, unlike the
            // library's localized month names and day labels.
            title.setText(new SimpleDateFormat("yyyy-MM", locale).format(m.getTime()));
            title.setGravity(Gravity.CENTER);
            title.setPadding(pad, pad, pad, pad);
            root.addView(title);
            int month = m.get(Calendar.MONTH);
            m.add(Calendar.DAY_OF_MONTH, -(m.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY));
            while (m.get(Calendar.MONTH) == month || root.getChildCount() == 1) {
                LinearLayout row = new LinearLayout(c);
                for (int i = 0; i < 7; i++, m.add(Calendar.DAY_OF_MONTH, 1)) {
                    TextView cell = new TextView(c);
                    cell.setGravity(Gravity.CENTER);
                    cell.setPadding(0, pad, 0, pad);
                    row.addView(cell, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                    if (m.get(Calendar.MONTH) != month) continue;
                    Date d = m.getTime();
                    cell.setText(String.valueOf(m.get(Calendar.DAY_OF_MONTH)));
                    boolean ok = !d.before(min) && d.before(max);
                    cell.setEnabled(ok);
                    cell.setTextColor(!ok ? Color.LTGRAY : inRange(d) ? Color.WHITE : Color.DKGRAY);
                    if (ok && inRange(d)) cell.setBackgroundColor(0xFF2E9BF0);
                    if (ok) cell.setOnClickListener(v -> tap(d));
                }
                root.addView(row);
            }
            return root;
        }
    }
}
