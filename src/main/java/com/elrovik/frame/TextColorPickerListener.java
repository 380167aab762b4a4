package com.elrovik.frame;

/**
 * Applies the colour picked in the colour dialog to the text.
 */
class TextColorPickerListener implements yuku.ambilwarna.i
{
    final FramePortraitActivity activity;

    TextColorPickerListener(FramePortraitActivity activity)
    {
        this.activity = activity;
    }

    /**
     * Cancelling the dialog leaves the text colour unchanged.
     */
    @Override
    public void a(yuku.ambilwarna.a dialog) {
    }

    @Override
    public void a(yuku.ambilwarna.a dialog, int color)
    {
        this.activity.textEdit.setTextColor(color);
    }
}
