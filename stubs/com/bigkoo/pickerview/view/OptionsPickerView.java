// Stand-in for Android-PickerView's OptionsPickerView (not served by any registry here): a dialog with a
// wheel of the items; confirming reports the chosen index.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * Shows one wheel column in a plain AlertDialog, unlike Android-PickerView's bottom panel of up to
 * three linked wheels; options2 and options3 always arrive as 0.
 */
public class OptionsPickerView<T> {
    private final Context context;
    private final OnOptionsSelectListener listener;
    private List<? extends T> items;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setPicker(List<? extends T> items) { this.items = items; }

    public void show() {
        if (items == null || items.isEmpty()) return;
        String[] names = new String[items.size()];
        for (int i = 0; i < names.length; i++) {
            T t = items.get(i);
            names[i] = t instanceof IPickerViewData ? ((IPickerViewData) t).getPickerViewText() : String.valueOf(t);
        }
        NumberPicker wheel = new NumberPicker(context);
        wheel.setMinValue(0);
        wheel.setMaxValue(names.length - 1);
        wheel.setDisplayedValues(names);
        wheel.setWrapSelectorWheel(false);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        new AlertDialog.Builder(context)
                .setView(wheel)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (d, w) -> listener.onOptionsSelect(wheel.getValue(), 0, 0, wheel))
                .show();
    }
}
