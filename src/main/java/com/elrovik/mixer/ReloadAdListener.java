package com.elrovik.mixer;

import com.google.android.gms.ads.AdListener;

/**
 * Asks for another ad once the current one is closed.
 */
class ReloadAdListener extends AdListener {
	final MixerActivity activity;
	ReloadAdListener(final MixerActivity activity){
		this.activity = activity;
	}
	@Override
	public void onAdClosed() {
		// Loads the next ad as soon as the shown one closes.
		activity.loadAd();
	}

}
