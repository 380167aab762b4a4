/*
 * Switches the text dialog to the text colour grid. It highlights the colour tab, hides the
 * keyboard, and shows only the colour grid, filled by a new ColorPaletteAdapter that reports picks
 * to the activity.
 */
package com.elrovik.editor;

import android.graphics.Color;
import android.view.View;

import jaltezo.catwalksinphone.catinphone.R;
import jaltezo.catwalksinphone.catinphone.StickerData;

class ColorTabClickListener implements View.OnClickListener {
	
	final EditorLandscapeActivity activity;
	ColorTabClickListener(EditorLandscapeActivity activity2)
	{
		this.activity = activity2;
	}
	@Override
	public void onClick(View v) {
		// Only the colour icon is painted black; every other tab icon is reset to transparent.
		activity.keyboardIcon.setBackgroundResource(R.drawable.txt_dialog_trans2);
		activity.fontIcon.setBackgroundResource(R.drawable.txt_dialog_trans2);
		activity.colorIcon.setBackgroundColor(Color.BLACK);
		activity.colorBgIcon.setBackgroundResource(R.drawable.txt_dialog_trans2);
		activity.alignIcon.setBackgroundResource(R.drawable.txt_dialog_trans2);
		activity.doneIcon.setBackgroundResource(R.drawable.txt_dialog_trans2);
		EditorLandscapeActivity.hideKeyboard(activity,activity.textEdit);
		// Of the three grids only colorGrid is shown. textOptionsLayout is hidden here, whereas
		// the background-colour tab shows it.
		activity.fontGrid.setVisibility(View.GONE);
		activity.colorGrid.setVisibility(View.VISIBLE);
		activity.colorBgGrid.setVisibility(View.GONE);
		activity.textOptionsLayout.setVisibility(View.GONE);
		// The palette is filled from StickerData.colors, and those ints are used as colours.
		activity.colorAdapter = new ColorPaletteAdapter(activity,R.layout.mitem_g,StickerData.colors,activity);
		// A new adapter is built and set on every tap, replacing the previous one.
		activity.colorGrid.setAdapter(activity.colorAdapter);
		
	}

}
