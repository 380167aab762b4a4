/*
 * Applies the colour picked in an AmbilWarna dialog to the portrait text editor's text, and leaves
 * it unchanged on cancel. No activity field records the colour.
 */
package com.elrovik.frame;

class TextColorPickerListener implements yuku.ambilwarna.AmbilWarnaDialog.OnAmbilWarnaListener
{
    final FramePortraitActivity activity;

    TextColorPickerListener(FramePortraitActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onCancel(yuku.ambilwarna.AmbilWarnaDialog dialog) {
    }

    @Override
    public void onOk(yuku.ambilwarna.AmbilWarnaDialog dialog, int color)
    {
        this.activity.textEdit.setTextColor(color);
    }
}
