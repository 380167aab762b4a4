/*
 * Deselector for the portrait editor that turns off edit mode on selectedSticker when one is set,
 * leaving the reference itself in place.
 */
package com.elrovik.editor;

import com.elrovik.frame.Deselectable;

class PortraitEditStateListener implements Deselectable {
    final EditorPortraitActivity activity;

    PortraitEditStateListener(EditorPortraitActivity activity) {
        this.activity = activity;
    }

	@Override
	public void deselect() {
		if (this.activity.selectedSticker != null) {
			this.activity.selectedSticker.setInEdit(false);
		}
	}
}
