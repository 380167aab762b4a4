/*
 * Sets the text field's background alpha from a seek bar, keeping the red, green and blue of
 * textBgColor. The tracking callbacks do nothing.
 */
package com.elrovik.editor;

import android.graphics.Color;
import android.widget.SeekBar;

class TextBackgroundAlphaListener implements SeekBar.OnSeekBarChangeListener {
	
	final EditorLandscapeActivity activity;
	TextBackgroundAlphaListener(EditorLandscapeActivity activity){this.activity=activity;}
	
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// For example, with textBgColor at red 255, green 0 and blue 0 and a progress of 128, the
		// background becomes argb(128,255,0,0). textBgColor itself is not changed, so the alpha is
		// not stored.
		int color = Color.argb(progress, Color.red(activity.textBgColor), Color.green(activity.textBgColor), Color.blue(activity.textBgColor));
		activity.textEdit.setBackgroundColor(color);
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		
	}

}
