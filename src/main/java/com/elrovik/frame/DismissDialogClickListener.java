/*
 * Dialog button handler that cancels the dialog it was clicked in, leaving the activity and its
 * state as they are.
 */
package com.elrovik.frame;

import android.content.DialogInterface;

class DismissDialogClickListener implements android.content.DialogInterface.OnClickListener {
    final FrameLandscapeActivity activity;

    DismissDialogClickListener(FrameLandscapeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
