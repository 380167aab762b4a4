/*
 * Toggles the background chooser by way of the static dialogHidden flag on MixerActivity, which
 * has to stay in step with the panel's real visibility.
 */
package com.elrovik.mixer;

import android.view.View;

/**
 * Shows or hides the background chooser; showing it hides the slider panel.
 */
class BackgroundClickListener implements View.OnClickListener {
	final MixerActivity activity;
	BackgroundClickListener(final MixerActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		if (MixerActivity.dialogHidden) {
			// Opening the chooser also closes the slider panel and records this in seekBarHidden,
			// so the two panels do not show together.
			MixerActivity.dialogBgLayout.setVisibility(View.VISIBLE);
			MixerActivity.dialogHidden = false;
			MixerActivity.alphaSeekBarLayout.setVisibility(View.GONE);
			MixerActivity.seekBarHidden = true;
		} else {
			MixerActivity.dialogBgLayout.setVisibility(View.GONE);
			MixerActivity.dialogHidden = true;
		}
	}

}
