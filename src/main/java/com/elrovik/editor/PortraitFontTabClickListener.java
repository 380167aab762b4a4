/*
 * Activates the font tab: fontButton gets a black background, the other tabs get the drawable, and
 * the keyboard is hidden. Of the three grids only fontGrid is shown, and textOptionsLayout is
 * hidden. A new FontAdapter over the activity's fontPaths with layout mitem_d is built on every
 * click and set on fontGrid.
 */
package com.elrovik.editor;

import android.graphics.Color;
import android.view.View;

import jaltezo.catwalksinphone.catinphone.R;

class PortraitFontTabClickListener implements View.OnClickListener {
    final EditorPortraitActivity activity;

    PortraitFontTabClickListener(EditorPortraitActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onClick(View v) {
		this.activity.keyboardButton.setBackgroundResource(R.drawable.txt_dialog_trans2);
		this.activity.fontButton.setBackgroundColor(Color.BLACK);
		this.activity.colorButton.setBackgroundResource(R.drawable.txt_dialog_trans2);
		this.activity.colorBgButton.setBackgroundResource(R.drawable.txt_dialog_trans2);
		this.activity.alignButton.setBackgroundResource(R.drawable.txt_dialog_trans2);
		this.activity.doneButton.setBackgroundResource(R.drawable.txt_dialog_trans2);
		EditorPortraitActivity.hideKeyboard(this.activity, this.activity.textEdit);
		this.activity.fontGrid.setVisibility(View.VISIBLE);
		this.activity.colorGrid.setVisibility(View.GONE);
		this.activity.colorBgGrid.setVisibility(View.GONE);
		this.activity.textOptionsLayout.setVisibility(View.GONE);
		this.activity.fontAdapter = new FontAdapter(this.activity, R.layout.mitem_d, this.activity.fontPaths, this.activity);
		this.activity.fontGrid.setAdapter(this.activity.fontAdapter);
	}
}
