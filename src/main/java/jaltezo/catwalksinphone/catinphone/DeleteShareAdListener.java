/*
 * Reloads the owning activity's interstitial whenever one is closed, so the next showInterstitial
 * finds an ad ready.
 */
package jaltezo.catwalksinphone.catinphone;

import com.google.android.gms.ads.AdListener;

class DeleteShareAdListener extends AdListener{
    final DeleteShareActivity activity;
    DeleteShareAdListener(DeleteShareActivity activity){this.activity = activity;}
    @Override
    public void onAdClosed() {
        activity.loadInterstitial();
    }
}
