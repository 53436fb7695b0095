/*
 * Leaves pages left of centre in place and shifts a page at position p > 0 left by p widths, so
 * 0.5 shifts it half a width.
 */
package com.melnoto.module.banner.transformer;

import android.view.View;

public class StackTransformer extends ABaseTransformer {
	
	@Override
	protected void onTransform(View view, float position) {
		view.setTranslationX(position < 0 ? 0f : -view.getWidth() * position);
	}
}
