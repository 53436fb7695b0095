/*
 * Swings each page about its top centre by −15° per unit of position, so position 1 gives a 15°
 * counter-clockwise tilt. Horizontal translation is reset on every call.
 */
package com.melnoto.module.banner.transformer;

import android.view.View;

public class RotateUpTransformer extends ABaseTransformer {

	private static final float ROT_MOD = -15f;
	
	@Override
	protected void onTransform(View view, float position) {
		final float width = view.getWidth();
		final float rotation = ROT_MOD * position;

		view.setPivotX(width * 0.5f);
		view.setPivotY(0.0f);
		view.setTranslationX(0.0f);
		view.setRotation(rotation);
	}

	@Override
	protected boolean isPagingEnabled() {
		return true;
	}

}
