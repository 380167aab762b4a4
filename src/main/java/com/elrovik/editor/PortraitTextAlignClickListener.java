/*
 * Align tab handler that marks alignButton as the active tab, then advances a three-step cycle
 * kept in activity.alignment, setting textEdit's gravity and the button icon for each step.
 */
package com.elrovik.editor;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;

import jaltezo.catwalksinphone.catinphone.R;

class PortraitTextAlignClickListener implements View.OnClickListener {
    final EditorPortraitActivity activity;

    PortraitTextAlignClickListener(EditorPortraitActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onClick(View v) {
		this.activity.keyboardButton.setBackgroundResource(R.drawable.txt_dialog_trans2);
		this.activity.fontButton.setBackgroundResource(R.drawable.txt_dialog_trans2);
		this.activity.colorButton.setBackgroundResource(R.drawable.txt_dialog_trans2);
		this.activity.colorBgButton.setBackgroundResource(R.drawable.txt_dialog_trans2);
		this.activity.alignButton.setBackgroundColor(Color.BLACK);
		this.activity.doneButton.setBackgroundResource(R.drawable.txt_dialog_trans2);
		// An alignment value outside 1 to 3 leaves the alignment unchanged.
		if (this.activity.alignment == 1) {
			this.activity.alignment = 2;
			this.activity.textEdit.setGravity(Gravity.LEFT);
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
