/*
 * Callback that fills one image view and one label from an item.
 */
package com.melnoto.module.actionmenu;

import android.widget.ImageView;
import android.widget.TextView;

public interface ActionLoadDataListener<T> {
    void LoadData(T item, ImageView img, TextView text);
}
