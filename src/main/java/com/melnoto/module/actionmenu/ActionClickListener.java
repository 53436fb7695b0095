/*
 * Click callback that receives the clicked view and its position.
 */
package com.melnoto.module.actionmenu;

import android.view.View;

public interface ActionClickListener {
    void onClick(View v, int position);
}
