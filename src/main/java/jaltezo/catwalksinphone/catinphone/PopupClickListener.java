/*
 * On click, asks for the overlay permission; if overlayPermitted is then true, it starts
 * PopupSettingActivity and shows an interstitial.
 */
package jaltezo.catwalksinphone.catinphone;

import android.content.Intent;
import android.view.View;

import com.elrovik.popup.PopupSettingActivity;

/**
 * Opens the pop-up cat screen once drawing over other apps is allowed.
 */
class PopupClickListener implements View.OnClickListener {
    final MainActivity1 activity;

    PopupClickListener(MainActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.requestOverlayPermission();
        // A false flag means the tap does nothing; a later tap checks again.
        if (activity.overlayPermitted) {
            activity.startActivity(new Intent(activity, PopupSettingActivity.class));
            activity.showInterstitial();
        }
    }
}
