/*
 * Every click replaces the activity's bitmap with a mirrored copy and shows it in cropView, so
 * repeated clicks switch back and forth between the two orientations.
 */
package com.elrovik.mixer;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.View;

/**
 * Mirrors the picture: (1, -1) top-bottom, (-1, 1) left-right.
 */
class FlipListener implements View.OnClickListener {
	final ImageFlipActivity activity;
	final float sx;
	final float sy;
	FlipListener(final ImageFlipActivity activity, float sx, float sy){
		this.activity = activity;
		this.sx = sx;
		this.sy = sy;
	}
	@Override
	public void onClick(View v) {
		Matrix matrix = new Matrix();
		matrix.preScale(sx, sy);
		// createBitmap builds a new bitmap of the same size through the matrix with filtering on,
		// and the activity's field then points to the new bitmap.
		activity.bitmap = Bitmap.createBitmap(activity.bitmap, 0, 0, activity.bitmap.getWidth(),
				activity.bitmap.getHeight(), matrix, true);
		activity.cropView.setImageBitmap(activity.bitmap);
	}

}
