/*
 * Click handler that clears the sticker selection and then toggles the mirror bar through the
 * portrait activity.
 */
package com.elrovik.editor;

import android.view.View;

class PortraitShowMirrorBgClickListener implements View.OnClickListener {
    final EditorPortraitActivity activity;

    PortraitShowMirrorBgClickListener(EditorPortraitActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onClick(View v) {
		this.activity.deselector.deselect();
		this.activity.toggleMirrorBar();
	}
}
