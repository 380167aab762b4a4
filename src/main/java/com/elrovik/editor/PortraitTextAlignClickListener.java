package com.elrovik.editor;

import android.view.View;

import jaltezo.catwalksinphone.catinphone.R;

/**
 * Each click moves the text alignment one step through the order 1, 2, 3 and back to 1.
 */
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
		this.activity.alignButton.setBackgroundColor(-16777216);
		this.activity.doneButton.setBackgroundResource(R.drawable.txt_dialog_trans2);
		// Gravity values: 3 is LEFT, 5 is RIGHT and 17 is CENTER. A selectedIndex outside 1 to 3
		// leaves the alignment unchanged.
		if (this.activity.selectedIndex == 1) {
			this.activity.selectedIndex = 2;
			this.activity.textEdit.setGravity(3);
			this.activity.alignButton.setImageResource(R.drawable.txt_dialog_align_left);
		} else if (this.activity.selectedIndex == 2) {
			this.activity.selectedIndex = 3;
			this.activity.textEdit.setGravity(5);
			this.activity.alignButton.setImageResource(R.drawable.txt_dialog_align_right);
		} else if (this.activity.selectedIndex == 3) {
			this.activity.selectedIndex = 1;
			this.activity.textEdit.setGravity(17);
			this.activity.alignButton.setImageResource(R.drawable.txt_dialog_align_center);
		}
	}
}
