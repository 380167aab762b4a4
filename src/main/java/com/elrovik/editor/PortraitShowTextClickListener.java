/*
 * Same steps as the sticker and trim handlers: hide mirrorScroll, clear the sticker selection,
 * then open the text dialog.
 */
package com.elrovik.editor;

import android.view.View;

class PortraitShowTextClickListener implements View.OnClickListener {
    final EditorPortraitActivity activity;

    PortraitShowTextClickListener(EditorPortraitActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onClick(View v) {
		this.activity.mirrorScroll.setVisibility(View.GONE);
		this.activity.deselector.deselect();
		this.activity.showTextDialog();
	}
}
