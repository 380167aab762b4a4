/*
 * Holds the portrait activity so that a click can reach its pasteBgView.
 */
package com.elrovik.frame;

import android.view.View;

import jaltezo.catwalksinphone.catinphone.R;

/**
 * Sets frame 5 as the paste background.
 */
class PortraitFrame5Listener implements View.OnClickListener
{

    final FramePortraitActivity activity;

    PortraitFrame5Listener(FramePortraitActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The new resource replaces the previous background of pasteBgView, so the last frame
        // listener to fire decides which frame is visible.
        this.activity.pasteBgView.setBackgroundResource(R.drawable.big_frame_portrait_5);
    }
}
