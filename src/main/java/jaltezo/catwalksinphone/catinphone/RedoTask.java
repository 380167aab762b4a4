package jaltezo.catwalksinphone.catinphone;

import android.app.ProgressDialog;

/**
 * Runs redo on a worker thread, then closes the progress dialog and redraws on the UI thread.
 */
class RedoTask extends UndoTask {

    RedoTask(EraseActivity activity, ProgressDialog dialog) {
        super(activity, dialog);
    }

    @Override
    void step() {
        // Only the history direction differs; dialog and redraw handling come from UndoTask.
        activity.eraseView.redo();
    }
}
