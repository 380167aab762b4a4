package com.elrovik.frame;

import android.view.View;
import android.widget.Toast;

/**
 * Opens the text dialog, but only after a photo has been loaded.
 */
class SquareTextDialogClick
  implements View.OnClickListener
{
  final FrameSquareActivity activity;

  SquareTextDialogClick(FrameSquareActivity paramFrameSquareActivity)
  {
    activity = paramFrameSquareActivity;
  }
  
  @Override
  public void onClick(View v)
  {
    // The background scroller is hidden whether or not a photo is loaded.
    activity.mirrorBgScroll.setVisibility(8);
    if (activity.photoLoaded)
    {
      activity.deselector.deselect();
      activity.showTextDialog();
    }    
    else
    {
      // Duration 0 is Toast.LENGTH_SHORT.
      Toast.makeText(activity.getApplicationContext(), "First Select Image From Gallery??", 0).show();
    }
  }
}
