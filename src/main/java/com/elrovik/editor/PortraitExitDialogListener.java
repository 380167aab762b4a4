/*
 * Exit dialog button handler that cancels the dialog, starts MainActivity1 and finishes the
 * editor; any exception stops the remaining steps and is swallowed.
 */
package com.elrovik.editor;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;

import jaltezo.catwalksinphone.catinphone.MainActivity1;

class PortraitExitDialogListener implements DialogInterface.OnClickListener {
    final EditorPortraitActivity activity;

    PortraitExitDialogListener(EditorPortraitActivity activity) {
        this.activity = activity;
    }

	@Override
	@SuppressLint({"InlinedApi"})
	public void onClick(DialogInterface dialog, int which) {
		try {
			dialog.cancel();
			this.activity.startActivity(new Intent(this.activity, MainActivity1.class));
			this.activity.finish();
		} catch (Exception e) {
		}
	}
}
