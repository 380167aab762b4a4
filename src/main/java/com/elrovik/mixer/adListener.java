package com.elrovik.mixer;

import com.google.android.gms.ads.AdListener;

/**
 * Asks for another ad once the current one is closed.
 */
class adListener extends AdListener {
	final MixerActivity activity;
	adListener(final MixerActivity activity){
		this.activity = activity;
	}
	@Override
	public void onAdClosed() {
		activity.loadAd();
	}

}
