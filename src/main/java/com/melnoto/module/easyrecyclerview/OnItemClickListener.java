/*
 * Row click callback that receives the row's item and its position.
 */
package com.melnoto.module.easyrecyclerview;

public interface OnItemClickListener<T> {
    void itemClickListener(T item, int position);
}
