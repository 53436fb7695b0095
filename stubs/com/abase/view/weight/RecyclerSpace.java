// Stand-in for the com.abase library's RecyclerSpace (not served by any registry here).
package com.abase.view.weight;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class RecyclerSpace extends RecyclerView.ItemDecoration {
    private final int space;
    private final Paint paint;

    public RecyclerSpace(int space) {
        this.space = space;
        paint = null;
    }

    public RecyclerSpace(int space, int color) {
        this.space = space;
        paint = new Paint();
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        if (lm instanceof GridLayoutManager || lm instanceof StaggeredGridLayoutManager) {
            int h = space / 2;
            outRect.set(h, h, h, h);
        } else if (lm instanceof LinearLayoutManager && ((LinearLayoutManager) lm).getOrientation() == RecyclerView.HORIZONTAL) {
            outRect.set(0, 0, space, 0);
        } else {
            outRect.set(0, 0, 0, space);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (paint == null || parent.getLayoutManager() == null) return;
        Rect r = new Rect();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View v = parent.getChildAt(i);
            parent.getLayoutManager().getDecoratedBoundsWithMargins(v, r);
            c.drawRect(r.left, r.top, r.right, v.getTop(), paint);
            c.drawRect(r.left, v.getBottom(), r.right, r.bottom, paint);
            c.drawRect(r.left, v.getTop(), v.getLeft(), v.getBottom(), paint);
            c.drawRect(v.getRight(), v.getTop(), r.right, v.getBottom(), paint);
        }
    }
}
