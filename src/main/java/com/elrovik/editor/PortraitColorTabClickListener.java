/*
 * Makes colorButton the active tab with a black background, resets the other tabs to the drawable
 * and hides the keyboard. fontGrid, colorBgGrid and textOptionsLayout are hidden. A
 * ColorPaletteAdapter over the same StickerData.colors array used by the background tab becomes
 * colorGrid's adapter and is kept in activity.colorAdapter.
 */
package com.elrovik.editor;

import android.graphics.Color;
import android.view.View;

import jaltezo.catwalksinphone.catinphone.R;
import jaltezo.catwalksinphone.catinphone.StickerData;

/**
 * Shows the palette grid in colorGrid and hides the other panels.
 */
class PortraitColorTabClickListener implements View.OnClickListener {
    final EditorPortraitActivity activity;

    PortraitColorTabClickListener(EditorPortraitActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onClick(View v) {
		this.activity.keyboardButton.setBackgroundResource(R.drawable.txt_dialog_trans2);
		this.activity.fontButton.setBackgroundResource(R.drawable.txt_dialog_trans2);
		this.activity.colorButton.setBackgroundColor(Color.BLACK);
		this.activity.colorBgButton.setBackgroundResource(R.drawable.txt_dialog_trans2);
		this.activity.alignButton.setBackgroundResource(R.drawable.txt_dialog_trans2);
		this.activity.doneButton.setBackgroundResource(R.drawable.txt_dialog_trans2);
		EditorPortraitActivity.hideKeyboard(this.activity, this.activity.textEdit);
		this.activity.fontGrid.setVisibility(View.GONE);
		this.activity.colorGrid.setVisibility(View.VISIBLE);
		this.activity.colorBgGrid.setVisibility(View.GONE);
		// textOptionsLayout is hidden here, while PortraitColorBgTabClickListener makes it
		// visible.
		this.activity.textOptionsLayout.setVisibility(View.GONE);
		// A new adapter is built from StickerData.colors on every click.
		this.activity.colorAdapter = new ColorPaletteAdapter(this.activity, R.layout.mitem_g, StickerData.colors, this.activity);
		this.activity.colorGrid.setAdapter(this.activity.colorAdapter);
	}
}
