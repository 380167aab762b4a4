/*
 * Dialog button handler that only cancels the dialog it was pressed in, whichever button id is
 * passed.
 */
package com.elrovik.frame;

import android.content.DialogInterface;

class DialogDismissListener
  implements DialogInterface.OnClickListener
{
  final FrameSquareActivity activity;

  DialogDismissListener(FrameSquareActivity paramFrameSquareActivity)
  {
    activity = paramFrameSquareActivity;
  }
  
  @Override
  public void onClick(DialogInterface dialog, int id)
  {
    dialog.cancel();
  }
}
