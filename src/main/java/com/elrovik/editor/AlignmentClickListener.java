/*
 * Cycles the text dialog's alignment on each tap and highlights the align tab. The activity's
 * alignment number and the field's gravity move together, and the icon changes to match.
 */
package com.elrovik.editor;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;

import jaltezo.catwalksinphone.catinphone.R;

class AlignmentClickListener implements View.OnClickListener {
	
	final EditorLandscapeActivity activity;
	AlignmentClickListener(EditorLandscapeActivity activity22)
	{
		this.activity = activity22;
	}

	@Override
	public void onClick(View v) {
		// Only the align icon is painted black; every other tab icon is reset to the transparent
		// background.
		activity.keyboardIcon.setBackgroundResource(R.drawable.txt_dialog_trans2);
		activity.fontIcon.setBackgroundResource(R.drawable.txt_dialog_trans2);
		activity.colorIcon.setBackgroundResource(R.drawable.txt_dialog_trans2);
		activity.colorBgIcon.setBackgroundResource(R.drawable.txt_dialog_trans2);
		activity.alignIcon.setBackgroundColor(Color.BLACK);
		activity.doneIcon.setBackgroundResource(R.drawable.txt_dialog_trans2);
		
		// Any alignment value outside 1..3 leaves it unchanged.
		if(activity.alignment==1)
    		{
    			// After each tap, 2 means left, 3 means right and 1 means centre, so taps go
    			// centre → left → right → centre.
    			activity.alignment=2;
    			activity.textEdit.setGravity(Gravity.LEFT);
    			activity.alignIcon.setImageResource(R.drawable.txt_dialog_align_left);
    		}
    		else if(activity.alignment==2)
    		{
    			activity.alignment=3;
    			activity.textEdit.setGravity(Gravity.RIGHT);
    			activity.alignIcon.setImageResource(R.drawable.txt_dialog_align_right);
    		}
    		else if(activity.alignment==3)
    		{
    			activity.alignment=1;
    			activity.textEdit.setGravity(Gravity.CENTER);
    			activity.alignIcon.setImageResource(R.drawable.txt_dialog_align_center);
    		}
	}

	
}
