/*
 * Holds the portrait activity so that a click can reach its pasteBgView.
 */
package com.elrovik.frame;

import android.view.View;

import jaltezo.catwalksinphone.catinphone.R;

/**
 * Sets frame 3 as the paste background.
 */
class PortraitFrame3Listener implements View.OnClickListener
{

    final FramePortraitActivity activity;

    PortraitFrame3Listener(FramePortraitActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // This replaces any earlier frame drawable on pasteBgView, so whichever frame listener
        // fires last decides the frame.
        this.activity.pasteBgView.setBackgroundResource(R.drawable.big_frame_portrait_3);
    }
}
