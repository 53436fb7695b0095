// Stand-in for the BannerViewPager library (not served by any registry here): pages through its items
// in a ViewPager, with optional autoplay, looping and a drawn indicator.
package com.zhpan.bannerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.Scroller;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zhpan.bannerview.enums.IndicatorStyle;
import com.zhpan.bannerview.holder.HolderCreator;
import com.zhpan.bannerview.holder.ViewHolder;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class BannerViewPager<T, VH extends ViewHolder<T>> extends FrameLayout {
    private final ViewPager pager;
    private final Indicator indicator;
    private final List<T> items = new ArrayList<>();
    private HolderCreator<VH> creator;
    private boolean canLoop, autoPlay, showIndicator = true;
    private int interval = 3000, style = IndicatorStyle.CIRCLE, normalColor = Color.LTGRAY, checkedColor = Color.WHITE;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            int n = items.size();
            // Looping in this stub only wraps autoplay from the last page back to the first, and
            // manual swipes stop at either end; the BannerViewPager library instead gives its
            // adapter many virtual pages, so a looping banner can be swiped past its ends as well.
            if (n > 1 && (canLoop || pager.getCurrentItem() < n - 1)) pager.setCurrentItem((pager.getCurrentItem() + 1) % n, true);
            postDelayed(this, interval);
        }
    };

    public BannerViewPager(Context c) { this(c, null); }

    public BannerViewPager(Context c, AttributeSet a) {
        super(c, a);
        pager = new ViewPager(c);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new Indicator(c);
        float d = getResources().getDisplayMetrics().density;
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, (int) (20 * d), Gravity.BOTTOM);
        addView(indicator, lp);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) { indicator.invalidate(); }
        });
    }

    public BannerViewPager<T, VH> showIndicator(boolean show) { showIndicator = show; return this; }
    public BannerViewPager<T, VH> setInterval(int ms) { interval = ms; return this; }
    public BannerViewPager<T, VH> setCanLoop(boolean loop) { canLoop = loop; return this; }
    public BannerViewPager<T, VH> setAutoPlay(boolean play) { autoPlay = play; return this; }
    public BannerViewPager<T, VH> setIndicatorStyle(int s) { style = s; return this; }
    public BannerViewPager<T, VH> setIndicatorColor(int normal, int checked) { normalColor = normal; checkedColor = checked; return this; }
    public BannerViewPager<T, VH> setHolderCreator(HolderCreator<VH> c) { creator = c; return this; }

    public BannerViewPager<T, VH> setScrollDuration(int ms) {
        try {
            Field f = ViewPager.class.getDeclaredField("mScroller");
            f.setAccessible(true);
            f.set(pager, new Scroller(getContext(), new DecelerateInterpolator()) {
                @Override
                public void startScroll(int x, int y, int dx, int dy, int duration) { super.startScroll(x, y, dx, dy, ms); }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }

    public ViewPager getViewPager() { return pager; }

    public void create(List<T> list) {
        items.clear();
        if (list != null) items.addAll(list);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() { return items.size(); }

            @Override
            public boolean isViewFromObject(View view, Object o) { return view == o; }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                VH vh = creator.createViewHolder();
                View v = vh.createView(container, getContext(), position);
                vh.onBind(getContext(), items.get(position), position, items.size());
                container.addView(v);
                return v;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object o) { container.removeView((View) o); }
        });
        indicator.setVisibility(showIndicator && items.size() > 1 ? VISIBLE : GONE);
        removeCallbacks(next);
        if (autoPlay) postDelayed(next, interval);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        removeCallbacks(next);
        if (autoPlay) postDelayed(next, interval);
    }

    private class Indicator extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        Indicator(Context c) { super(c); }

        @Override
        protected void onDraw(Canvas canvas) {
            int n = items.size();
            float d = getResources().getDisplayMetrics().density, r = 3 * d, w = style == IndicatorStyle.DASH ? 12 * d : 2 * r, gap = 6 * d;
            float x = (getWidth() - n * w - (n - 1) * gap) / 2f, y = getHeight() / 2f;
            paint.setStrokeWidth(2 * r);
            paint.setStrokeCap(style == IndicatorStyle.DASH ? Paint.Cap.BUTT : Paint.Cap.ROUND);
            for (int i = 0; i < n; i++, x += w + gap) {
                paint.setColor(i == pager.getCurrentItem() ? checkedColor : normalColor);
                if (style == IndicatorStyle.DASH) canvas.drawLine(x, y, x + w, y, paint);
                else canvas.drawCircle(x + r, y, r, paint);
            }
        }
    }
}
