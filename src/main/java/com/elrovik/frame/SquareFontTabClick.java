/*
 * Handler for the font tab: it marks fontButton as the active tab, hides the keyboard for
 * textEditor, and fills fontGrid with fonts from the activity's fontPaths.
 */
package com.elrovik.frame;

import android.graphics.Color;
import android.view.View;

import com.elrovik.editor.FontAdapter;

import jaltezo.catwalksinphone.catinphone.R;

class SquareFontTabClick implements View.OnClickListener {
  final FrameSquareActivity activity;

  SquareFontTabClick(FrameSquareActivity paramFrameSquareActivity) {
    activity = paramFrameSquareActivity;
  }
  
  @Override
  public void onClick(View paramView) {
    activity.keyboardButton.setBackgroundResource(R.drawable.txt_dialog_trans2);
    // A black background marks the active tab; the five other tab buttons get the
    // txt_dialog_trans2 drawable.
    activity.fontButton.setBackgroundColor(Color.BLACK);
    activity.colorButton.setBackgroundResource(R.drawable.txt_dialog_trans2);
    activity.colorBgButton.setBackgroundResource(R.drawable.txt_dialog_trans2);
    activity.alignButton.setBackgroundResource(R.drawable.txt_dialog_trans2);
    activity.doneButton.setBackgroundResource(R.drawable.txt_dialog_trans2);
    FrameSquareActivity.hideKeyboard(activity, activity.textEditor);
    // Only fontGrid becomes visible; the other panels are set to gone.
    activity.fontGrid.setVisibility(View.VISIBLE);
    activity.colorGridView.setVisibility(View.GONE);
    activity.bgColorGrid.setVisibility(View.GONE);
    activity.textOptionsLayout.setVisibility(View.GONE);
    // The FontAdapter is rebuilt on each tap.
    activity.fontAdapter = new FontAdapter(activity, R.layout.mitem_d, activity.fontPaths, activity);
    activity.fontGrid.setAdapter(activity.fontAdapter);
  }
}
