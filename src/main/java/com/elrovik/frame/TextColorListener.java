/*
 * Color-picker callback for the text color: OK sets the picked color on textEditor, cancel does
 * nothing, and unlike the background listener no activity field keeps the color.
 */
package com.elrovik.frame;

import yuku.ambilwarna.AmbilWarnaDialog;
import yuku.ambilwarna.AmbilWarnaDialog.OnAmbilWarnaListener;

class TextColorListener implements OnAmbilWarnaListener {
  final FrameSquareActivity activity;

  TextColorListener(FrameSquareActivity paramFrameSquareActivity) {
    activity = paramFrameSquareActivity;
  }
  
  @Override
  public void onCancel(AmbilWarnaDialog paramAmbilWarnaDialog) {}
  
  @Override
  public void onOk(AmbilWarnaDialog paramAmbilWarnaDialog, int paramInt) {
    activity.textEditor.setTextColor(paramInt);
  }
}
