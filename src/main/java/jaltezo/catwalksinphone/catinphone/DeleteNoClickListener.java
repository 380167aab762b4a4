/*
 * Negative button of the delete dialog: cancelling it leaves both the file and the screen as they
 * are.
 */
package jaltezo.catwalksinphone.catinphone;

import android.content.DialogInterface;

/**
 * Keeps the picture: closes the delete dialog.
 */
class DeleteNoClickListener implements DialogInterface.OnClickListener {
    final DeleteShareActivity activity;

    DeleteNoClickListener(DeleteShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
