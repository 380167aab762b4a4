/*
 * Drags, pinches and rotates a view on touch. Each event goes first to a ScaleGestureTracker whose
 * TransformGestureListener calls applyTransform; with translationEnabled, one-finger drags by the
 * pointer in activePointerId are applied here unless a scale gesture is in progress. ACTION_DOWN
 * also calls the Deselectable, if any, and onTouch returns true for every event.
 */
package com.elrovik.frame;

import android.view.MotionEvent;
import android.view.View;

public class TransformTouchListener
  implements View.OnTouchListener
{
  /**
   * -1 means no tracked pointer, so a move finds no index and does nothing.
   */
  private int activePointerId = -1;
  public boolean rotationEnabled = true;
  public boolean scaleEnabled = true;
  Deselectable listener;
  public boolean translationEnabled = true;
  
  public TransformTouchListener(Deselectable d){
	  listener=d;
  }
  public float maxScale = 10.0F;
  public float minScale = 0.5F;
  private ScaleGestureTracker gestureDetector = new ScaleGestureTracker(new TransformGestureListener(this));
  private float touchStartX;
  private float touchStartY;
  
  private static float normalizeAngle(float paramFloat)
  {
    // Wraps once: 190 becomes -170 and -200 becomes 160.
    if (paramFloat > 180.0F) {
    	paramFloat -= 360.0F;
    }else if (paramFloat < -180.0F) {
    	paramFloat += 360.0F;
    }
    return paramFloat;
  }
  
  private static void translateView(View paramView, float x, float y)
  {
    float[] arrayOfFloat = new float[] { x, y };
    // Scale and rotation apply but not translation: a local (10, 0) moves a 2x view by 20, and one
    // rotated 90 degrees by (0, 10).
    paramView.getMatrix().mapVectors(arrayOfFloat);
    paramView.setTranslationX(paramView.getTranslationX() + arrayOfFloat[0]);
    paramView.setTranslationY(paramView.getTranslationY() + arrayOfFloat[1]);
  }
  
  final void applyTransform(View v, TransformParams transform)
  {
    setPivotKeepPosition(v, transform.pivotX, transform.pivotY);
    translateView(v, transform.deltaX, transform.deltaY);
    // With the owner's defaults, scale 4 times factor 3 gives 12, clamped to 10.
    float f = Math.max(transform.minScale, Math.min(transform.maxScale, v.getScaleX() * transform.deltaScale));
    v.setScaleX(f);
    v.setScaleY(f);
    v.setRotation(normalizeAngle(v.getRotation() + transform.deltaAngle));
  }
  
  // Moves the pivot while compensating the translation so the view stays in place
  private static void setPivotKeepPosition(View view, float x, float y)
  {
	  // Maps the local origin before and after the pivot change and undoes the shift: at scale 2,
	  // pivot (0, 0) to (50, 0) moves the origin by -50, so translationX grows by 50.
	  if ((view.getPivotX() != x) || (view.getPivotY() != y))
    {
	   float[] arrayOfFloat1 = new float[] { 0.0F, 0.0F };
      view.getMatrix().mapPoints(arrayOfFloat1);
      view.setPivotX(x);
      view.setPivotY(y);
      float[] arrayOfFloat2 = new float[] { 0.0F, 0.0F };
      view.getMatrix().mapPoints(arrayOfFloat2);
      float f1 = arrayOfFloat2[1];
      float f2 = arrayOfFloat1[1];
      float f3 = arrayOfFloat2[0];
      float f4 = arrayOfFloat1[0];
      view.setTranslationX(view.getTranslationX() - (f3 - f4));
      view.setTranslationY(view.getTranslationY() - (f1 - f2));
    }
  }
  
  @Override
  public boolean onTouch(View view, MotionEvent event)
  {
    int newPointerIndex = 0;
    gestureDetector.onTouchEvent(view, event);
    if (translationEnabled) {
      int action = event.getAction();
      switch (event.getActionMasked() & action)
      {
      case MotionEvent.ACTION_DOWN:
        touchStartX = event.getX();
        touchStartY = event.getY();
        activePointerId = event.getPointerId(0);
        if (listener != null) {
          listener.deselect();
        }
        break;
      case MotionEvent.ACTION_UP:
        activePointerId = -1;
        break;
      case MotionEvent.ACTION_MOVE:
        {
          int j = event.findPointerIndex(activePointerId);
          if (j != -1) {
            float f1 = event.getX(j);
            float f2 = event.getY(j);
            if (!gestureDetector.isInProgress()) {
              // Event coordinates are local to the view, which moves with the finger, so the
              // offset from the down point needs no update here.
              translateView(view, f1 - touchStartX, f2 - touchStartY);
            }
          }
          break;
        }
      case MotionEvent.ACTION_CANCEL:
        activePointerId = -1;
        break;
      case MotionEvent.ACTION_POINTER_UP:
        {
          int k = (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
          if (event.getPointerId(k) == activePointerId) {
            // The active pointer went up: continue with another pointer
            if (k == 0) {
              newPointerIndex = 1;
            }
            touchStartX = event.getX(newPointerIndex);
            touchStartY = event.getY(newPointerIndex);
            activePointerId = event.getPointerId(newPointerIndex);
          }
          break;
        }
      default:
        break;
      }
    }
    return true;
  }
}
