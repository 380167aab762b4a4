/*
 * Click handler that sets the pasteBgView background of its FrameSquareActivity to the
 * big_frame_portrait_1 drawable, replacing whatever frame was there before.
 */
package com.elrovik.frame;

import android.view.View;

import jaltezo.catwalksinphone.catinphone.R;

class SetSquareFrame1Click implements View.OnClickListener {
  final FrameSquareActivity activity;

  SetSquareFrame1Click(FrameSquareActivity paramFrameSquareActivity) {
    activity = paramFrameSquareActivity;
  }
  
  @Override
  public void onClick(View paramView) {
    activity.pasteBgView.setBackgroundResource(R.drawable.big_frame_portrait_1);
  }
}
