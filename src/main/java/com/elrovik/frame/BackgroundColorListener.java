/*
 * Color-picker callback for the text background: cancel does nothing, and OK applies the picked
 * color to textEditor.
 */
package com.elrovik.frame;

import yuku.ambilwarna.AmbilWarnaDialog;
import yuku.ambilwarna.AmbilWarnaDialog.OnAmbilWarnaListener;

class BackgroundColorListener implements OnAmbilWarnaListener {
  final FrameSquareActivity activity;

  BackgroundColorListener(FrameSquareActivity paramFrameSquareActivity) {
    activity = paramFrameSquareActivity;
  }
  
  @Override
  public void onCancel(AmbilWarnaDialog paramAmbilWarnaDialog) {}
  
  @Override
  public void onOk(AmbilWarnaDialog paramAmbilWarnaDialog, int paramInt) {
    // The color is also kept in textBgColor, not only set on the view.
    activity.textBgColor = paramInt;
    activity.textEditor.setBackgroundColor(paramInt);
  }
}
