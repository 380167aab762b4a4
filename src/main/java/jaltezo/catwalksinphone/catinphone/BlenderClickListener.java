/*
 * Starts the mixer screen on click, but only when MainActivity1's storage check passes, and then
 * asks the activity to show an interstitial.
 */
package jaltezo.catwalksinphone.catinphone;

import android.content.Intent;
import android.view.View;

import com.elrovik.mixer.MixerActivity;

/**
 * Opens the blender screen.
 */
class BlenderClickListener implements View.OnClickListener {
    final MainActivity1 activity;

    BlenderClickListener(MainActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.checkStoragePermission()) {
            Intent intent = new Intent(activity, MixerActivity.class);
            activity.startActivity(intent);
            // Called after startActivity, so the launch does not wait on the ad.
            activity.showInterstitial();
        }
    }
}
