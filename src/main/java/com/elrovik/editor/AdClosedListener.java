/*
 * Reloads the landscape editor's interstitial ad whenever the one on screen is closed, by calling
 * loadInterstitial on the activity.
 */
package com.elrovik.editor;

import com.google.android.gms.ads.AdListener;

class AdClosedListener extends AdListener {

	final EditorLandscapeActivity activity;
	AdClosedListener(EditorLandscapeActivity activity2)
	{
		this.activity = activity2;
	}
	@Override
	public void onAdClosed() {
        activity.loadInterstitial();
	}

}
