package com.elrovik.frame;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Stores the chosen background color in backgroundColor and applies it to the input. Cancel changes
 * nothing.
 */
class BackgroundColorPickListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
    final FrameLandscapeActivity activity;

    BackgroundColorPickListener(FrameLandscapeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(AmbilWarnaDialog dialog) {
    }

    @Override
    public void onOk(AmbilWarnaDialog dialog, int color) {
        this.activity.backgroundColor = color;
        this.activity.textInput.setBackgroundColor(color);
    }
}
