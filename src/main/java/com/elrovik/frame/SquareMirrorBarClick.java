/*
 * Click handler bound at construction to one FrameSquareActivity; deselect goes through that
 * activity's deselector, and the toggle through its toggleMirrorBar.
 */
package com.elrovik.frame;

import android.view.View;

/**
 * Clears the selection, then toggles the mirror bar.
 */
class SquareMirrorBarClick
  implements View.OnClickListener
{
  final FrameSquareActivity activity;

  SquareMirrorBarClick(FrameSquareActivity paramFrameSquareActivity)
  {
    activity = paramFrameSquareActivity;
  }
  
  @Override
  public void onClick(View v)
  {
    activity.deselector.deselect();
    activity.toggleMirrorBar();
  }
}
