/*
 * When clicked, sets the background of the portrait activity's pasteBgView to the
 * big_frame_portrait_1 drawable.
 */
package com.elrovik.frame;

import android.view.View;

import jaltezo.catwalksinphone.catinphone.R;

class SetPortraitFrame1Click implements View.OnClickListener
{

    final FramePortraitActivity activity;

    SetPortraitFrame1Click(FramePortraitActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.pasteBgView.setBackgroundResource(R.drawable.big_frame_portrait_1);
    }
}
