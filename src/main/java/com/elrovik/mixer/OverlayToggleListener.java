/*
 * Opens or closes the opacity slider on each click, provided a preview image exists, and reveals a
 * tutorial hint at step 2.
 */
package com.elrovik.mixer;

import android.view.View;
import android.widget.Toast;

class OverlayToggleListener implements View.OnClickListener {
	final MixerActivity activity;
	OverlayToggleListener(final MixerActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		/*******************Toggle Opacity ***********/
		if (MixerActivity.previewImage == null) {
			// With no preview image there is nothing to fade, so a toast is shown and the slider
			// state is left as it is.
			Toast.makeText(activity.getApplicationContext(),
					"Please Select Image First ?", Toast.LENGTH_SHORT).show();
		} else {
			// seekBarHidden is true while the slider is hidden; a click flips between slider shown and
			// hidden.
			if (MixerActivity.seekBarHidden) {
				MixerActivity.alphaSeekBarLayout.setVisibility(View.VISIBLE);
				MixerActivity.seekBarHidden = false;
				// Opening the slider also hides the dialog background, so only one of the two
				// panels is visible at a time.
				MixerActivity.dialogBgLayout.setVisibility(View.GONE);
				MixerActivity.dialogHidden = true;
			} else {
				MixerActivity.alphaSeekBarLayout.setVisibility(View.GONE);
				MixerActivity.seekBarHidden = true;
			}
		}

		/*********** Tut 3 ***********/
		if (MixerActivity.prefs.getInt("tut", 9) == 2) {
			// This runs whether or not a preview exists, so the step-2 hint appears even after the
			// toast.
			MixerActivity.dummyText1.setVisibility(View.VISIBLE);
		}
	}

}
