package jaltezo.catwalksinphone.catinphone;

import android.app.ProgressDialog;

/**
 * Runs undo on a worker thread, then closes the progress dialog and redraws on the UI thread.
 */
class UndoTask implements Runnable {
    final EraseActivity activity;
    final ProgressDialog dialog;

    UndoTask(EraseActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    /** The history step this task takes. */
    void step() {
        activity.eraseView.undo();
    }

    @Override
    public void run() {
        // finally closes the dialog even if the step throws, so the spinner never stays up.
        try {
            step();
        } finally {
            // The dialog and the view may only be touched on the UI thread.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dialog.dismiss();
                    activity.eraseView.invalidate();
                }
            });
        }
    }
}
