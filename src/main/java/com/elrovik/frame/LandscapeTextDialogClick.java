/*
 * Text button handler with the same gate as the sticker button. The mirror strip is hidden either
 * way, and showTextDialog runs after a deselect only while imageReady is true; otherwise a toast
 * asks for an image first.
 */
package com.elrovik.frame;

import android.view.View;
import android.widget.Toast;

class LandscapeTextDialogClick implements View.OnClickListener {
    final FrameLandscapeActivity activity;

    LandscapeTextDialogClick(FrameLandscapeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.mirrorBgScroll.setVisibility(View.GONE);
        if (this.activity.imageReady) {
            this.activity.deselector.deselect();
            this.activity.showTextDialog();
            return;
        }
        Toast.makeText(this.activity.getApplicationContext(), "First Select Image From Gallery??",
                Toast.LENGTH_SHORT).show();
    }
}
