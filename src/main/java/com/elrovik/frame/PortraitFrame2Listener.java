/*
 * Holds the portrait activity so that a click can reach its pasteBgView.
 */
package com.elrovik.frame;

import android.view.View;

import jaltezo.catwalksinphone.catinphone.R;

/**
 * Sets frame 2 as the paste background.
 */
class PortraitFrame2Listener implements View.OnClickListener
{

    final FramePortraitActivity activity;

    PortraitFrame2Listener(FramePortraitActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // setBackgroundResource replaces whatever frame drawable was set before, so the last frame
        // button tapped decides what shows.
        this.activity.pasteBgView.setBackgroundResource(R.drawable.big_frame_portrait_2);
    }
}
