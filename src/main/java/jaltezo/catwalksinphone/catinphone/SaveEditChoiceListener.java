/*
 * Erase-screen dialog button: closes the dialog, then hands EraseActivity's static finalBitmap to
 * the activity's saveBitmapAsync.
 */
package jaltezo.catwalksinphone.catinphone;

import android.content.DialogInterface;

/**
 * "Save & Edit": saves the captured result.
 */
class SaveEditChoiceListener implements DialogInterface.OnClickListener {
    final EraseActivity activity;

    SaveEditChoiceListener(EraseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The static field is read at click time, so the bitmap saved is whatever was last stored
        // there.
        activity.saveBitmapAsync(EraseActivity.finalBitmap);
    }
}
