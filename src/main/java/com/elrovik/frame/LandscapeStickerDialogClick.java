/*
 * Sticker button handler that always hides the mirror background strip. It opens the sticker
 * dialog, after a deselect, only when imageReady is set; otherwise it shows a toast asking for a
 * gallery image.
 */
package com.elrovik.frame;

import android.view.View;
import android.widget.Toast;

class LandscapeStickerDialogClick implements View.OnClickListener {
    final FrameLandscapeActivity activity;

    LandscapeStickerDialogClick(FrameLandscapeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.mirrorBgScroll.setVisibility(View.GONE);
        if (this.activity.imageReady) {
            this.activity.deselector.deselect();
            this.activity.showStickerDialog();
            return;
        }
        Toast.makeText(this.activity.getApplicationContext(), "First Select Image From Gallery??", Toast.LENGTH_SHORT).show();
    }
}
