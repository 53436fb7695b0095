/*
 * Fills a short video row from a ShortVideoListBean.Item: the first video's name and access count,
 * plus the item's level and distance text. The constructor maps seven view slots, hands slots 5
 * and 6 to ItemShortVideoListBinding and keeps slots 0 to 4 for text updates. setItem stores the
 * item, sets dirty bit 0x1 and requests a rebind. executeBindings copies and clears the bits under
 * the lock, and when the item bit or the full-refresh bit 0x2 is set it rewrites all four texts.
 */
package com.melnoto.palmtourism.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemShortVideoListBindingImpl extends ItemShortVideoListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Only slots 5 and 6 are located through view ids; the superclass receives them as
        // imgVrList and tvVrAreas.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297992, 5);
        sViewsWithIds.put(2131297049, 6);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    /**
     * Starts with every bit set until invalidateAll narrows it to 0x2, the full-refresh bit.
     */
    private long mDirtyFlags = -1L;

    public ItemShortVideoListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the slot count, so indices 0 to 6 are valid in the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ItemShortVideoListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing observable is watched, so onFieldChange returns
        // false.
        super(bindingComponent, root, 0
                , (com.ruffian.library.widget.RImageView) bindings[6]
                , (android.widget.TextView) bindings[5]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Schedules the first bind; before any item is set, that pass clears the three string
        // texts and shows "0" for the count.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 lies inside the 0x3 mask that executeBindings tests, so the next pass rewrites
            // every text.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 1 is accepted, and a value that is not a ShortVideoListBean.Item throws
        // ClassCastException at the cast.
        if (1 == variableId) {
            setItem((com.melnoto.palmtourism.ui.activity.short_video.bean.ShortVideoListBean.Item) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.melnoto.palmtourism.ui.activity.short_video.bean.ShortVideoListBean.Item Item) {
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means a setItem that runs during this pass sets a new bit
            // and schedules another pass.
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringValueOfVideosGet0AccessCount = null;
        com.melnoto.palmtourism.ui.activity.short_video.bean.ShortVideoListBean.Item item = mItem;
        int videosGet0AccessCount = 0;
        java.lang.String itemLevelText = null;
        java.lang.String videosGet0Name = null;
        java.lang.String itemDistanceText = null;
        java.util.List<com.melnoto.palmtourism.ui.activity.short_video.bean.ShortVideoListBean.Item.Video> itemVideos = null;
        com.melnoto.palmtourism.ui.activity.short_video.bean.ShortVideoListBean.Item.Video videos0 = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // A null item leaves every value below at its default, so the three string texts are
            // cleared and the count shows "0".
            if (item != null) {
                // read item.videos
                itemVideos = item.getVideos();
                // read item.distanceText
                itemDistanceText = item.getDistanceText();
                // read item.levelText
                itemLevelText = item.getLevelText();
            }


            // getFromList returns null for an index past the end, so an empty video list is
            // handled the same way as a null one.
            if (itemVideos != null) {
                // read item.videos.get(0)
                videos0 = getFromList(itemVideos, 0);
            }


            // Only the first video is read, and later entries never reach the row.
            if (videos0 != null) {
                // read item.videos.get(0).name
                videosGet0Name = videos0.getName();
                // read item.videos.get(0).accessCount
                videosGet0AccessCount = videos0.getAccessCount();
            }


            // read String.valueOf(item.videos.get(0).accessCount)
            javaLangStringValueOfVideosGet0AccessCount = java.lang.String.valueOf(videosGet0AccessCount);
        }
        // The count is held as an int that defaults to 0 and is turned into text with
        // String.valueOf, so an accessCount of 42 shows "42" and a missing first video shows "0",
        // never an empty text.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, videosGet0Name);
            TextViewBindingAdapter.setText(this.mboundView2, itemLevelText);
            TextViewBindingAdapter.setText(this.mboundView3, itemDistanceText);
            TextViewBindingAdapter.setText(this.mboundView4, javaLangStringValueOfVideosGet0AccessCount);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
