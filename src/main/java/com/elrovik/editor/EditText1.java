/*
 * EditText that hides the soft keyboard when the Back key reaches it before the input method does.
 */
package com.elrovik.editor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class EditText1 extends EditText {
	Context context;

	public EditText1(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}


	@Override
	public boolean onKeyPreIme(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			InputMethodManager imm1 = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm1.hideSoftInputFromWindow(getWindowToken(), 0);
		}

		// Returning false leaves the Back event unconsumed, so the dialog or activity still
		// receives it after the keyboard is hidden.
		return false;
	}

}
