/*
 * Click handler for a FrameLandscapeActivity that swaps its pasteBg background to the
 * big_frame_landscape_2 drawable; nothing else on the screen changes.
 */
package com.elrovik.frame;

import android.view.View;

import jaltezo.catwalksinphone.catinphone.R;

class MirrorBg2ClickListener implements View.OnClickListener {
  final FrameLandscapeActivity activity;

  MirrorBg2ClickListener(FrameLandscapeActivity paramFrameLandscapeActivity) {
    activity = paramFrameLandscapeActivity;
  }
  
  @Override
  public void onClick(View paramView) {
    activity.pasteBg.setBackgroundResource(R.drawable.big_frame_landscape_2);
  }
}
