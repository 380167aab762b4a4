/*
 * Dialog button handler that leaves the editor: it cancels the dialog, starts MainActivity1 and
 * finishes this activity, so back navigation does not return to it.
 */
package com.elrovik.frame;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;

import jaltezo.catwalksinphone.catinphone.MainActivity1;

class ExitToMainClickListener implements android.content.DialogInterface.OnClickListener {
    final FrameLandscapeActivity activity;

    ExitToMainClickListener(FrameLandscapeActivity activity) {
        this.activity = activity;
    }

    @Override
    @SuppressLint("InlinedApi")
    public void onClick(DialogInterface dialog, int which) {
        // An exception in any of these three steps is caught and dropped, so the click ends
        // silently at the step that failed.
        try {
            dialog.cancel();
            Intent intent = new Intent(this.activity, MainActivity1.class);
            this.activity.startActivity(intent);
            this.activity.finish();
        } catch (Exception e) {
        }
    }
}
