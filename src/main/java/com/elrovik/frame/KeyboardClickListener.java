/*
 * Handler for the keyboard tab of the tab row: it marks the keyboard button as the active tab and
 * toggles the soft keyboard through InputMethodManager.
 */
package com.elrovik.frame;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import jaltezo.catwalksinphone.catinphone.R;

class KeyboardClickListener implements View.OnClickListener {
  final FrameSquareActivity activity;

  KeyboardClickListener(FrameSquareActivity paramFrameSquareActivity) {
    activity = paramFrameSquareActivity;
  }
  
  @Override
  public void onClick(View paramView) {
    // Only the active tab gets a plain black background; the five other tab buttons get the
    // txt_dialog_trans2 drawable, as in the other tab handlers.
    activity.keyboardButton.setBackgroundColor(Color.BLACK);
    activity.fontButton.setBackgroundResource(R.drawable.txt_dialog_trans2);
    activity.colorButton.setBackgroundResource(R.drawable.txt_dialog_trans2);
    activity.colorBgButton.setBackgroundResource(R.drawable.txt_dialog_trans2);
    activity.alignButton.setBackgroundResource(R.drawable.txt_dialog_trans2);
    activity.doneButton.setBackgroundResource(R.drawable.txt_dialog_trans2);
    ((InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
  }
}
