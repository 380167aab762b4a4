/*
 * Clears the stage when the user confirms clear-all. It closes the slider and dialog layouts,
 * removes every view in the second stage layout, drops the background colour and puts the default
 * drawable back in the stage image.
 */
package com.elrovik.mixer;

import android.content.DialogInterface;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;

import jaltezo.catwalksinphone.catinphone.R;

 class ConfirmClearListener implements DialogInterface.OnClickListener {
	final ClearAllClickListener owner;
	ConfirmClearListener(final ClearAllClickListener owner){
		this.owner = owner;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		MixerActivity.alphaSeekBarLayout.setVisibility(View.GONE);
		MixerActivity.seekBarHidden = true;
		MixerActivity.dialogBgLayout.setVisibility(View.GONE);
		MixerActivity.dialogHidden = true;
		// The delete button is made INVISIBLE rather than GONE, so it still takes up its layout
		// space.
		MixerActivity.deleteButton.setVisibility(View.INVISIBLE);
		owner.activity.stageLayout2.removeAllViews();
		owner.activity.stageImage.setImageBitmap(null);
		owner.activity.stageLayout1.setBackgroundColor(Color.TRANSPARENT);
		// The placeholder drawable is decoded into a new bitmap each time clear-all is confirmed.
		owner.activity.stageImage.setImageBitmap(BitmapFactory
				.decodeResource(owner.activity.getResources(), R.drawable.big_blender_1));
		dialog.cancel();
	}
	
}
