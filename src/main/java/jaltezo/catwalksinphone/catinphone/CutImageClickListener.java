package jaltezo.catwalksinphone.catinphone;

import android.view.View;

/**
 * Starts the cut flow: picks a photo from the gallery.
 */
class CutImageClickListener implements View.OnClickListener {
    final MainActivity1 activity;

    CutImageClickListener(MainActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.checkStoragePermission()) {
            // The gallery opens only when checkStoragePermission returns true.
            activity.getImages(v);
        }
    }
}
