/*
 * Click handler whose onClick is empty, so clicks on the view it is attached to do nothing.
 */
package com.elrovik.frame;

import android.view.View;

class NoOpClickListener implements View.OnClickListener
{
  final FrameSquareActivity activity;

  NoOpClickListener(FrameSquareActivity paramFrameSquareActivity)
  {
    activity = paramFrameSquareActivity;
  }

  @Override
  public void onClick(View paramView){
  }
}
