// Stand-in for the com.wj.ui library's RecyerViewItemListener (not served by any registry here).
package com.wj.ui.interfaces;

import android.view.View;

public interface RecyerViewItemListener {
    void click(View view, int position);
}
