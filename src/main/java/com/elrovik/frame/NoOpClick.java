/*
 * Click handler that does nothing when its view is clicked, though it keeps the portrait activity
 * it was given.
 */
package com.elrovik.frame;

import android.view.View;

class NoOpClick implements View.OnClickListener
{

    final FramePortraitActivity activity;

    NoOpClick(FramePortraitActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }
}
