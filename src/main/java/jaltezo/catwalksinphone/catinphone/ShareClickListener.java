/*
 * Button handler on the shown-picture screen: it sets AnimalApp's shareSource to 1, starts
 * ShareActivity, then shows the held activity's interstitial.
 */
package jaltezo.catwalksinphone.catinphone;

import android.content.Intent;
import android.view.View;

import com.elrovik.creation.AnimalApp;

/**
 * Opens the share screen for the shown picture.
 */
class ShareClickListener implements View.OnClickListener {
    final DeleteShareActivity activity;

    ShareClickListener(DeleteShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Written before startActivity, so the static already holds 1 by the time the share screen
        // is created.
        AnimalApp.shareSource = 1;
        activity.startActivity(new Intent(activity, ShareActivity.class));
        activity.showInterstitial();
    }
}
