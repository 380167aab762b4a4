package com.elrovik.editor;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import jaltezo.catwalksinphone.catinphone.R;

/**
 * Highlights the keyboard tab and toggles the soft keyboard.
 */
class PortraitKeyboardClickListener implements View.OnClickListener {
    final EditorPortraitActivity activity;

    PortraitKeyboardClickListener(EditorPortraitActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onClick(View v) {
		// -16777216 is opaque black and marks this tab as active.
		this.activity.keyboardButton.setBackgroundColor(-16777216);
		this.activity.fontButton.setBackgroundResource(R.drawable.txt_dialog_trans2);
		this.activity.colorButton.setBackgroundResource(R.drawable.txt_dialog_trans2);
		this.activity.colorBgButton.setBackgroundResource(R.drawable.txt_dialog_trans2);
		this.activity.alignButton.setBackgroundResource(R.drawable.txt_dialog_trans2);
		// The flags 2 and 1 are SHOW_FORCED and HIDE_IMPLICIT_ONLY, so the keyboard shows even
		// without a focused field.
		this.activity.doneButton.setBackgroundResource(R.drawable.txt_dialog_trans2);
		((InputMethodManager) this.activity.getSystemService("input_method")).toggleSoftInput(2, 1);
	}
}
