/*
 * Gallery button handler that hides the mirror background strip, runs the activity's deselector
 * and then calls openGallery, in that order.
 */
package com.elrovik.frame;

import android.view.View;

class LandscapeGalleryClick implements View.OnClickListener {
    final FrameLandscapeActivity activity;

    LandscapeGalleryClick(FrameLandscapeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.mirrorBgScroll.setVisibility(View.GONE);
        this.activity.deselector.deselect();
        this.activity.openGallery();
    }
}
