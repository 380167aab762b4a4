/*
 * Hides the dummy hint layout on any touch. TutorialTouchListener attaches it at the end of the
 * tutorial.
 */
package com.elrovik.mixer;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

class HideOnTouchListener implements View.OnTouchListener {
	final TutorialTouchListener owner;
	HideOnTouchListener(final TutorialTouchListener owner){
		this.owner = owner;
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		MixerActivity.dummyLayout.setVisibility(View.GONE);
		// Returning true consumes the touch so it does not reach the views underneath.
		return true;
	}

}
