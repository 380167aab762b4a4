/*
 * Handler for the gallery button: it hides mirrorBgScroll, clears the current selection, then
 * calls the activity's openGallery.
 */
package com.elrovik.frame;

import android.view.View;

class SquareGalleryClick
  implements View.OnClickListener
{
  final FrameSquareActivity activity;

  SquareGalleryClick(FrameSquareActivity paramFrameSquareActivity)
  {
    activity = paramFrameSquareActivity;
  }
  
  @Override
  public void onClick(View v)
  {
    activity.mirrorBgScroll.setVisibility(View.GONE);
    activity.deselector.deselect();
    activity.openGallery();
  }
}
