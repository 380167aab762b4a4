/*
 * Clears sticker selection on every touch of its view. It returns false, so the touch still goes
 * on to the view's own handling.
 */
package com.elrovik.frame;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

class TouchDeselectListener implements View.OnTouchListener
{
    final FramePortraitActivity activity;

    TouchDeselectListener(FramePortraitActivity activity)
    {
        this.activity = activity;
    }

    @SuppressLint({"ClickableViewAccessibility"})
    public boolean onTouch(View v, MotionEvent event) {
        this.activity.deselector.deselect();
        return false;
    }
}
