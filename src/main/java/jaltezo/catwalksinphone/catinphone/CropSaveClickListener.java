/*
 * Opens CreationActivity on click when the storage check passes, with the "trim" extra set to
 * true, then shows an interstitial.
 */
package jaltezo.catwalksinphone.catinphone;

import android.content.Intent;
import android.view.View;

import com.elrovik.creation.CreationActivity;

/**
 * Opens the list of saved cut-outs.
 */
class CropSaveClickListener implements View.OnClickListener {
    final MainActivity1 activity;

    CropSaveClickListener(MainActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.checkStoragePermission()) {
            Intent intent = new Intent(activity, CreationActivity.class);
            // CreationClickListener opens the same screen with this flag false; the flag is what
            // tells the two apart.
            intent.putExtra("trim", true);
            activity.startActivity(intent);
            activity.showInterstitial();
        }
    }
}
