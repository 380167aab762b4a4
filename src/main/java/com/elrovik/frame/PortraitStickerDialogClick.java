/*
 * Opens the portrait sticker dialog only when imageSet is true; in that case it first clears
 * sticker selection. Without an image it only shows a toast.
 */
package com.elrovik.frame;

import android.view.View;
import android.widget.Toast;

class PortraitStickerDialogClick implements View.OnClickListener
{
    final FramePortraitActivity activity;

    PortraitStickerDialogClick(FramePortraitActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(View v) {
        // The bar is hidden even when the toast is shown.
        this.activity.mirrorBgScroll.setVisibility(View.GONE);
        if (this.activity.imageSet) {
            this.activity.deselector.deselect();
            this.activity.showStickerDialog();
            // Returning here skips the toast below.
            return;
        }
        Toast.makeText(this.activity.getApplicationContext(), "First Select Image From Gallery??", Toast.LENGTH_SHORT).show();
    }
}
