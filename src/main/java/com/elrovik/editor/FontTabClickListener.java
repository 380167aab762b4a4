/*
 * Switches the text dialog to the font grid. It highlights the font tab, hides the keyboard, shows
 * only fontGrid, and fills it with a new FontAdapter built from the activity's fontPaths that
 * reports picks back to the activity.
 */
package com.elrovik.editor;

import android.graphics.Color;
import android.view.View;

import jaltezo.catwalksinphone.catinphone.R;

class FontTabClickListener implements View.OnClickListener {

	final EditorLandscapeActivity activity;
	FontTabClickListener(EditorLandscapeActivity activity2)
	{
		this.activity = activity2;
	}
	@Override
	public void onClick(View v) {
		// Only the font icon is painted black; every other tab icon is reset to transparent.
		activity.keyboardIcon.setBackgroundResource(R.drawable.txt_dialog_trans2);
		activity.fontIcon.setBackgroundColor(Color.BLACK);
		activity.colorIcon.setBackgroundResource(R.drawable.txt_dialog_trans2);
		activity.colorBgIcon.setBackgroundResource(R.drawable.txt_dialog_trans2);
		activity.alignIcon.setBackgroundResource(R.drawable.txt_dialog_trans2);
		activity.doneIcon.setBackgroundResource(R.drawable.txt_dialog_trans2);
		EditorLandscapeActivity.hideKeyboard(activity,activity.textEdit);
		activity.fontGrid.setVisibility(View.VISIBLE);
		activity.colorGrid.setVisibility(View.GONE);
		activity.colorBgGrid.setVisibility(View.GONE);
		// textOptionsLayout is hidden, as it is on the text colour tab.
		activity.textOptionsLayout.setVisibility(View.GONE);
		// A new adapter is built on every tap.
		activity.fontAdapter = new FontAdapter(activity,R.layout.mitem_d,activity.fontPaths,activity);
		activity.fontGrid.setAdapter(activity.fontAdapter);
	}

	

}
