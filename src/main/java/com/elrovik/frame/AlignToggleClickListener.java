/*
 * Handles the alignment button of the text dialog. It marks align as the active tool and advances
 * the activity's shared alignment code one step, setting the input's gravity and the button icon
 * to match.
 */
package com.elrovik.frame;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;

import jaltezo.catwalksinphone.catinphone.R;

class AlignToggleClickListener implements View.OnClickListener {
    final FrameLandscapeActivity activity;

    AlignToggleClickListener(FrameLandscapeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.keyboardIcon.setBackgroundResource(R.drawable.txt_dialog_trans2);
        this.activity.fontIcon.setBackgroundResource(R.drawable.txt_dialog_trans2);
        this.activity.colorIcon.setBackgroundResource(R.drawable.txt_dialog_trans2);
        this.activity.colorBgIcon.setBackgroundResource(R.drawable.txt_dialog_trans2);
        this.activity.alignIcon.setBackgroundColor(Color.BLACK);
        this.activity.doneIcon.setBackgroundResource(R.drawable.txt_dialog_trans2);
        // Cycles the text alignment: center -> left -> right -> center
        if (this.activity.alignment == 1) {
            this.activity.alignment = 2;
            this.activity.textInput.setGravity(Gravity.LEFT);
            this.activity.alignIcon.setImageResource(R.drawable.txt_dialog_align_left);
        } else if (this.activity.alignment == 2) {
            this.activity.alignment = 3;
            this.activity.textInput.setGravity(Gravity.RIGHT);
            this.activity.alignIcon.setImageResource(R.drawable.txt_dialog_align_right);
        } else if (this.activity.alignment == 3) {
            this.activity.alignment = 1;
            this.activity.textInput.setGravity(Gravity.CENTER);
            this.activity.alignIcon.setImageResource(R.drawable.txt_dialog_align_center);
        }
    }
}
