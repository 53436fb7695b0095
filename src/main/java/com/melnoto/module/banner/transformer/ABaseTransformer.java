/*
 * Base ViewPager page transformer: each call first resets the page, and then the subclass applies
 * its effect.
 */
package com.melnoto.module.banner.transformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public abstract class ABaseTransformer implements ViewPager.PageTransformer {
    protected abstract void onTransform(View page, float position);

    @Override
    public void transformPage(View page, float position) {
        // The reset runs first, so effects left from an earlier position do not carry over.
        onPreTransform(page, position);
        onTransform(page, position);
    }

    /**
     * Returning true keeps the pager's own sliding offset.
     */
    protected boolean isPagingEnabled() {
        return false;
    }

    /** Puts the page back to its plain state; without paging the page is held in place. */
    protected void onPreTransform(View page, float position) {
        page.setRotation(0);
        page.setRotationX(0);
        page.setRotationY(0);
        page.setScaleX(1);
        page.setScaleY(1);
        page.setPivotX(0);
        page.setPivotY(0);
        page.setTranslationY(0);
        // The negative offset cancels the pager's slide: width 1080 at position 0.5 gives -540, so
        // the page stays in place.
        page.setTranslationX(isPagingEnabled() ? 0f : -page.getWidth() * position);
        // Pages a full page or more away are hidden.
        page.setAlpha(position <= -1f || position >= 1f ? 0f : 1f);
    }
}
