/*
 * Switches the portrait text tools to the background-colour tab. It paints colorBgButton black and
 * resets the other five buttons to the transparent drawable. It hides the keyboard for textEdit,
 * switches which panels are visible, and binds the background grid to an adapter over
 * StickerData.colors.
 */
package com.elrovik.frame;

import android.graphics.Color;
import android.view.View;

import jaltezo.catwalksinphone.catinphone.StickerData;
import jaltezo.catwalksinphone.catinphone.R;

class PortraitBgColorTabClick implements View.OnClickListener
{
    final FramePortraitActivity activity;

    PortraitBgColorTabClick(FramePortraitActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Every tab handler resets all six buttons, so only the button set to Color.BLACK looks
        // active afterwards.
        this.activity.keyboardButton.setBackgroundResource(R.drawable.txt_dialog_trans2);
        this.activity.fontButton.setBackgroundResource(R.drawable.txt_dialog_trans2);
        this.activity.colorButton.setBackgroundResource(R.drawable.txt_dialog_trans2);
        this.activity.colorBgButton.setBackgroundColor(Color.BLACK);
        this.activity.alignButton.setBackgroundResource(R.drawable.txt_dialog_trans2);
        this.activity.doneButton.setBackgroundResource(R.drawable.txt_dialog_trans2);
        // The keyboard is closed because this tab shows a grid rather than typing.
        FramePortraitActivity.hideKeyboard(this.activity, this.activity.textEdit);
        // Only bgGrid and colorLayout stay shown.
        this.activity.fontGrid.setVisibility(View.GONE);
        this.activity.colorGrid.setVisibility(View.GONE);
        this.activity.bgGrid.setVisibility(View.VISIBLE);
        this.activity.colorLayout.setVisibility(View.VISIBLE);
        // A new StickerAdapter (the background palette) is built on every click and stored in
        // bgAdapter.
        this.activity.bgAdapter = new com.elrovik.editor.StickerAdapter(this.activity, R.layout.mitem_g, StickerData.colors, this.activity);
        // The grid is rebound to the newly built adapter on every click.
        this.activity.bgGrid.setAdapter(this.activity.bgAdapter);
    }
}
