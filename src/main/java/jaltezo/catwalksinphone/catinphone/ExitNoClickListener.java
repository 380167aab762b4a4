/*
 * Negative button of the splash screen's exit dialog; cancelling only dismisses it, so
 * SlashActivity keeps running.
 */
package jaltezo.catwalksinphone.catinphone;

import android.content.DialogInterface;

/**
 * Keeps the splash screen: closes the exit dialog.
 */
class ExitNoClickListener implements DialogInterface.OnClickListener {
    final SlashActivity activity;

    ExitNoClickListener(SlashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
