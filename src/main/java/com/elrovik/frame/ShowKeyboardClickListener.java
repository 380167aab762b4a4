/*
 * Keyboard button handler in the text dialog. It highlights the keyboard tab in black, resets the
 * other five icons to the plain background, and asks the input method service to toggle the soft
 * keyboard.
 */
package com.elrovik.frame;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import jaltezo.catwalksinphone.catinphone.R;

class ShowKeyboardClickListener implements View.OnClickListener {
    final FrameLandscapeActivity activity;

    ShowKeyboardClickListener(FrameLandscapeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.keyboardIcon.setBackgroundColor(Color.BLACK);
        this.activity.fontIcon.setBackgroundResource(R.drawable.txt_dialog_trans2);
        this.activity.colorIcon.setBackgroundResource(R.drawable.txt_dialog_trans2);
        this.activity.colorBgIcon.setBackgroundResource(R.drawable.txt_dialog_trans2);
        this.activity.alignIcon.setBackgroundResource(R.drawable.txt_dialog_trans2);
        this.activity.doneIcon.setBackgroundResource(R.drawable.txt_dialog_trans2);
        ((InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }
}
