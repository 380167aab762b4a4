package com.elrovik.frame;

/**
 * One frame of a pinch: the move, scale and rotation to apply, the pivot, and the scale bounds.
 */
class TransformParams {
	/**
	 * The listener whose pinch these values describe; it is set once, at construction.
	 */
	final TransformTouchListener owner;
	float deltaX;
	float deltaY;
	float deltaScale;
	float deltaAngle;
	float pivotX;
	float pivotY;
	float minScale;
	float maxScale;

	TransformParams(TransformTouchListener owner) {
		this.owner = owner;
	}
}
