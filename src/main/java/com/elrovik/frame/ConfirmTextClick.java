/*
 * Finishes text entry in the portrait activity. Empty text is refused with a toast. Otherwise the
 * editor is frozen, the done tab is marked, the keyboard is hidden, and textEdit is captured as a
 * bitmap for a new StickerView on stickerLayer. The sticker goes into both the layer and the
 * stickers list and gets a ConfirmedStickerOps listener that reaches the activity through this
 * handler. It is then selected, and the text dialog is dismissed.
 */
package com.elrovik.frame;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import jaltezo.catwalksinphone.catinphone.R;

class ConfirmTextClick implements View.OnClickListener
{
    final FramePortraitActivity activity;


    ConfirmTextClick(FramePortraitActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View _v) {
        // Nothing is added when the text is empty; the method returns with the dialog still open.
        if (this.activity.textEdit.getText().toString().length() == 0) {
            Toast.makeText(this.activity, "Please Add Text", Toast.LENGTH_SHORT).show();
            return;
        }
        if (this.activity.firstText) {
            this.activity.firstText = false;
        }
        // textEdit stops taking focus and loses its current focus before captureView reads it
        // below.
        this.activity.textEdit.setFocusableInTouchMode(false);
        this.activity.textEdit.setFocusable(false);
        this.activity.textEdit.clearFocus();
        this.activity.keyboardButton.setBackgroundResource(R.drawable.txt_dialog_trans2);
        this.activity.fontButton.setBackgroundResource(R.drawable.txt_dialog_trans2);
        this.activity.colorButton.setBackgroundResource(R.drawable.txt_dialog_trans2);
        this.activity.colorBgButton.setBackgroundResource(R.drawable.txt_dialog_trans2);
        this.activity.alignButton.setBackgroundResource(R.drawable.txt_dialog_trans2);
        // The active button gets black and every other tab
        // button gets the transparent drawable.
        this.activity.doneButton.setBackgroundColor(Color.BLACK);
        FramePortraitActivity.hideKeyboard(this.activity, this.activity.textEdit);
        final StickerView sticker = new StickerView(this.activity);

        // The sticker image is whatever captureView returns for textEdit at this moment.
        sticker.setImageBitmap(FramePortraitActivity.captureView(this.activity.textEdit));
        sticker.setOperationListener(new ConfirmedStickerOps(this, sticker));

        // addView applies these MATCH_PARENT params, so the 200 by 200 params set below are
        // replaced when the sticker is added.
        final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);

        sticker.setLayoutParams(new FrameLayout.LayoutParams(200, 200, Gravity.CENTER));

        this.activity.stickerLayer.addView(sticker, params);
        // List and layer are kept in step, because ConfirmedStickerOps removes the sticker from
        // both on delete.
        this.activity.stickers.add(sticker);
        this.activity.selectSticker(sticker);
        this.activity.textDialog.dismiss();
    }

}
