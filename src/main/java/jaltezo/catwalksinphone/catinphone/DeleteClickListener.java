/*
 * Builds a cancellable Yes/No dialog on click; Yes goes to DeleteYesClickListener, which removes
 * the file, and No goes to DeleteNoClickListener, which only closes the dialog.
 */
package jaltezo.catwalksinphone.catinphone;

import android.view.View;

/**
 * Asks before the shown picture is deleted.
 */
class DeleteClickListener implements View.OnClickListener {
    final DeleteShareActivity activity;

    DeleteClickListener(DeleteShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The builder is stored on the activity and replaced on every click, so each tap makes a
        // fresh dialog.
        activity.dialogBuilder = new android.support.v7.app.AlertDialog.Builder(activity);
        activity.dialogBuilder.setMessage("Are you sure want to delete?");
        activity.dialogBuilder.setCancelable(true);
        activity.dialogBuilder.setPositiveButton("Yes", new DeleteYesClickListener(activity));
        activity.dialogBuilder.setNegativeButton("No", new DeleteNoClickListener(activity));
        activity.dialogBuilder.create().show();
    }
}
