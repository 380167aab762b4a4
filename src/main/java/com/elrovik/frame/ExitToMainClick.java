/*
 * Dialog button handler that leaves the portrait editor: it cancels the dialog, starts
 * MainActivity1 and finishes the current activity.
 */
package com.elrovik.frame;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;

import jaltezo.catwalksinphone.catinphone.MainActivity1;

class ExitToMainClick implements DialogInterface.OnClickListener {
        final FramePortraitActivity activity;

ExitToMainClick(FramePortraitActivity activity) {
        this.activity = activity;
        }

@SuppressLint({"InlinedApi"})
public void onClick(DialogInterface dialog, int which) {
        // Any exception from these steps is caught and ignored, so the user gets no message.
        try {
        dialog.cancel();
        Intent startMain = new Intent(this.activity, MainActivity1.class);
        this.activity.startActivity(startMain);
        // finish() comes after startActivity, so the main screen is launched before this activity
        // closes.
        this.activity.finish();
        } catch (Exception e) {
        }
        }
}
