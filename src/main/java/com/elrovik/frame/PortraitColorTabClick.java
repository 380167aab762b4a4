/*
 * Switches the portrait text tools to the text-colour tab. It paints colorButton black and resets
 * the other five buttons to the transparent drawable. It hides the keyboard for textEdit, switches
 * which panels are visible, and binds colorGrid to a ColorPaletteAdapter over StickerData.colors.
 */
package com.elrovik.frame;

import android.graphics.Color;
import android.view.View;

import com.elrovik.editor.ColorPaletteAdapter;

import jaltezo.catwalksinphone.catinphone.StickerData;
import jaltezo.catwalksinphone.catinphone.R;

class PortraitColorTabClick implements View.OnClickListener
{
    final FramePortraitActivity activity;

    PortraitColorTabClick(FramePortraitActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // All six buttons are reset on each tab click, so the previous tab loses its black
        // background.
        this.activity.keyboardButton.setBackgroundResource(R.drawable.txt_dialog_trans2);
        this.activity.fontButton.setBackgroundResource(R.drawable.txt_dialog_trans2);
        this.activity.colorButton.setBackgroundColor(Color.BLACK);
        this.activity.colorBgButton.setBackgroundResource(R.drawable.txt_dialog_trans2);
        this.activity.alignButton.setBackgroundResource(R.drawable.txt_dialog_trans2);
        this.activity.doneButton.setBackgroundResource(R.drawable.txt_dialog_trans2);
        // The keyboard is closed before the palette grid is shown.
        FramePortraitActivity.hideKeyboard(this.activity, this.activity.textEdit);
        // Only colorGrid is shown, and colorLayout is
        // hidden.
        this.activity.fontGrid.setVisibility(View.GONE);
        this.activity.colorGrid.setVisibility(View.VISIBLE);
        this.activity.bgGrid.setVisibility(View.GONE);
        this.activity.colorLayout.setVisibility(View.GONE);
        // A fresh ColorPaletteAdapter is built on every click and stored in colorAdapter.
        this.activity.colorAdapter = new ColorPaletteAdapter(this.activity, R.layout.mitem_g, StickerData.colors, this.activity);
        // The same StickerData.colors list feeds this grid and the background tab's grid, but
        // through different adapter classes.
        this.activity.colorGrid.setAdapter(this.activity.colorAdapter);
    }
}
