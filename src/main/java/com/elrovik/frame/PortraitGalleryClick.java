/*
 * Before opening the gallery, hides the mirror background bar and clears any sticker selection
 * through the activity's deselector.
 */
package com.elrovik.frame;

import android.view.View;

class PortraitGalleryClick implements View.OnClickListener
{
    final FramePortraitActivity activity;

    PortraitGalleryClick(FramePortraitActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.mirrorBgScroll.setVisibility(View.GONE);
        this.activity.deselector.deselect();
        this.activity.openGallery();
    }
}
