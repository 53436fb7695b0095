/*
 * Pager that splits a list into pages of pageSize items. setData builds one view per chunk into
 * pages, installs an adapter that adds and removes those same views, and links an optional
 * indicator. With type 0 and Audio items, each chunk becomes a RecyclerView of VoiceItemAdapter
 * rows for objectid. Any other chunk becomes an empty View. onMeasure sizes a non-exact-height
 * pager to its tallest page.
 */
package com.melnoto.palmtourism.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.melnoto.palmtourism.data.mode.Audio;
import com.melnoto.palmtourism.ui.adapter.voices.VoiceItemAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of pageSize entries each. Audio entries become audio-guide rows (VoiceItemAdapter) of the
 * object in objectid; type 1 pages are promotion cards.
 */
public class VoicesViewPager extends ViewPager {
    /**
     * Read only when setData builds the adapters, so it must be set before setData. A later change
     * does not reach pages already built.
     */
    private String objectid = "-1";
    /**
     * Also read only in setData. Only the value 0 turns Audio chunks into lists.
     */
    private int type = 0;
    private final List<View> pages = new ArrayList<>();

    public VoicesViewPager(Context context) {
        this(context, null);
    }

    public VoicesViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getObjectid() {
        return objectid;
    }

    public void setObjectid(String objectid) {
        this.objectid = objectid;
    }

    public void setType(int type) {
        this.type = type;
    }

    @SuppressWarnings("unchecked")
    public void setData(ArrayList<?> list, PageIndicator indicator, int pageSize) {
        pages.clear();
        // Seven items with pageSize 3 give chunks 0–2, 3–5 and 6, so three pages. With a non-empty
        // list, pageSize must be positive, or start never advances.
        for (int start = 0; start < list.size(); start += pageSize) {
            List<?> chunk = list.subList(start, Math.min(list.size(), start + pageSize));
            // Only the first item's class is checked. The whole chunk is then cast to Audio.
            if (type == 0 && !chunk.isEmpty() && chunk.get(0) instanceof Audio) {
                RecyclerView page = new RecyclerView(getContext());
                page.setLayoutManager(new LinearLayoutManager(getContext()));
                page.setNestedScrollingEnabled(false);
                // Copies the subList into a new ArrayList, so the page adapter holds its own list.
                page.setAdapter(new VoiceItemAdapter(new ArrayList<>((List<Audio>) chunk), objectid));
                pages.add(page);
            } else {
                pages.add(new View(getContext()));
            }
        }
        // A new adapter is created on each call, so calling setData again rebuilds every page.
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // Each page view is built once and reused. destroyItem only detaches it, so it can
                // be added again when the user scrolls back.
                container.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        if (indicator != null) indicator.setViewPager(this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only a non-exact height is derived from content. An exact height passes straight
        // through.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            // The pager adds its pages while it measures itself, so they exist before they are measured.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            int height = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                // An UNSPECIFIED height lets each page report its full content height, and the
                // tallest one is used: pages of 300 and 420 px give 420.
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                height = Math.max(height, child.getMeasuredHeight());
            }
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
