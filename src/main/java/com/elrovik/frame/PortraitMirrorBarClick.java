/*
 * Clears any sticker selection through the activity's deselector, then calls the activity's
 * toggleMirrorBar.
 */
package com.elrovik.frame;

import android.view.View;

class PortraitMirrorBarClick implements View.OnClickListener
{
    final FramePortraitActivity activity;

    PortraitMirrorBarClick(FramePortraitActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.deselector.deselect();
        this.activity.toggleMirrorBar();
    }  
}
