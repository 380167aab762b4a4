/*
 * Dialog click handler that cancels the dialog, opens MainActivity1 and finishes the landscape
 * editor.
 */
package com.elrovik.editor;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;

import jaltezo.catwalksinphone.catinphone.MainActivity1;

class ExitConfirmListener implements DialogInterface.OnClickListener {
    final EditorLandscapeActivity activity;

    ExitConfirmListener(EditorLandscapeActivity activity) {
        this.activity = activity;
    }

    @Override
    @SuppressLint("InlinedApi")
    public void onClick(DialogInterface dialog,
                        int which) {
        // Any exception in these steps is swallowed. If startActivity throws, finish is skipped
        // and the editor stays open with no message.
        try {
            dialog.cancel();
            activity.startActivity(new Intent(activity, MainActivity1.class));
            activity.finish();
        } catch (Exception e) {
        }
    }
}
