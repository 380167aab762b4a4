/*
 * Applies the colour chosen in the picker dialog to textEdit's text. Unlike the background picker,
 * it stores no colour, and cancelling leaves the text unchanged.
 */
package com.elrovik.editor;

import yuku.ambilwarna.AmbilWarnaDialog;

class TextColorPickerListener implements AmbilWarnaDialog.OnAmbilWarnaListener{
	final EditorLandscapeActivity activity;
	TextColorPickerListener(EditorLandscapeActivity activity2)
	{
		this.activity = activity2;
	}

	@Override
	public void onCancel(AmbilWarnaDialog dialog) {
		
	}

	@Override
	public void onOk(AmbilWarnaDialog dialog, int color) {
		activity.textEdit.setTextColor(color);
	}
}
