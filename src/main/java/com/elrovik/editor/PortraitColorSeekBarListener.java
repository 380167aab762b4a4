/*
 * Seek bar handler that uses the progress as the alpha of textEdit's background while keeping the
 * red, green and blue of backgroundColor.
 */
package com.elrovik.editor;

import android.graphics.Color;
import android.widget.SeekBar;

class PortraitColorSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final EditorPortraitActivity activity;

    PortraitColorSeekBarListener(EditorPortraitActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// For example, progress 128 with backgroundColor 0xFFFF0000 gives 0x80FF0000, a half
		// transparent red; backgroundColor itself is not changed.
		this.activity.textEdit.setBackgroundColor(Color.argb(progress, Color.red(this.activity.backgroundColor), Color.green(this.activity.backgroundColor), Color.blue(this.activity.backgroundColor)));
	}
}
