/*
 * Negative button of the erase screen's exit dialog: it only cancels the dialog, so the user stays
 * on the erase screen.
 */
package jaltezo.catwalksinphone.catinphone;

import android.content.DialogInterface;

class ExitCancelListener implements DialogInterface.OnClickListener {
    final EraseActivity activity;

    ExitCancelListener(EraseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
