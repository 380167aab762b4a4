/*
 * Shows a yes/no dialog before clearing the stage. ConfirmClearListener handles yes and
 * CancelDialogListener handles no, and each gets this listener as its owner so it can reach the
 * activity.
 */
package com.elrovik.mixer;

import android.app.AlertDialog;
import android.view.View;

import jaltezo.catwalksinphone.catinphone.R;

class ClearAllClickListener implements View.OnClickListener {
	final MixerActivity activity;
	
	ClearAllClickListener(final MixerActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View view) {
		AlertDialog confirmDialog = new AlertDialog.Builder(activity).create();
		confirmDialog
				.setTitle(activity.getResources().getString(
						R.string.blender_clear_all));
		confirmDialog.setMessage(activity.getResources().getString(
				R.string.blender_reset));
		// setButton and setButton2 are the older AlertDialog forms for the positive and negative
		// buttons.
		confirmDialog.setButton(activity.getResources().getString(R.string.blender_yes),
				new ConfirmClearListener(this));
		confirmDialog
				.setButton2(activity.getResources().getString(R.string.blender_no),
						new CancelDialogListener(this));
		confirmDialog.show();
	}

}
