/*
 * Hides the mirror bar, then opens the text dialog after clearing sticker selection when imageSet
 * is true. Otherwise it shows a toast asking for an image first.
 */
package com.elrovik.frame;

import android.view.View;
import android.widget.Toast;

class PortraitTextDialogClick implements View.OnClickListener
{

    final FramePortraitActivity context;

    PortraitTextDialogClick(FramePortraitActivity activity)
    {
        context=activity;
    }

    @Override
    public void onClick(final View v) {
        context.mirrorBgScroll.setVisibility(View.GONE);
        if (context.imageSet) {
            context.deselector.deselect();
            context.showTextDialog();
        }
        else {
            Toast.makeText(context.getApplicationContext(), "First Select Image From Gallery??", Toast.LENGTH_SHORT).show();
        }
    }
}
