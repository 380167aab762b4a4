package com.elrovik.mixer;

import android.annotation.SuppressLint;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.elrovik.frame.TransformTouchListener;

/**
 * Selects the touched layer for the sliders and Delete, then drags, pinches and rotates it. Child 0
 * of the layer holds the original picture, child 1 the blurred one that is shown.
 */
class LayerTouchListener extends TransformTouchListener {

	LayerTouchListener() {
		super(null);
	}

	@SuppressLint({ "NewApi", "ClickableViewAccessibility" })
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
			RelativeLayout layer = (RelativeLayout) v;
			// Selection runs on every touch down, before the transform, so the sliders and Delete
			// act on the last touched layer.
			MixerActivity.previewImage = (ImageView) layer.getChildAt(1);
			MixerActivity.cachedBitmap = ((BitmapDrawable) ((ImageView) layer.getChildAt(0))
					.getDrawable()).getBitmap();
			// The opacity slider is inverted: progress 0 is fully opaque and 255 is fully
			// transparent.
			MixerActivity.alphaSeekBar.setProgress(255 - MixerActivity.previewImage.getImageAlpha());
			// The radius is read before setMax, whose clamping may call the blur callback.
			int radius = Integer.parseInt(MixerActivity.previewImage.getContentDescription().toString());
			// The blur slider tops out at a third of the shorter side. For example, 600 x 900
			// gives 200.
			MixerActivity.blurSeekBar.setMax(Math.min(MixerActivity.cachedBitmap.getWidth(),
					MixerActivity.cachedBitmap.getHeight()) / 3);
			MixerActivity.blurSeekBar.setProgress(radius);
		}
		// The touch still goes on to drag, pinch and rotate the layer.
		return super.onTouch(v, event);
	}
}
