/*
 * Scales each page about its centre: on the left the scale is position + 1 and on the right it is
 * |1 − position|, so ±0.5 gives 0.5 and 0 gives 1. Pages beyond one width become fully
 * transparent.
 */
package com.melnoto.module.banner.transformer;

import android.view.View;

public class ZoomInTransformer extends ABaseTransformer {
	
	@Override
	protected void onTransform(View view, float position) {
		final float scale = position < 0 ? position + 1f : Math.abs(1f - position);
		view.setScaleX(scale);
		view.setScaleY(scale);
		view.setPivotX(view.getWidth() * .5f);
		view.setPivotY(view.getHeight() * .5f);
		view.setAlpha(position < -1f || position > 1f ? 0f : 1f - (scale - 1f));
	}
}
