/*
 * The other five tabs get the txt_dialog_trans2 drawable and the keyboard is hidden. colorBgGrid
 * and textOptionsLayout are shown while fontGrid and colorGrid are hidden. colorBgGrid is then
 * given a StickerAdapter over StickerData.colors, with the activity passed both as context and as
 * the last argument, and the adapter is kept in activity.stickerAdapter.
 */
package com.elrovik.editor;

import android.graphics.Color;
import android.view.View;

import jaltezo.catwalksinphone.catinphone.R;
import jaltezo.catwalksinphone.catinphone.StickerData;

/**
 * Shows the background colour grid and highlights the colorBg tab in black.
 */
class PortraitColorBgTabClickListener implements View.OnClickListener {
    final EditorPortraitActivity activity;

    PortraitColorBgTabClickListener(EditorPortraitActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onClick(View v) {
		this.activity.keyboardButton.setBackgroundResource(R.drawable.txt_dialog_trans2);
		this.activity.fontButton.setBackgroundResource(R.drawable.txt_dialog_trans2);
		this.activity.colorButton.setBackgroundResource(R.drawable.txt_dialog_trans2);
		this.activity.colorBgButton.setBackgroundColor(Color.BLACK);
		this.activity.alignButton.setBackgroundResource(R.drawable.txt_dialog_trans2);
		this.activity.doneButton.setBackgroundResource(R.drawable.txt_dialog_trans2);
		EditorPortraitActivity.hideKeyboard(this.activity, this.activity.textEdit);
		this.activity.fontGrid.setVisibility(View.GONE);
		this.activity.colorGrid.setVisibility(View.GONE);
		this.activity.colorBgGrid.setVisibility(View.VISIBLE);
		// Unlike the text colour tab, this tab leaves textOptionsLayout visible, so its controls
		// appear only alongside the background grid.
		this.activity.textOptionsLayout.setVisibility(View.VISIBLE);
		// A new adapter is built on each click from StickerData.colors.
		this.activity.stickerAdapter = new StickerAdapter(this.activity, R.layout.mitem_g, StickerData.colors, this.activity);
		this.activity.colorBgGrid.setAdapter(this.activity.stickerAdapter);
	}
}
