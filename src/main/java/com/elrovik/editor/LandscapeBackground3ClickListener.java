/*
 * On click, replaces the background of the activity's pasteBgImage with the big_editor_lanscape_3
 * drawable; no other state is touched.
 */
package com.elrovik.editor;

import android.view.View;

import jaltezo.catwalksinphone.catinphone.R;

class LandscapeBackground3ClickListener implements View.OnClickListener {
	
	final EditorLandscapeActivity activity;
	
	LandscapeBackground3ClickListener(EditorLandscapeActivity activity2)
	{
		this.activity = activity2;
	}

	@Override
	public void onClick(View v) {
		activity.pasteBgImage.setBackgroundResource(R.drawable.big_editor_lanscape_3);
	}

}
