package com.elrovik.mixer;

import android.app.Activity;
import android.view.View;

/**
 * Hands the cropped picture back to the mixer through the static field.
 */
class DoneClickListener implements View.OnClickListener {
	final ImageFlipActivity activity;
	DoneClickListener(final ImageFlipActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		ImageFlipActivity.resultBitmap = activity.cropView.getCroppedImage();
		activity.setResult(Activity.RESULT_OK);
		activity.finish();
	}

}
