package com.elrovik.frame;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;

import jaltezo.catwalksinphone.catinphone.R;

/**
 * Formatting-toolbar handler for the align button. It highlights the align button and moves the
 * editor's text alignment one step along the cycle.
 */
class TextAlignClickListener implements View.OnClickListener {
  final FrameSquareActivity activity;

  TextAlignClickListener(FrameSquareActivity paramFrameSquareActivity) {
    activity = paramFrameSquareActivity;
  }
  
  @Override
  public void onClick(View paramView) {
    activity.keyboardButton.setBackgroundResource(R.drawable.txt_dialog_trans2);
    activity.fontButton.setBackgroundResource(R.drawable.txt_dialog_trans2);
    activity.colorButton.setBackgroundResource(R.drawable.txt_dialog_trans2);
    activity.colorBgButton.setBackgroundResource(R.drawable.txt_dialog_trans2);
    // Black marks the align tab as the active one; every
    // other tab gets the transparent drawable.
    activity.alignButton.setBackgroundColor(Color.BLACK);
    activity.doneButton.setBackgroundResource(R.drawable.txt_dialog_trans2);
    // Cycles the text alignment: center -> left -> right -> center
    if (activity.alignment == 1) {
      activity.alignment = 2;
      // The icon is switched to the alignment just applied.
      activity.textEditor.setGravity(Gravity.LEFT);
      activity.alignButton.setImageResource(R.drawable.txt_dialog_align_left);
    } else if (activity.alignment == 2) {
      activity.alignment = 3;
      activity.textEditor.setGravity(Gravity.RIGHT);
      activity.alignButton.setImageResource(R.drawable.txt_dialog_align_right);
    } else if (activity.alignment == 3) {
      activity.alignment = 1;
      activity.textEditor.setGravity(Gravity.CENTER);
      activity.alignButton.setImageResource(R.drawable.txt_dialog_align_center);
    }
  }
}
