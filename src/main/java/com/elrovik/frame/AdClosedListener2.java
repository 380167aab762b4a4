package com.elrovik.frame;

import com.google.android.gms.ads.AdListener;

/**
 * Loads a new interstitial once the current one is closed, so the next show has an ad ready.
 */
class AdClosedListener2 extends AdListener {
    final FrameLandscapeActivity activity;

    AdClosedListener2(FrameLandscapeActivity frameLandscapeActivity) {
        this.activity = frameLandscapeActivity;
    }

    @Override
    public void onAdClosed() {
        this.activity.loadInterstitial();
    }
}
