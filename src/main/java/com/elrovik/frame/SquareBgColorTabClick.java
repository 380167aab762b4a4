package com.elrovik.frame;

import android.view.View;

import jaltezo.catwalksinphone.catinphone.StickerData;
import jaltezo.catwalksinphone.catinphone.R;

/**
 * Opens the background-colour tab of the square text dialog.
 */
class SquareBgColorTabClick implements View.OnClickListener
{

    final FrameSquareActivity activity;

    SquareBgColorTabClick(FrameSquareActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(final View v) {
        this.activity.keyboardButton.setBackgroundResource(R.drawable.txt_dialog_trans2);
        this.activity.fontButton.setBackgroundResource(R.drawable.txt_dialog_trans2);
        this.activity.colorButton.setBackgroundResource(R.drawable.txt_dialog_trans2);
        // Only the background-colour button is marked active with opaque black.
        this.activity.colorBgButton.setBackgroundColor(-16777216);
        this.activity.alignButton.setBackgroundResource(R.drawable.txt_dialog_trans2);
        this.activity.doneButton.setBackgroundResource(R.drawable.txt_dialog_trans2);
        FrameSquareActivity.hideKeyboard(this.activity, this.activity.textEditor);
        // 8 is View.GONE and 0 is View.VISIBLE. Only bgColorGrid and textOptionsLayout stay shown.
        this.activity.fontGrid.setVisibility(8);
        this.activity.colorGridView.setVisibility(8);
        this.activity.bgColorGrid.setVisibility(0);
        this.activity.textOptionsLayout.setVisibility(0);
        // A new adapter is built on every click, replacing the previous bgAdapter.
        this.activity.bgAdapter = new com.elrovik.editor.StickerAdapter(this.activity, R.layout.mitem_g, StickerData.colors, this.activity);
        this.activity.bgColorGrid.setAdapter(this.activity.bgAdapter);
    }

}
