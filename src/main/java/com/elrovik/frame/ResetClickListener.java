package com.elrovik.frame;

import android.view.View;

/**
 * Clears the selection, then rebuilds the mirror buttons.
 */
class ResetClickListener
  implements View.OnClickListener
{
  final FrameSquareActivity activity;

  ResetClickListener(FrameSquareActivity paramFrameSquareActivity)
  {
    activity = paramFrameSquareActivity;
  }
  
  @Override
  public void onClick(View v)
  {
    activity.deselector.deselect();
    activity.setupMirrorButtons();
  }
}
