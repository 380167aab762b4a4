/*
 * Ad listener that asks the portrait activity to load a new interstitial each time the shown ad is
 * closed.
 */
package com.elrovik.editor;

import com.google.android.gms.ads.AdListener;

class PortraitAdClosedListener extends AdListener {
    final EditorPortraitActivity activity;

    PortraitAdClosedListener(EditorPortraitActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onAdClosed() {
		this.activity.loadInterstitialAd();
	}
}
