/*
 * Each instance is bound to one picture resource. A click loads that picture onto the stage, sets
 * pickerState to 1, hides both panels and updates their flags, and moves the tutorial on if it is
 * at step 0.
 */
package com.elrovik.mixer;

import android.content.SharedPreferences;
import android.view.View;

/**
 * Puts one of the built-in pictures on the stage and closes the panels.
 */
class BgButtonClickListener implements View.OnClickListener {
	final MixerActivity activity;
	final int resId;
	BgButtonClickListener(final MixerActivity activity, int resId){
		this.activity = activity;
		this.resId = resId;
	}
	@Override
	public void onClick(View v) {
		activity.setStageImageFromResource(resId);
		activity.pickerState = 1;
		MixerActivity.alphaSeekBarLayout.setVisibility(View.GONE);
		MixerActivity.seekBarHidden = true;
		MixerActivity.dialogBgLayout.setVisibility(View.GONE);
		MixerActivity.dialogHidden = true;
		/****TUT 1 (Preset)**********/
		if (MixerActivity.prefs.getInt("tut", 9) == 0) {
			// Tutorial step 0 moves on to step 1: the next hint text replaces the current one, and
			// crop is the only toolbar button left enabled.
			MixerActivity.dummyText3.setVisibility(View.GONE);
			MixerActivity.dummyText4.setVisibility(View.VISIBLE);
			MixerActivity.backgroundButton.setEnabled(false);
			MixerActivity.cropButton.setEnabled(true);
			MixerActivity.opacityButton.setEnabled(false);
			MixerActivity.resetButton.setEnabled(false);
			MixerActivity.deleteButton.setEnabled(false);
			MixerActivity.saveButton.setEnabled(false);
			// commit writes the new step synchronously, so a second tap does not run this block
			// again.
			SharedPreferences.Editor editor = MixerActivity.prefs.edit();
			editor.putInt("tut", 1);
			editor.commit();
		}
	}

}
