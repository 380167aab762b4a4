package com.elrovik.frame;

import android.view.View;

/**
 * Drops sticker selection, then toggles the mirror bar.
 */
class ResetCanvasClick implements View.OnClickListener
{
    final FramePortraitActivity activity;

    ResetCanvasClick(FramePortraitActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.resumeHelper.deselect();
        this.activity.toggleMirrorBar();
    }  
}
