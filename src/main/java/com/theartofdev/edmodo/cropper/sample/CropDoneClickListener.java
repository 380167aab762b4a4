package com.theartofdev.edmodo.cropper.sample;

import android.content.Intent;
import android.view.View;

import jaltezo.catwalksinphone.catinphone.EraseActivity;
import jaltezo.catwalksinphone.catinphone.MainActivity1;

/**
 * Keeps the cropped part as the picture to cut and opens the erase screen.
 */
class CropDoneClickListener implements View.OnClickListener {

	final MainActivity activity;

	CropDoneClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The crop is passed through the static field, not the intent. It must be set before the
		// erase screen starts.
		MainActivity1.selectedBitmap = activity.cropImageView.getCroppedImage();
		activity.startActivity(new Intent(activity, EraseActivity.class));
		// Finishing drops the crop screen, so Back from the erase screen skips it.
		activity.finish();
	}
}
