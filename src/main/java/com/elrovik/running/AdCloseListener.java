/*
 * Calls the activity's loadInterstitial whenever an interstitial ad is closed.
 */
package com.elrovik.running;

import com.google.android.gms.ads.AdListener;

class AdCloseListener extends AdListener {
	final ServiceStartStopActivity activity;

	AdCloseListener(ServiceStartStopActivity servicestartstopactivity) {
		super();
		activity = servicestartstopactivity;
	}

	@Override
	public void onAdClosed() {
		activity.loadInterstitial();
	}
}
