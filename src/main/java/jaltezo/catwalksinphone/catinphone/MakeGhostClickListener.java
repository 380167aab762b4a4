package jaltezo.catwalksinphone.catinphone;

import android.content.Intent;
import android.view.View;

import com.elrovik.mixer.MixerActivity;

/**
 * Opens the mixer screen, which lays the user's photo over a scene.
 */
class MakeGhostClickListener implements View.OnClickListener {
    final MainActivity1 activity;

    MakeGhostClickListener(MainActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.checkStoragePermission()) {
            Intent intent = new Intent(activity, MixerActivity.class);
            activity.startActivity(intent);
            activity.showInterstitial();
        }
    }
}
