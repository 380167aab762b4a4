/*
 * Takes the colour chosen in an AmbilWarna picker dialog and uses it as the portrait text editor's
 * background. Cancelling changes nothing.
 */
package com.elrovik.frame;

class BackgroundColorPickerListener implements yuku.ambilwarna.AmbilWarnaDialog.OnAmbilWarnaListener
{
    final FramePortraitActivity activity;

    BackgroundColorPickerListener(FramePortraitActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onCancel(yuku.ambilwarna.AmbilWarnaDialog dialog) {
    }

    @Override
    public void onOk(yuku.ambilwarna.AmbilWarnaDialog dialog, int color)
    {
        // The colour is kept in textBgColor as well as painted, so the activity's field matches
        // what is shown.
        this.activity.textBgColor = color;
        this.activity.textEdit.setBackgroundColor(color);
    }
}
