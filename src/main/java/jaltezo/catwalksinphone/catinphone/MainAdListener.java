package jaltezo.catwalksinphone.catinphone;

import com.google.android.gms.ads.AdListener;

/**
 * Reloads the main menu's interstitial each time one is closed.
 */
class MainAdListener extends AdListener {
    final MainActivity1 activity;

    MainAdListener(MainActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        // An interstitial shows only once, so a new one loads for the next showInterstitial.
        activity.loadInterstitial();
    }
}
