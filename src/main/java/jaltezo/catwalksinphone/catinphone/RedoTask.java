package jaltezo.catwalksinphone.catinphone;

import android.app.ProgressDialog;

/**
 * Runs redo on a worker thread, then closes the progress dialog and redraws on the UI thread.
 */
class RedoTask implements Runnable {
    final EraseActivity activity;
    final ProgressDialog dialog;

    RedoTask(EraseActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        try {
            activity.eraseView.redo();
        } finally {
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
