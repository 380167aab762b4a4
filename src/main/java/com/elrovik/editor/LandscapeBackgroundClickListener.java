/*
 * Click handler for the landscape editor that sets the activity's pasteBgImage background to one
 * fixed drawable, replacing whatever background it had.
 */
package com.elrovik.editor;

import android.view.View;

import jaltezo.catwalksinphone.catinphone.R;

class LandscapeBackgroundClickListener implements View.OnClickListener {
    final EditorLandscapeActivity activity;

    LandscapeBackgroundClickListener(EditorLandscapeActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onClick(View v) {
        this.activity.pasteBgImage.setBackgroundResource(R.drawable.big_editor_lanscape_1);
	}
}
