/*
 * Clears the edit state of the landscape activity's selected sticker, and does nothing when no
 * sticker is selected.
 */
package com.elrovik.frame;

class DeselectStickerListener implements Deselectable
{
    final FrameLandscapeActivity activity;

    DeselectStickerListener(FrameLandscapeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void deselect() {
        if(this.activity.selectedSticker!=null) {
            this.activity.selectedSticker.setInEdit(false);
        }
    }
}
