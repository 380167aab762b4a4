/*
 * Turns scale-gesture callbacks into TransformParams for its owning TransformTouchListener:
 * onScaleBegin saves the focus point and span vector, and each onScale measures scale, rotation
 * and movement against them and passes the result to owner.applyTransform. A feature switched off
 * in the owner gets a neutral value, 1 for scale and 0 for angle and movement.
 */
package com.elrovik.frame;

import android.view.View;

import com.elrovik.mixer.Vector2D;

class TransformGestureListener
  extends GestureListenerBase
{
  final TransformTouchListener owner;
  private float startX;
  private float startY;
  private Vector2D startVector = new Vector2D();
  
  TransformGestureListener(TransformTouchListener paramTransformTouchListener) {
	  owner=paramTransformTouchListener;
  }
  
  @Override
  public boolean onScale(View paramView, ScaleGestureTracker paramScaleGestureTracker)
  {
    TransformParams transform = new TransformParams(owner);
    
    float f1;
    if (owner.scaleEnabled)
    {
      f1 = paramScaleGestureTracker.getScaleFactor();
    }
    else
    {
    	f1 = 1.0F;
    } 
    transform.deltaScale = f1;
    float f2;
    if (owner.rotationEnabled)
    {
    	// The angle is measured from the span at gesture start, not from the previous event.
    	f2 = Vector2D.angleBetween(startVector, paramScaleGestureTracker.getCurrentSpanVector());
    }
    else
    {
    	f2 = 0.0F;
    }
    transform.deltaAngle = f2;
    float f3;
    float f4;
    if (owner.translationEnabled)
    {
      f3 = paramScaleGestureTracker.getFocusX() - startX;
      f4 = paramScaleGestureTracker.getFocusY() - startY;
    }
    else
    {
      f3 = 0.0F;
      f4 = 0.0F;
    }
    transform.deltaX = f3;
    transform.deltaY = f4;
    // The pivot stays at the focus point where the gesture began.
    transform.pivotX = startX;
    transform.pivotY = startY;
    transform.minScale = owner.minScale;
    transform.maxScale = owner.maxScale;
   owner.applyTransform(paramView, transform);

		return false;
  }
  
  @Override
  public boolean onScaleBegin(View paramView, ScaleGestureTracker paramScaleGestureTracker)
  {
    startX = paramScaleGestureTracker.getFocusX();
    startY = paramScaleGestureTracker.getFocusY();
    startVector.set(paramScaleGestureTracker.getCurrentSpanVector());
    return true;
  }
}
