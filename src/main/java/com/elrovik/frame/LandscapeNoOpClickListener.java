/*
 * Click handler with an empty body; a view given this listener reacts to taps with no effect.
 */
package com.elrovik.frame;

import android.view.View;

class LandscapeNoOpClickListener implements View.OnClickListener {
    final FrameLandscapeActivity activity;

    LandscapeNoOpClickListener(FrameLandscapeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }
}
