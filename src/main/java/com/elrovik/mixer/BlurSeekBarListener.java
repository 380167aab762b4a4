/*
 * Re-blurs the cached bitmap into the preview as the blur slider moves, and on release runs the
 * same step-3 tutorial hand-off as the opacity slider. The radius is written to the preview's
 * content description and to activity.blurRadius, so other code can read the current value.
 */
package com.elrovik.mixer;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.SeekBar;

 class BlurSeekBarListener implements SeekBar.OnSeekBarChangeListener {
	final MixerActivity activity;
	
	BlurSeekBarListener(final MixerActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		// Progress 0 is raised to a radius of 1, so the smallest radius ever passed is 1. For
		// example, progress 0 gives radius 1 and progress 7 gives radius 7.
		if (progress == 0) {
			MixerActivity.previewImage
					.setImageBitmap(activity.applyBlurredFrame(
							MixerActivity.cachedBitmap, 1));
			// The content description holds the radius as text, such as "1".
			MixerActivity.previewImage
					.setContentDescription(String.valueOf(1));
			// The radius is kept on the activity so that it matches what the preview shows.
			activity.blurRadius = 1;
		} else {
			MixerActivity.previewImage
					.setImageBitmap(activity.applyBlurredFrame(
							MixerActivity.cachedBitmap, progress));
			MixerActivity.previewImage
					.setContentDescription(String.valueOf(progress));
			activity.blurRadius = progress;
		}

	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {

	}

	/************ TUT 4 ************/
	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		// Same step-3 tutorial end as the opacity slider.
		if (MixerActivity.prefs.getInt("tut", 9) == 3) {

			MixerActivity.dummyText3.setVisibility(View.GONE);
			MixerActivity.dummyText4.setVisibility(View.GONE);
			MixerActivity.dummyText5.setVisibility(View.GONE);
			MixerActivity.dummyText1.setVisibility(View.GONE);
			MixerActivity.dummyText2.setVisibility(View.GONE);

			MixerActivity.resetText.setVisibility(View.VISIBLE);
			MixerActivity.doneText.setVisibility(View.VISIBLE);
			MixerActivity.deleteText.setVisibility(View.VISIBLE);

			// Every button stays disabled until TutorialTouchListener enables them on the next
			// touch of the function layout.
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
			// commit() writes the step right away, so a second release does not repeat the
			// hand-off.
			editor.putInt("tut", 4);
			editor.commit();
		}

	}

}
