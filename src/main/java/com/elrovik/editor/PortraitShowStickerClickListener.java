/*
 * Hides mirrorScroll and clears the sticker selection before opening the sticker dialog, so the
 * mirror bar is closed whenever it opens.
 */
package com.elrovik.editor;

import android.view.View;

class PortraitShowStickerClickListener implements View.OnClickListener {
    final EditorPortraitActivity activity;

    PortraitShowStickerClickListener(EditorPortraitActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onClick(View v) {
		this.activity.mirrorScroll.setVisibility(View.GONE);
		this.activity.deselector.deselect();
		this.activity.showStickerDialog();
	}
}
