/*
 * Handles the portrait activity's save button. It starts a save only when stage is 2, and turns a
 * null capture or any exception into a retry toast.
 */
package com.elrovik.frame;

import android.view.View;
import android.widget.Toast;

/**
 * Saves the composed image, but only when stage is 2.
 */
class SaveImageClick implements View.OnClickListener {
    final FramePortraitActivity activity;

    SaveImageClick(FramePortraitActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(View v) {
        if (this.activity.stage == 2) {
            try {
                this.activity.deselector.deselect();
                // captureSaveArea is called twice: once to test for null and once for the bitmap
                // passed to startSave.
                if (this.activity.captureSaveArea() != null) {
                    this.activity.startSave(this.activity.captureSaveArea());
                    return;
                } else {
                    Toast.makeText(this.activity.getApplicationContext(), "Please try again...", Toast.LENGTH_SHORT).show();
                    return;
                }
            } catch (Exception e) {
                Toast.makeText(this.activity.getApplicationContext(), "Please try again...", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // Any stage other than 2 falls through to this toast.
        Toast.makeText(this.activity.getApplicationContext(), "First Select Image From Gallery??", Toast.LENGTH_SHORT).show();
    }
}
