// Stand-in for the sunyuan calendar library's MonthTitleViewCallBack (not served by any registry here).
package com.sunyuan.calendarlibrary;

import android.view.View;

import java.util.Date;

public interface MonthTitleViewCallBack {
    View getMonthTitleView(int position, Date date);
}
