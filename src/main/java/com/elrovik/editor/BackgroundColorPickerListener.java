/*
 * Takes the colour picker's result for the text background: OK stores the colour in textBgColor
 * and paints textEdit with it, and cancel changes nothing.
 */
package com.elrovik.editor;

import yuku.ambilwarna.AmbilWarnaDialog;

class BackgroundColorPickerListener implements AmbilWarnaDialog.OnAmbilWarnaListener{
	final EditorLandscapeActivity activity;
	BackgroundColorPickerListener(EditorLandscapeActivity activity2)
	{
		this.activity = activity2;
	}

	@Override
	public void onCancel(AmbilWarnaDialog dialog) {
		
	}

	@Override
	public void onOk(AmbilWarnaDialog dialog, int color) {
		activity.textBgColor = color;
		activity.textEdit.setBackgroundColor(color);
	}
}
