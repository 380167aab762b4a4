/*
 * Switches the square activity's text tools to the background-colour tab. It paints colorBgButton
 * black and resets the other five buttons to the transparent drawable. It hides the keyboard for
 * textEditor, shows the background panels and binds bgColorGrid to a new StickerAdapter over
 * StickerData.colors.
 */
package com.elrovik.frame;

import android.graphics.Color;
import android.view.View;

import jaltezo.catwalksinphone.catinphone.StickerData;
import jaltezo.catwalksinphone.catinphone.R;

class SquareBgColorTabClick implements View.OnClickListener
{

    final FrameSquareActivity activity;

    SquareBgColorTabClick(FrameSquareActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(final View v) {
        // Each tab handler resets all six buttons, so only the button set to black looks active.
        this.activity.keyboardButton.setBackgroundResource(R.drawable.txt_dialog_trans2);
        this.activity.fontButton.setBackgroundResource(R.drawable.txt_dialog_trans2);
        this.activity.colorButton.setBackgroundResource(R.drawable.txt_dialog_trans2);
        this.activity.colorBgButton.setBackgroundColor(Color.BLACK);
        this.activity.alignButton.setBackgroundResource(R.drawable.txt_dialog_trans2);
        this.activity.doneButton.setBackgroundResource(R.drawable.txt_dialog_trans2);
        FrameSquareActivity.hideKeyboard(this.activity, this.activity.textEditor);
        // Only bgColorGrid and textOptionsLayout stay shown.
        this.activity.fontGrid.setVisibility(View.GONE);
        this.activity.colorGridView.setVisibility(View.GONE);
        this.activity.bgColorGrid.setVisibility(View.VISIBLE);
        this.activity.textOptionsLayout.setVisibility(View.VISIBLE);
        // A new adapter is built and bound on every click.
        this.activity.bgAdapter = new com.elrovik.editor.StickerAdapter(this.activity, R.layout.mitem_g, StickerData.colors, this.activity);
        this.activity.bgColorGrid.setAdapter(this.activity.bgAdapter);
    }

}
