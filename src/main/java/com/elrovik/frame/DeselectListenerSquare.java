/*
 * Clears the edit state of the square activity's selected sticker, and does nothing when no
 * sticker is selected.
 */
package com.elrovik.frame;

class DeselectListenerSquare implements Deselectable
{

    final FrameSquareActivity activity;

    DeselectListenerSquare(FrameSquareActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void deselect() {
        if (this.activity.selectedSticker != null) {
            this.activity.selectedSticker.setInEdit(false);
        }
    }
}
