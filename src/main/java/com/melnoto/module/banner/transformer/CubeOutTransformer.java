/*
 * Turns pages like the faces of a cube, rotating them 90° per unit of position about a mid-height
 * pivot on their inner edge, so position 0.5 gives 45°.
 */
package com.melnoto.module.banner.transformer;

import android.view.View;

public class CubeOutTransformer extends ABaseTransformer {
	
	@Override
	protected void onTransform(View view, float position) {
		view.setPivotX(position < 0f ? view.getWidth() : 0f);
		view.setPivotY(view.getHeight() * 0.5f);
		view.setRotationY(90f * position);
	}

	@Override
	public boolean isPagingEnabled() {
		return true;
	}
}
