/*
 * Click handler that sets the portrait activity's pasteBgView background to big_editor_portrait_3,
 * replacing whatever was there; the other numbered handlers pick other images.
 */
package com.elrovik.editor;

import android.view.View;

import jaltezo.catwalksinphone.catinphone.R;

class PortraitBackgroundThreeClickListener implements View.OnClickListener {
    final EditorPortraitActivity activity;

    PortraitBackgroundThreeClickListener(EditorPortraitActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onClick(View v) {
        this.activity.pasteBgView.setBackgroundResource(R.drawable.big_editor_portrait_3);
	}
}
