/*
 * Dialog button handler that cancels the dialog whose button was pressed, whichever button it was.
 */
package com.elrovik.editor;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnClickListener {
    final EditorPortraitActivity activity;

    DialogCancelListener(EditorPortraitActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
