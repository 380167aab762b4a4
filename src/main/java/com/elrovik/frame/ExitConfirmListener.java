/*
 * Dialog button handler that cancels the dialog, opens MainActivity1 and then finishes the current
 * FrameSquareActivity.
 */
package com.elrovik.frame;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;

import jaltezo.catwalksinphone.catinphone.MainActivity1;

class ExitConfirmListener
  implements DialogInterface.OnClickListener
{
  final FrameSquareActivity activity;

  ExitConfirmListener(FrameSquareActivity paramFrameSquareActivity)
  {
    activity = paramFrameSquareActivity;
  }
  
  @Override
  @SuppressLint({"InlinedApi"})
  public void onClick(DialogInterface dialog, int id) {
    try {
      dialog.cancel();
      Intent localIntent = new Intent(activity, MainActivity1.class);
      activity.startActivity(localIntent);
      // finish comes after startActivity, and if any earlier step throws, the exception is caught
      // and this activity is not finished.
      activity.finish();
      return;
    } catch (Exception localException) {}
  }
}
