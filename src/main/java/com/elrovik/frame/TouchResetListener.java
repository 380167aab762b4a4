/*
 * Touch listener that clears the activity's selection on every touch event and returns false,
 * leaving the event unconsumed for the view's own handling.
 */
package com.elrovik.frame;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

class TouchResetListener implements View.OnTouchListener {
  final FrameSquareActivity activity;

  TouchResetListener(FrameSquareActivity paramFrameSquareActivity) {
    activity = paramFrameSquareActivity;
  }
  
  @Override
  @SuppressLint({"ClickableViewAccessibility"})
  public boolean onTouch(View v, MotionEvent event) {
    activity.deselector.deselect();
    return false;
  }
}
