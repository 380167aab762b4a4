/*
 * Permission-dialog button that dismisses the dialog it was built with and does nothing more.
 */
package jaltezo.catwalksinphone.catinphone;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the permission dialog.
 */
class WarningLaterClickListener implements View.OnClickListener {
    final MainActivity1 activity;
    final Dialog dialog;

    WarningLaterClickListener(MainActivity1 activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
