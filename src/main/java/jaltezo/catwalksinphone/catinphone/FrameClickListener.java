/*
 * On click, and only if the storage check passes, shows a three-row list dialog;
 * FrameChoiceListener turns the tapped row into a screen launch.
 */
package jaltezo.catwalksinphone.catinphone;

import android.support.v7.app.AlertDialog;
import android.view.View;

/**
 * Asks which frame screen to open: portrait, landscape or square.
 */
class FrameClickListener implements View.OnClickListener {
    final MainActivity1 activity;

    FrameClickListener(MainActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.checkStoragePermission()) {
            // FrameChoiceListener relies on the order of these labels as its indexes.
            new AlertDialog.Builder(activity)
                    .setItems(new CharSequence[]{"Portrait", "Landscape", "Square"},
                            new FrameChoiceListener(activity))
                    .show();
        }
    }
}
