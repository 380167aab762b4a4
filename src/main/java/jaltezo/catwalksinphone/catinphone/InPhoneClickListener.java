/*
 * On click, asks MainActivity1 for the overlay permission; if overlayPermitted is then true, it
 * starts ServiceStartStopActivity and shows an interstitial.
 */
package jaltezo.catwalksinphone.catinphone;

import android.content.Intent;
import android.view.View;

import com.elrovik.running.ServiceStartStopActivity;

/**
 * Opens the cat-in-phone screen once drawing over other apps is allowed.
 */
class InPhoneClickListener implements View.OnClickListener {
    final MainActivity1 activity;

    InPhoneClickListener(MainActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.requestOverlayPermission();
        // When the flag is false nothing is launched, and a later tap checks it again.
        if (activity.overlayPermitted) {
            activity.startActivity(new Intent(activity, ServiceStartStopActivity.class));
            activity.showInterstitial();
        }
    }
}
