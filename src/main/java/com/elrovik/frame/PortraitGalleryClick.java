package com.elrovik.frame;

import android.view.View;

/**
 * Hides the mirror background bar, drops sticker selection, then opens the gallery.
 */
class PortraitGalleryClick implements View.OnClickListener
{
    final FramePortraitActivity activity;

    PortraitGalleryClick(FramePortraitActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // 8 is View.GONE.
        this.activity.mirrorBgScroll.setVisibility(8);
        this.activity.deselector.deselect();
        this.activity.openGallery();
    }
}
