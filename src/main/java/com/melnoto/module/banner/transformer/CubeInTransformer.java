/*
 * Rotates each page about its top edge by −90° per unit of position, pivoting on the left edge for
 * pages to the right and on the right edge otherwise.
 */
package com.melnoto.module.banner.transformer;

import android.view.View;

public class CubeInTransformer extends ABaseTransformer {
	
	@Override
	protected void onTransform(View view, float position) {
		view.setPivotX(position > 0 ? 0 : view.getWidth());
		view.setPivotY(0);
		view.setRotationY(-90f * position);
	}

	@Override
	public boolean isPagingEnabled() {
		return true;
	}
}
