package com.elrovik.mixer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * Draws the whole stage (background, colour and layers) into a bitmap and saves it.
 */
class SaveClickListener implements View.OnClickListener {
	final MixerActivity activity;
	SaveClickListener(final MixerActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		Bitmap bmp = Bitmap.createBitmap(activity.stageLayout1.getWidth(),
				activity.stageLayout1.getHeight(), Bitmap.Config.ARGB_8888);
		activity.stageLayout1.draw(new Canvas(bmp));
		activity.saveBitmapAsync(bmp);
	}

}
