package jaltezo.catwalksinphone.catinphone;

import com.google.android.gms.ads.AdListener;

/**
 * Reloads the interstitial each time one is closed.
 */
class AdEventListener extends AdListener {
    final EraseActivity activity;

    AdEventListener(EraseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        // Asks for a fresh interstitial as soon as the shown one closes.
        activity.loadInterstitial();
    }
}
