/*
 * Applies the colour the user accepts in the colour dialog as the stage background. It records
 * pickerState and selectedColor on the activity and closes the slider and dialog layouts.
 * Cancelling does nothing. When the tutorial is at step 0, accepting a colour advances it to step
 * 1.
 */
package com.elrovik.mixer;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.RelativeLayout;

import yuku.ambilwarna.AmbilWarnaDialog;

 class ColorSelectedListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
	final ColorPickerListener owner;

	ColorSelectedListener(final ColorPickerListener owner) {
		this.owner = owner;
	}

	@Override
	public void onCancel(AmbilWarnaDialog dialog) {
	}

	@Override
	public void onOk(AmbilWarnaDialog dialog, int color) {
		/********* Generate Color Stage ***************************/
		
		owner.activity.pickerState = 1;
		// The colour layout is stretched to fill its parent and the stage image is cleared, so the
		// plain colour shows without an image on top.
		owner.activity.stageLayout1.setBackgroundColor(color);
		// Storing the colour means the next ColorPickerListener dialog opens on it.
		owner.activity.selectedColor = color;
		owner.activity.stageLayout1.setLayoutParams(new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT));
		owner.activity.stageImage.setImageBitmap(null);
		MixerActivity.alphaSeekBarLayout
				.setVisibility(View.GONE);
		MixerActivity.seekBarHidden = true;
		MixerActivity.dialogBgLayout.setVisibility(View.GONE);
		MixerActivity.dialogHidden = true;
		/****TUT 1 (Color))**********/
		if (MixerActivity.prefs
				.getInt("tut", 9) == 0) {
			// Hiding the dialog background here repeats the step just above it.
			MixerActivity.dialogBgLayout
					.setVisibility(View.GONE);
			MixerActivity.dialogHidden = true;
			MixerActivity.dummyText3
					.setVisibility(View.GONE);
			// The hint moves from dummyText3 to dummyText4, and only the crop button is left
			// enabled, which guides the user to the next step.
			MixerActivity.dummyText4
					.setVisibility(View.VISIBLE);
			MixerActivity.backgroundButton
					.setEnabled(false);
			MixerActivity.cropButton
					.setEnabled(true);
			MixerActivity.opacityButton
					.setEnabled(false);
			MixerActivity.resetButton
					.setEnabled(false);
			MixerActivity.deleteButton
					.setEnabled(false);
			MixerActivity.saveButton
					.setEnabled(false);
			/*********** Set SharedPrefferences*************/
			SharedPreferences.Editor editor = MixerActivity.prefs
					.edit();
			// Saving step 1 stops this block from running again. A missing key reads as 9, which
			// never matches step 0.
			editor.putInt("tut", 1);
			editor.commit();
		}

	}

}
