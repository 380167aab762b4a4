/*
 * On click, and only if the storage check passes, shows a two-row list dialog whose choice
 * EditorChoiceListener turns into a screen launch.
 */
package jaltezo.catwalksinphone.catinphone;

import android.support.v7.app.AlertDialog;
import android.view.View;

/**
 * Asks which editor to open: portrait or landscape.
 */
class EditorClickListener implements View.OnClickListener {
    final MainActivity1 activity;

    EditorClickListener(MainActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.checkStoragePermission()) {
            // EditorChoiceListener uses the order of these labels as its index, so both lists must
            // change together.
            new AlertDialog.Builder(activity)
                    .setItems(new CharSequence[]{"Portrait", "Landscape"},
                            new EditorChoiceListener(activity))
                    .show();
        }
    }
}
