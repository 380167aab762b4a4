package com.elrovik.frame;

import android.view.View;
import android.widget.Toast;

/**
 * Saves the edited image once stage is 2. Any other value shows the select-image prompt.
 */
class SaveImageClickListener implements View.OnClickListener {
    final FrameLandscapeActivity activity;

    SaveImageClickListener(FrameLandscapeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (this.activity.stage == 2) {
            try {
                // Clearing the selection first keeps selection marks out of the captured bitmap.
                this.activity.deselector.deselect();
                // captureSaveLayer runs twice, once for the null check and once for the save.
                if (this.activity.captureSaveLayer() != null) {
                    this.activity.startSave(this.activity.captureSaveLayer());
                } else {
                    Toast.makeText(this.activity.getApplicationContext(), "Please try again...", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                Toast.makeText(this.activity.getApplicationContext(), "Please try again...", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this.activity.getApplicationContext(), "First Select Image From Gallery??",
                    Toast.LENGTH_SHORT).show();
        }
    }
}
