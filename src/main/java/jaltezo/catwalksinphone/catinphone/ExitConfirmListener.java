package jaltezo.catwalksinphone.catinphone;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * The Yes button of the exit dialog. It returns to MainActivity1 and finishes the erase screen.
 */
class ExitConfirmListener implements DialogInterface.OnClickListener {
    final EraseActivity activity;

    ExitConfirmListener(EraseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            // The dialog closes before finish(), so no dialog window stays attached to the erase
            // screen as it goes away.
            dialog.cancel();
            activity.startActivity(new Intent(activity, MainActivity1.class));
            activity.finish();
        } catch (Exception e) {
        }
    }
}
