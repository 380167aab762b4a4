/*
 * Holds the portrait activity so that a click can reach its pasteBgView.
 */
package com.elrovik.frame;

import android.view.View;

import jaltezo.catwalksinphone.catinphone.R;

/**
 * Sets frame 4 as the paste background.
 */
class PortraitFrame4Listener implements View.OnClickListener
{

    final FramePortraitActivity activity;

    PortraitFrame4Listener(FramePortraitActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The new background resource replaces any frame set before, so the most recent frame
        // button tapped is the one shown.
        this.activity.pasteBgView.setBackgroundResource(R.drawable.big_frame_portrait_4);
    }
}
