/*
 * Touch handler that clears the sticker selection on every touch event and returns false, so the
 * touch is not consumed.
 */
package com.elrovik.editor;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

class LandscapeTouchListener implements View.OnTouchListener {
    final EditorLandscapeActivity activity;

    LandscapeTouchListener(EditorLandscapeActivity activity) {
        this.activity = activity;
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public boolean onTouch(View v, MotionEvent event) {
        this.activity.deselector.deselect();
        return false;
    }
}
