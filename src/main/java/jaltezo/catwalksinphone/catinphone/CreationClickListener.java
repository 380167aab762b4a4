/*
 * Opens CreationActivity on click when the storage check passes, with the "trim" extra set to
 * false, then shows an interstitial.
 */
package jaltezo.catwalksinphone.catinphone;

import android.content.Intent;
import android.view.View;

import com.elrovik.creation.CreationActivity;

/**
 * Opens the list of saved creations.
 */
class CreationClickListener implements View.OnClickListener {
    final MainActivity1 activity;

    CreationClickListener(MainActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.checkStoragePermission()) {
            Intent intent = new Intent(activity, CreationActivity.class);
            // False here and true in CropSaveClickListener is the only difference between these
            // two ways into the same screen.
            intent.putExtra("trim", false);
            activity.startActivity(intent);
            activity.showInterstitial();
        }
    }
}
