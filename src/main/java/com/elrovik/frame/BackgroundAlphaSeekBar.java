/*
 * Uses the square activity's seek bar position as the alpha of the text editor's background, and
 * keeps the red, green and blue of textBgColor.
 */
package com.elrovik.frame;

import android.graphics.Color;
import android.widget.SeekBar;

class BackgroundAlphaSeekBar implements SeekBar.OnSeekBarChangeListener {
    BackgroundAlphaSeekBar(FrameSquareActivity activity)
    {
        this.activity = activity;
    }

    final FrameSquareActivity activity;

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress is used as the alpha byte as it stands: 128 with textBgColor 0xFFFF0000 gives
        // 0x80FF0000, a half-transparent red.
        this.activity.textEditor.setBackgroundColor(Color.argb(progress, Color.red(this.activity.textBgColor), Color.green(this.activity.textBgColor), Color.blue(this.activity.textBgColor)));
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
