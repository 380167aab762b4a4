/*
 * Click handler that sets the portrait activity's pasteBgView background to big_editor_portrait_5,
 * replacing the previous one; the other numbered handlers pick other images.
 */
package com.elrovik.editor;

import android.view.View;

import jaltezo.catwalksinphone.catinphone.R;

class PortraitBackgroundFiveClickListener implements View.OnClickListener {
    final EditorPortraitActivity activity;

    PortraitBackgroundFiveClickListener(EditorPortraitActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onClick(View v) {
        this.activity.pasteBgView.setBackgroundResource(R.drawable.big_editor_portrait_5);
	}
}
