/*
 * On click, finishAffinity closes the exit screen and the activities directly below it in the task
 * that share its affinity.
 */
package jaltezo.catwalksinphone.catinphone;

import android.view.View;

/**
 * Leaves the app from the exit screen.
 */
class ExitLeaveClickListener implements View.OnClickListener {
    final ExitActivity activity;

    ExitLeaveClickListener(ExitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finishAffinity();
    }
}
