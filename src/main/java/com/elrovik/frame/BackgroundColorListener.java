package com.elrovik.frame;

import yuku.ambilwarna.a;
import yuku.ambilwarna.i;

/**
 * Color-picker callback for the text background.
 */
class BackgroundColorListener implements i {
  final FrameSquareActivity activity;

  BackgroundColorListener(FrameSquareActivity paramFrameSquareActivity) {
    activity = paramFrameSquareActivity;
  }
  
  @Override
  public void a(a paramAmbilWarnaDialog) {}
  
  @Override
  public void a(a paramAmbilWarnaDialog, int paramInt) {
    // The color is kept in textBgColor as well as applied to the view, so it can be read back
    // later.
    activity.textBgColor = paramInt;
    activity.textEditor.setBackgroundColor(paramInt);
  }
}
