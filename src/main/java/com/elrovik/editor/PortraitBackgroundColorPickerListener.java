/*
 * Colour picker callbacks: OK stores the chosen colour in backgroundColor, which the alpha seek
 * bar later reuses, and paints textEdit with it; cancel does nothing.
 */
package com.elrovik.editor;

import yuku.ambilwarna.AmbilWarnaDialog;

class PortraitBackgroundColorPickerListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
    final EditorPortraitActivity activity;

    PortraitBackgroundColorPickerListener(EditorPortraitActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onCancel(AmbilWarnaDialog dialog) {
	}

	@Override
	public void onOk(AmbilWarnaDialog dialog, int color) {
		this.activity.backgroundColor = color;
		this.activity.textEdit.setBackgroundColor(color);
	}
}
