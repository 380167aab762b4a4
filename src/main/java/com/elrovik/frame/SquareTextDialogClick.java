/*
 * Handler for the text button: mirrorBgScroll is hidden on every tap, but the selection is cleared
 * and the text dialog opened only when photoLoaded is true; otherwise a toast asks for an image.
 */
package com.elrovik.frame;

import android.view.View;
import android.widget.Toast;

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
    activity.mirrorBgScroll.setVisibility(View.GONE);
    if (activity.photoLoaded)
    {
      activity.deselector.deselect();
      activity.showTextDialog();
    }    
    else
    {
      Toast.makeText(activity.getApplicationContext(), "First Select Image From Gallery??", Toast.LENGTH_SHORT).show();
    }
  }
}
