/*
 * A tap sets pasteBgImage in the landscape editor to the big_editor_lanscape_5 drawable
 * background, leaving all other state as it is.
 */
package com.elrovik.editor;

import android.view.View;

import jaltezo.catwalksinphone.catinphone.R;

class LandscapeBackground5ClickListener implements View.OnClickListener {
	
	final EditorLandscapeActivity activity;
	
	LandscapeBackground5ClickListener(EditorLandscapeActivity activity2)
	{
		this.activity = activity2;
	}

	@Override
	public void onClick(View v) {
		activity.pasteBgImage.setBackgroundResource(R.drawable.big_editor_lanscape_5);
	}

}
