/*
 * Highlights the keyboard tab of the text dialog and toggles the soft keyboard through the input
 * method service. Unlike the other tabs, it leaves the grids' visibility as it is.
 */
package com.elrovik.editor;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import jaltezo.catwalksinphone.catinphone.R;

class KeyboardOpenClickListener implements View.OnClickListener {
	
	final EditorLandscapeActivity activity;
	KeyboardOpenClickListener(EditorLandscapeActivity activity2)
	{
		this.activity = activity2;
	}

	@Override
	public void onClick(View v) {
		// Only the keyboard icon is painted black; every other tab icon is reset to transparent.
		activity.keyboardIcon.setBackgroundColor(Color.BLACK);
		activity.fontIcon.setBackgroundResource(R.drawable.txt_dialog_trans2);
		activity.colorIcon.setBackgroundResource(R.drawable.txt_dialog_trans2);
		activity.colorBgIcon.setBackgroundResource(R.drawable.txt_dialog_trans2);
		activity.alignIcon.setBackgroundResource(R.drawable.txt_dialog_trans2);
		activity.doneIcon.setBackgroundResource(R.drawable.txt_dialog_trans2);
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
         // toggleSoftInput flips the keyboard's current state rather than always opening it, and
         // it is not tied to textEdit.
         imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 
                InputMethodManager.HIDE_IMPLICIT_ONLY);
	}

	
}
