/*
 * Links a seek bar to the activity's text input: each progress change recolours the input's
 * background using backgroundColor with the progress as its alpha.
 */
package com.elrovik.frame;

import android.graphics.Color;
import android.widget.SeekBar;

class AlphaSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    AlphaSeekBarListener(FrameLandscapeActivity activity)
    {
        this.activity = activity;
    }

    final FrameLandscapeActivity activity;

    /**
     * fromUser is not read, so programmatic changes apply too. With progress 128 and a red
     * backgroundColor, the background becomes red at about half opacity.
     */
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // progress becomes the alpha channel; the RGB values come from backgroundColor.
        this.activity.textInput.setBackgroundColor(Color.argb(progress, Color.red(this.activity.backgroundColor), Color.green(this.activity.backgroundColor), Color.blue(this.activity.backgroundColor)));
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
