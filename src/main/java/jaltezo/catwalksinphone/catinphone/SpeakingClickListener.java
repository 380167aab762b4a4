/*
 * Main-menu button that opens TalkingActivity, then shows the interstitial, but only when
 * MainActivity1's audio-permission check passes.
 */
package jaltezo.catwalksinphone.catinphone;

import android.content.Intent;
import android.view.View;

import com.elrovik.talking.TalkingActivity;

/**
 * Opens the talking cat once recording is allowed.
 */
class SpeakingClickListener implements View.OnClickListener {
    final MainActivity1 activity;

    SpeakingClickListener(MainActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // When checkAudioPermission returns false, nothing is started and no interstitial is
        // shown.
        if (activity.checkAudioPermission()) {
            Intent intent = new Intent(activity, TalkingActivity.class);
            activity.startActivity(intent);
            activity.showInterstitial();
        }
    }
}
