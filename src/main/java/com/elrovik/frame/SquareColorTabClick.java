package com.elrovik.frame;

import android.graphics.Color;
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
    // The other tab buttons are reset so that only colorButton looks active.
    activity.keyboardButton.setBackgroundResource(R.drawable.txt_dialog_trans2);
    activity.fontButton.setBackgroundResource(R.drawable.txt_dialog_trans2);
    // Opaque black marks this tab as active.
    activity.colorButton.setBackgroundColor(Color.BLACK);
    activity.colorBgButton.setBackgroundResource(R.drawable.txt_dialog_trans2);
    activity.alignButton.setBackgroundResource(R.drawable.txt_dialog_trans2);
    activity.doneButton.setBackgroundResource(R.drawable.txt_dialog_trans2);
    // The keyboard is hidden first so the grid is not covered.
    FrameSquareActivity.hideKeyboard(activity, activity.textEditor);
    // Only colorGridView stays on screen.
    activity.fontGrid.setVisibility(View.GONE);
    activity.colorGridView.setVisibility(View.VISIBLE);
    activity.bgColorGrid.setVisibility(View.GONE);
    activity.textOptionsLayout.setVisibility(View.GONE);
    // A new adapter is built on every tap, replacing the one stored in colorAdapter.
    activity.colorAdapter = new ColorPaletteAdapter(activity, R.layout.mitem_g, StickerData.colors, activity);
    // colorGridView always shows the adapter just stored, never an older one.
    activity.colorGridView.setAdapter(activity.colorAdapter);
  }
}
