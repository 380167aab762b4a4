package jaltezo.catwalksinphone.catinphone;

import android.content.DialogInterface;

/**
 * Closes the splash screen when the offline exit is confirmed.
 */
class ExitYesClickListener implements DialogInterface.OnClickListener {
    final SlashActivity activity;

    ExitYesClickListener(SlashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only the splash screen is finished; unlike the exit screen's Leave, nothing below it is
        // closed.
        activity.finish();
    }
}
