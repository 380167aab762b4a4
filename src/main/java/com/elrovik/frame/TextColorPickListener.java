/*
 * Color-picker listener that sets the chosen color as the text color of the dialog's input. Cancel
 * leaves it unchanged, and no color value is stored on the activity.
 */
package com.elrovik.frame;

import yuku.ambilwarna.AmbilWarnaDialog;

class TextColorPickListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
    final FrameLandscapeActivity activity;

    TextColorPickListener(FrameLandscapeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(AmbilWarnaDialog dialog) {
    }

    @Override
    public void onOk(AmbilWarnaDialog dialog, int color) {
        this.activity.textInput.setTextColor(color);
    }
}
