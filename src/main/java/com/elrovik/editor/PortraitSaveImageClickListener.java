/*
 * Save button handler that first clears the sticker selection, so the capture is taken with no
 * sticker in edit mode, then passes a captured bitmap to saveBitmap.
 */
package com.elrovik.editor;

import android.view.View;
import android.widget.Toast;

class PortraitSaveImageClickListener implements View.OnClickListener {
    final EditorPortraitActivity activity;

    PortraitSaveImageClickListener(EditorPortraitActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onClick(View v) {
		try {
			this.activity.deselector.deselect();
			// A null capture or any exception shows a retry toast.
			if (this.activity.captureLayout() != null) {
				// captureLayout runs again here, so the saved bitmap is a second capture, not the
				// one checked above.
				this.activity.saveBitmap(this.activity.captureLayout());
			} else {
				Toast.makeText(this.activity.getApplicationContext(), "Please try again...", Toast.LENGTH_SHORT).show();
			}
		} catch (Exception e) {
			Toast.makeText(this.activity.getApplicationContext(), "Please try again...", Toast.LENGTH_SHORT).show();
		}
	}
}
