package com.elrovik.frame;

import android.view.View;

import jaltezo.catwalksinphone.catinphone.R;

/**
 * Sets pasteBgView to the first portrait frame drawable.
 */
class PortraitFrameClickListener implements View.OnClickListener {
  final FrameSquareActivity activity;

  PortraitFrameClickListener(FrameSquareActivity paramFrameSquareActivity) {
    activity = paramFrameSquareActivity;
  }
  
  @Override
  public void onClick(View paramView) {
    activity.pasteBgView.setBackgroundResource(R.drawable.big_frame_portrait_1);
  }
}
