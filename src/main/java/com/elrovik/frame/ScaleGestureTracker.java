package com.elrovik.frame;

import android.view.MotionEvent;
import android.view.View;

import com.elrovik.mixer.Vector2D;

/**
 * Follows a two-finger pinch in the coordinates of the touched view. The pinch begins when a
 * second pointer goes down and ends when one of them lifts, or on UP or CANCEL. The scale factor is
 * the current span over the baseline span; the baseline moves to the current pointers only when
 * onScale returns true.
 */
class ScaleGestureTracker {
	private final GestureListenerBase listener;
	private boolean inProgress;
	private float focusX, focusY;
	private float spanX, spanY;
	private float baseSpan;

	ScaleGestureTracker(GestureListenerBase listener) {
		this.listener = listener;
	}

	public boolean onTouchEvent(View view, MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_POINTER_DOWN:
			// A pinch starts once; inProgress takes onScaleBegin's result, so returning false
			// refuses it.
			if (!inProgress && event.getPointerCount() >= 2) {
				read(event);
				baseSpan = span();
				inProgress = listener.onScaleBegin(view, this);
			}
			break;
		case MotionEvent.ACTION_MOVE:
			// MOVE with a single pointer changes nothing.
			if (inProgress && event.getPointerCount() >= 2) {
				read(event);
				if (listener.onScale(view, this)) {
					// Resetting the baseline makes the factor stepwise: span 100 to 120 gives 1.2,
					// then 120 to 132 gives 1.1.
					baseSpan = span();
				}
			}
			break;
		case MotionEvent.ACTION_POINTER_UP:
			// Only pointer 0 or 1 lifting ends the pinch; a third pointer lifting keeps it going.
			if (event.getActionIndex() < 2) {
				inProgress = false;
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			inProgress = false;
			break;
		default:
			break;
		}
		// Every event is reported as consumed.
		return true;
	}

	private void read(MotionEvent event) {
		float x0 = event.getX(0), y0 = event.getY(0);
		float x1 = event.getX(1), y1 = event.getY(1);
		focusX = (x0 + x1) / 2;
		focusY = (y0 + y1) / 2;
		// The span is signed, from pointer 0 to pointer 1.
		spanX = x1 - x0;
		spanY = y1 - y0;
	}

	private float span() {
		return (float) Math.hypot(spanX, spanY);
	}

	public boolean isInProgress() {
		return inProgress;
	}

	public float getScaleFactor() {
		// A zero baseline would divide by zero, so the factor is 1 then.
		return baseSpan > 0 ? span() / baseSpan : 1.0F;
	}

	public float getFocusX() {
		return focusX;
	}

	public float getFocusY() {
		return focusY;
	}

	/** A new vector from the first pointer to the second; callers may change it. */
	public Vector2D getCurrentSpanVector() {
		Vector2D vector = new Vector2D();
		vector.set(spanX, spanY);
		return vector;
	}
}
