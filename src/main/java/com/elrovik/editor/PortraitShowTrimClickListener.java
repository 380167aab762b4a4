/*
 * Closes mirrorScroll and clears the current sticker selection, then opens the trim dialog through
 * the portrait activity's showTrimDialog.
 */
package com.elrovik.editor;

import android.view.View;

class PortraitShowTrimClickListener implements View.OnClickListener {
    final EditorPortraitActivity activity;

    PortraitShowTrimClickListener(EditorPortraitActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onClick(View v) {
		this.activity.mirrorScroll.setVisibility(View.GONE);
		this.activity.deselector.deselect();
		this.activity.showTrimDialog();
	}
}
