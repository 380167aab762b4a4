/*
 * Switches the portrait text tools to the keyboard tab. It paints keyboardButton black, resets the
 * other five buttons to the transparent drawable, and toggles the soft keyboard.
 */
package com.elrovik.frame;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import jaltezo.catwalksinphone.catinphone.R;

class ShowKeyboardClick implements View.OnClickListener
{
    final FramePortraitActivity activity;

    ShowKeyboardClick(FramePortraitActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.keyboardButton.setBackgroundColor(Color.BLACK);
        this.activity.fontButton.setBackgroundResource(R.drawable.txt_dialog_trans2);
        this.activity.colorButton.setBackgroundResource(R.drawable.txt_dialog_trans2);
        this.activity.colorBgButton.setBackgroundResource(R.drawable.txt_dialog_trans2);
        this.activity.alignButton.setBackgroundResource(R.drawable.txt_dialog_trans2);
        this.activity.doneButton.setBackgroundResource(R.drawable.txt_dialog_trans2);
        ((InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }
}
