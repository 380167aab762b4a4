package com.elrovik.frame;

import android.view.View;

import com.elrovik.editor.ColorPaletteAdapter;

import jaltezo.catwalksinphone.catinphone.R;
import jaltezo.catwalksinphone.catinphone.StickerData;

/**
 * Handler for the color tab. It shows only the color grid and fills it from StickerData.colors.
 */
class SquareColorTabClick implements View.OnClickListener {
  final FrameSquareActivity activity;

  SquareColorTabClick(FrameSquareActivity paramFrameSquareActivity) {
    activity = paramFrameSquareActivity;
  }
  
  @Override
  public void onClick(View paramView) {
    activity.keyboardButton.setBackgroundResource(R.drawable.txt_dialog_trans2);
    activity.fontButton.setBackgroundResource(R.drawable.txt_dialog_trans2);
    // Opaque black marks this tab as active.
    activity.colorButton.setBackgroundColor(-16777216);
    activity.colorBgButton.setBackgroundResource(R.drawable.txt_dialog_trans2);
    activity.alignButton.setBackgroundResource(R.drawable.txt_dialog_trans2);
    activity.doneButton.setBackgroundResource(R.drawable.txt_dialog_trans2);
    // The keyboard is hidden first so the grid is not covered.
    FrameSquareActivity.hideKeyboard(activity, activity.textEditor);
    // Visibility 8 is GONE and 0 is VISIBLE, so only colorGridView stays on screen.
    activity.fontGrid.setVisibility(8);
    activity.colorGridView.setVisibility(0);
    activity.bgColorGrid.setVisibility(8);
    activity.textOptionsLayout.setVisibility(8);
    // A new adapter is built on every tap, replacing the one stored in colorAdapter.
    activity.colorAdapter = new ColorPaletteAdapter(activity, R.layout.mitem_g, StickerData.colors, activity);
    activity.colorGridView.setAdapter(activity.colorAdapter);
  }
}
