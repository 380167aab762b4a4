/*
 * Colour picker callbacks where OK sets textEdit's text colour directly, without storing it in a
 * field, and cancel leaves everything unchanged.
 */
package com.elrovik.editor;

import yuku.ambilwarna.AmbilWarnaDialog;

class PortraitTextColorPickerListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
    final EditorPortraitActivity activity;

    PortraitTextColorPickerListener(EditorPortraitActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onCancel(AmbilWarnaDialog dialog) {
	}

	@Override
	public void onOk(AmbilWarnaDialog dialog, int color) {
		this.activity.textEdit.setTextColor(color);
	}
}
