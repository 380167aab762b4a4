/*
 * Handler for the sticker button: it always hides mirrorBgScroll, and only when photoLoaded is
 * true clears the selection and opens the sticker dialog; otherwise a toast asks for an image
 * first.
 */
package com.elrovik.frame;

import android.view.View;
import android.widget.Toast;

class SquareStickerDialogClick
  implements View.OnClickListener
{
  final FrameSquareActivity activity;

  SquareStickerDialogClick(FrameSquareActivity paramFrameSquareActivity)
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
      activity.showStickerDialog();
    }
    else
    {
      Toast.makeText(activity.getApplicationContext(), "First Select Image From Gallery??", Toast.LENGTH_SHORT).show();
    }
  }
}
