/*
 * Called by the ad library when an ad is closed, and asks the portrait activity to load an
 * interstitial through loadInterstitial.
 */
package com.elrovik.frame;

import com.google.android.gms.ads.AdListener;

class AdClosedListener extends AdListener {
        final FramePortraitActivity activity;

AdClosedListener(FramePortraitActivity activity) {
        this.activity = activity;
        }

@Override
public void onAdClosed() {
    this.activity.loadInterstitial();
}
}
