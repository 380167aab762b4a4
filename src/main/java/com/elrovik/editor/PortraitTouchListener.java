/*
 * Touch handler that clears the sticker selection on each touch event and returns false, so the
 * touched view still handles it.
 */
package com.elrovik.editor;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

class PortraitTouchListener implements View.OnTouchListener {
    final EditorPortraitActivity activity;

    PortraitTouchListener(EditorPortraitActivity activity) {
        this.activity = activity;
    }

	@Override
	@SuppressLint({"ClickableViewAccessibility"})
	public boolean onTouch(View v, MotionEvent event) {
		this.activity.deselector.deselect();
		return false;
	}
}
