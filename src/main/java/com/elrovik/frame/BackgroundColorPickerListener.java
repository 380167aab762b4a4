package com.elrovik.frame;

/**
 * Applies the picked colour as the text background colour.
 */
class BackgroundColorPickerListener implements yuku.ambilwarna.i
{
    final FramePortraitActivity activity;

    BackgroundColorPickerListener(FramePortraitActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void a(yuku.ambilwarna.a dialog) {
    }

    @Override
    public void a(yuku.ambilwarna.a dialog, int color)
    {
        // The colour is stored in textBgColor as well as applied to the editor.
        this.activity.textBgColor = color;
        this.activity.textEdit.setBackgroundColor(color);
    }
}
