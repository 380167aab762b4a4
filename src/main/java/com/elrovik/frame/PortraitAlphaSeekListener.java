/*
 * Turns the seek bar's position into the opacity of the text box background while keeping the
 * colour stored in the activity's textBgColor; the start and stop tracking callbacks do nothing.
 */
package com.elrovik.frame;

import android.graphics.Color;
import android.widget.SeekBar;

class PortraitAlphaSeekListener implements SeekBar.OnSeekBarChangeListener {
    PortraitAlphaSeekListener(FramePortraitActivity activity)
    {
        this.activity = activity;
    }

    final FramePortraitActivity activity;

    /**
     * Every change, whether from the user or from code, recolours the box at once: progress 0
     * makes the background fully transparent, and 255 makes it fully opaque.
     */
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // progress becomes the alpha channel; the RGB values come from textBgColor.
        this.activity.textEdit.setBackgroundColor(Color.argb(progress, Color.red(this.activity.textBgColor), Color.green(this.activity.textBgColor), Color.blue(this.activity.textBgColor)));
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
