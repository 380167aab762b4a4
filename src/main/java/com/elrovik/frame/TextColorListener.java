package com.elrovik.frame;

import yuku.ambilwarna.a;
import yuku.ambilwarna.i;

/**
 * Color-picker callback that applies the chosen color to the text itself.
 */
class TextColorListener implements i {
  final FrameSquareActivity activity;

  TextColorListener(FrameSquareActivity paramFrameSquareActivity) {
    activity = paramFrameSquareActivity;
  }
  
  @Override
  public void a(a paramAmbilWarnaDialog) {}
  
  @Override
  public void a(a paramAmbilWarnaDialog, int paramInt) {
    activity.textEditor.setTextColor(paramInt);
  }
}
