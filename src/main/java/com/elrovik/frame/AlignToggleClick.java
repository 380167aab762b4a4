/*
 * Handles clicks on the portrait activity's alignment button. It marks that button active and
 * resets the other five tab buttons to the transparent drawable. It then moves the activity's
 * alignment value one step and applies the matching gravity to textEdit.
 */
package com.elrovik.frame;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;

import jaltezo.catwalksinphone.catinphone.R;

class AlignToggleClick implements View.OnClickListener {
    final FramePortraitActivity activity;


    AlignToggleClick(FramePortraitActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        // Every tab handler resets all six buttons, so the button that was black before loses that
        // look.
        this.activity.keyboardButton.setBackgroundResource(R.drawable.txt_dialog_trans2);
        this.activity.fontButton.setBackgroundResource(R.drawable.txt_dialog_trans2);
        this.activity.colorButton.setBackgroundResource(R.drawable.txt_dialog_trans2);
        this.activity.colorBgButton.setBackgroundResource(R.drawable.txt_dialog_trans2);
        this.activity.alignButton.setBackgroundColor(Color.BLACK);
        this.activity.doneButton.setBackgroundResource(R.drawable.txt_dialog_trans2);
        // The order is 1 to 2 (left), 2 to 3 (right), then 3 to 1 (centre). Any other alignment
        // value changes nothing.
        if (this.activity.alignment == 1) {
            // Value 1 means centred text, as the last branch shows, so the first click from a
            // centred state moves to left. The value lives on the activity, so it carries over
            // between clicks.
            this.activity.alignment = 2;
            this.activity.textEdit.setGravity(Gravity.LEFT);
            // The icon shows the alignment just applied.
            this.activity.alignButton.setImageResource(R.drawable.txt_dialog_align_left);
        } else if (this.activity.alignment == 2) {
            this.activity.alignment = 3;
            this.activity.textEdit.setGravity(Gravity.RIGHT);
            this.activity.alignButton.setImageResource(R.drawable.txt_dialog_align_right);
        } else if (this.activity.alignment == 3) {
            this.activity.alignment = 1;
            this.activity.textEdit.setGravity(Gravity.CENTER);
            this.activity.alignButton.setImageResource(R.drawable.txt_dialog_align_center);
        }
    }
}
