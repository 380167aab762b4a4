/*
 * Mirror button handler that first runs the activity's deselector and then calls toggleMirrorBar
 * on the activity.
 */
package com.elrovik.frame;

import android.view.View;

class LandscapeMirrorBarClick implements View.OnClickListener {
    final FrameLandscapeActivity activity;

    LandscapeMirrorBarClick(FrameLandscapeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.deselector.deselect();
        this.activity.toggleMirrorBar();
    }
}
