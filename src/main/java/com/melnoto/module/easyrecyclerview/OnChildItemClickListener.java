/*
 * Click callback for a view inside a row, given the row's item and position.
 */
package com.melnoto.module.easyrecyclerview;

import android.view.View;

public interface OnChildItemClickListener<T> {
    void childItemClick(View view, T item, int position);
}
