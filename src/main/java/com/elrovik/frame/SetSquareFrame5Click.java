/*
 * When clicked, sets the background of the square activity's pasteBgView to the
 * big_frame_portrait_5 drawable.
 */
package com.elrovik.frame;

import android.view.View;

import jaltezo.catwalksinphone.catinphone.R;

class SetSquareFrame5Click implements View.OnClickListener
{

    final FrameSquareActivity activity;

    SetSquareFrame5Click(FrameSquareActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(View v) {
        this.activity.pasteBgView.setBackgroundResource(R.drawable.big_frame_portrait_5);
    }
}
