/*
 * Fades the preview image as the opacity slider moves, and on releasing the slider closes tutorial
 * step 3 when the stored tutorial step is 3. It reads and writes the static views and preferences
 * on MixerActivity. The tutorial branch locks the toolbar and hands touches on the function layout
 * to a TutorialTouchListener.
 */
package com.elrovik.mixer;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.os.Build;
import android.view.View;
import android.widget.SeekBar;

class AlphaSeekBarListener implements SeekBar.OnSeekBarChangeListener {
	final MixerActivity activity;
	AlphaSeekBarListener(final MixerActivity activity){
		this.activity = activity;
	}
	@SuppressLint("NewApi")
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		// Alpha runs opposite to the slider. With a max of 100 and progress 30, alpha is 70, so
		// sliding right makes the image more transparent.
		int alpha = (MixerActivity.alphaSeekBar
				.getMax()) - progress;
		if (MixerActivity.previewImage != null) {
			// Jelly Bean and older use setAlpha(int), and newer releases use setImageAlpha; the
			// NewApi suppression covers that call.
			if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
				MixerActivity.previewImage
						.setAlpha(alpha);
			} else {
				MixerActivity.previewImage
						.setImageAlpha(alpha);
			}
		}

	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {

	}

	/************ TUT 4 ************/
	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		// A missing "tut" key reads as 9, which never matches, so this branch runs only when the
		// tutorial is exactly at step 3.
		if (MixerActivity.prefs.getInt("tut", 9) == 3) {

			MixerActivity.dummyText3.setVisibility(View.GONE);
			MixerActivity.dummyText4.setVisibility(View.GONE);
			MixerActivity.dummyText5.setVisibility(View.GONE);
			MixerActivity.dummyText1.setVisibility(View.GONE);
			MixerActivity.dummyText2.setVisibility(View.GONE);

			MixerActivity.resetText.setVisibility(View.VISIBLE);
			MixerActivity.doneText.setVisibility(View.VISIBLE);
			MixerActivity.deleteText.setVisibility(View.VISIBLE);

			// All six buttons are disabled so that the only way forward is the touch that
			// TutorialTouchListener handles, which turns them back on.
			MixerActivity.backgroundButton.setEnabled(false);
			MixerActivity.cropButton.setEnabled(false);
			MixerActivity.opacityButton.setEnabled(false);
			MixerActivity.resetButton.setEnabled(false);
			MixerActivity.deleteButton.setEnabled(false);
			MixerActivity.saveButton.setEnabled(false);
			MixerActivity.functionLayout
					.setOnTouchListener(new TutorialTouchListener(this));

			/*********** Set SharedPrefferences*************/
			SharedPreferences.Editor editor = MixerActivity.prefs.edit();
			// Saving step 4 stops this block from running again on later slider releases.
			editor.putInt("tut", 4);
			editor.commit();
		}

	}

}
