/*
 * Ad listener that hands control back to the activity's loadInterstitial each time an interstitial
 * ad is closed.
 */
package com.elrovik.frame;

import com.google.android.gms.ads.AdListener;

class LandscapeAdClosedListener extends AdListener {
    final FrameLandscapeActivity activity;

    LandscapeAdClosedListener(FrameLandscapeActivity frameLandscapeActivity) {
        this.activity = frameLandscapeActivity;
    }

    @Override
    public void onAdClosed() {
        this.activity.loadInterstitial();
    }
}
