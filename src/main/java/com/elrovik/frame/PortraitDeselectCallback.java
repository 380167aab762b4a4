package com.elrovik.frame;

/**
 * Takes the portrait activity's current sticker out of edit mode.
 */
class PortraitDeselectCallback implements Deselectable
{
    final FramePortraitActivity activity;

    PortraitDeselectCallback(FramePortraitActivity activity)
    {
        this.activity = activity;
    }

    /**
     * Only currentSticker changes; any other sticker keeps its edit state.
     */
    @Override
    public void deselect() {
        // No sticker selected means nothing happens.
        if(this.activity.currentSticker!=null) {
            this.activity.currentSticker.setInEdit(false);
        }
    }
}
