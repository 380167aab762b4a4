package com.elrovik.frame;

import android.view.View;

/**
 * Receives the pinch reported by ScaleGestureTracker. onScaleBegin decides whether the pinch is
 * followed; onScale returns true when the tracker should take the current pointers as its new
 * baseline.
 */
class GestureListenerBase {

	/**
	 * The default asks the tracker to keep its first pointers as the baseline.
	 */
	public boolean onScale(View view, ScaleGestureTracker tracker) {
		return false;
	}

	/**
	 * Every pinch is followed unless a subclass returns false.
	 */
	public boolean onScaleBegin(View view, ScaleGestureTracker tracker) {
		return true;
	}
}
