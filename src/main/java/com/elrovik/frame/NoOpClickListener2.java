package com.elrovik.frame;

import android.view.View;

/**
 * Click listener that does nothing.
 */
class NoOpClickListener2 implements View.OnClickListener {
    final FrameLandscapeActivity activity;

    NoOpClickListener2(FrameLandscapeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }
}
