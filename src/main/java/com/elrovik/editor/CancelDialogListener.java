/*
 * Button listener for a dialog: clicking cancels that dialog, which also runs any cancel listener
 * the dialog has set.
 */
package com.elrovik.editor;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
    final EditorLandscapeActivity activity;

    CancelDialogListener(EditorLandscapeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog,
                        int which) {
        dialog.cancel();
    }
}
