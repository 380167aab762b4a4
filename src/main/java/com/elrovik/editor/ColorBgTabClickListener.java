package com.elrovik.editor;

import android.graphics.Color;
import android.view.View;

import jaltezo.catwalksinphone.catinphone.R;
import jaltezo.catwalksinphone.catinphone.StickerData;

/**
 * Opens the background colour grid inside the text dialog and highlights its tab.
 */
class ColorBgTabClickListener implements View.OnClickListener {
	
	final EditorLandscapeActivity activity;
	ColorBgTabClickListener(EditorLandscapeActivity activity2)
	{
		this.activity = activity2;
	}

	@Override
	public void onClick(View v) {
		// Every tab is reset to the plain drawable and only this one is painted black, so exactly
		// one tab shows as active.
		activity.keyboardIcon.setBackgroundResource(R.drawable.txt_dialog_trans2);
		activity.fontIcon.setBackgroundResource(R.drawable.txt_dialog_trans2);
		activity.colorIcon.setBackgroundResource(R.drawable.txt_dialog_trans2);
		activity.colorBgIcon.setBackgroundColor(Color.BLACK);
		activity.alignIcon.setBackgroundResource(R.drawable.txt_dialog_trans2);
		activity.doneIcon.setBackgroundResource(R.drawable.txt_dialog_trans2);
		// The keyboard goes first so it does not cover the grid.
		EditorLandscapeActivity.hideKeyboard(activity,activity.textEdit);
		// Of the three grids only colorBgGrid stays visible, with textOptionsLayout shown beside
		// it.
		activity.fontGrid.setVisibility(View.GONE);
		activity.colorGrid.setVisibility(View.GONE);
		activity.colorBgGrid.setVisibility(View.VISIBLE);
		activity.textOptionsLayout.setVisibility(View.VISIBLE);
		// A new adapter is built on every tap; the result is stored in colorBgAdapter.
		activity.colorBgAdapter = new StickerAdapter(activity,R.layout.mitem_g,StickerData.colors,activity);
		activity.colorBgGrid.setAdapter(activity.colorBgAdapter);
	}

	
}
