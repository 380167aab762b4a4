/*
 * Save button handler for the landscape editor. It runs the deselector before capturing the
 * layout, then passes the capture to saveBitmap.
 */
package com.elrovik.editor;

import android.view.View;
import android.widget.Toast;

class SaveImageListener implements View.OnClickListener {
    final EditorLandscapeActivity activity;

    SaveImageListener(EditorLandscapeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        try {
            activity.deselector.deselect();
            // A null capture and any thrown exception both end in the same retry toast.
            if (activity.captureLayout() != null) {
                activity.saveBitmap(activity.captureLayout());
            } else {
                Toast.makeText(activity.getApplicationContext(), "Please try again...",
                        Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Toast.makeText(activity.getApplicationContext(), "Please try again...", Toast.LENGTH_SHORT).show();
        }
    }
}
