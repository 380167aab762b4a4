package com.elrovik.frame;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

/**
 * Any touch on the frame clears sticker selection.
 */
class LandscapeTouchListener implements View.OnTouchListener
{
    final FrameLandscapeActivity activity;

    LandscapeTouchListener(FrameLandscapeActivity activity)
    {
        this.activity = activity;
    }

    @SuppressLint({"ClickableViewAccessibility"})
    public boolean onTouch(View v, MotionEvent event) {
        // This runs on every touch event, including moves, not only on touch down.
        this.activity.deselector.deselect();
        // Returning false lets the touch reach the photo below.
        return false;
    }
}
