// Stand-in for Aurora IMUI's PullToRefreshLayout (not served by any registry here).
package cn.jiguang.imui.messages.ptr;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class PullToRefreshLayout extends SwipeRefreshLayout {
    public PullToRefreshLayout(Context c) { super(c); }

    public PullToRefreshLayout(Context c, AttributeSet a) { super(c, a); }

    public void refreshComplete() { setRefreshing(false); }
}
