/*
 * Dialog button handler that cancels the dialog it is attached to, whichever button was pressed.
 */
package com.elrovik.frame;

import android.content.DialogInterface;

class DialogCancelClick implements DialogInterface.OnClickListener
{
    final FramePortraitActivity activity;

    DialogCancelClick(FramePortraitActivity activity)
    {
        this.activity = activity;
    }
    public void onClick(DialogInterface dialog, int button) {
        dialog.cancel();
    }
}
