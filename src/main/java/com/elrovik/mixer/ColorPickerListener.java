package com.elrovik.mixer;

import android.view.View;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Opens a colour dialog that starts on the current selectedColor, which holds the last chosen
 * colour.
 */
class ColorPickerListener implements View.OnClickListener {
	final MixerActivity activity;
	ColorPickerListener(final MixerActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		AmbilWarnaDialog dialog = new AmbilWarnaDialog(
				activity, activity.selectedColor,
				new ColorSelectedListener(this));
		dialog.show();

	}

}
