/*
 * Finishes text entry in the square activity. Empty text is refused with a toast. Otherwise the
 * editor is frozen, the done tab is marked, the keyboard is hidden, and the editor is captured as
 * a bitmap for a new StickerView on stickerLayer. The sticker goes into both the layer and the
 * stickers list and gets a SquareStickerOps listener that reaches the activity through this
 * handler. It is then selected, and the text dialog is dismissed.
 */
package com.elrovik.frame;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import jaltezo.catwalksinphone.catinphone.R;

class ConfirmSquareTextClick implements View.OnClickListener {




    final FrameSquareActivity activity;

    ConfirmSquareTextClick(FrameSquareActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // An empty editor returns early, so the dialog stays open and no sticker is added.
        if (this.activity.textEditor.getText().toString().length() == 0) {
            Toast.makeText(this.activity, "Please Add Text", Toast.LENGTH_SHORT).show();
            return;
        }


        if (this.activity.firstText) {
            this.activity.firstText = false;
        }
        // The editor stops taking focus and loses its current focus before captureView reads it
        // below.
        this.activity.textEditor.setFocusableInTouchMode(false);
        this.activity.textEditor.setFocusable(false);
        this.activity.textEditor.clearFocus();
        this.activity.keyboardButton.setBackgroundResource(R.drawable.txt_dialog_trans2);
        this.activity.fontButton.setBackgroundResource(R.drawable.txt_dialog_trans2);
        this.activity.colorButton.setBackgroundResource(R.drawable.txt_dialog_trans2);
        this.activity.colorBgButton.setBackgroundResource(R.drawable.txt_dialog_trans2);
        this.activity.alignButton.setBackgroundResource(R.drawable.txt_dialog_trans2);
        // Opaque black marks the done button as the active one.
        this.activity.doneButton.setBackgroundColor(Color.BLACK);
        FrameSquareActivity.hideKeyboard(this.activity, this.activity.textEditor);
        final StickerView sticker = new StickerView(this.activity);

        // The sticker shows whatever captureView returns for the editor at this moment.
        sticker.setImageBitmap(FrameSquareActivity.captureView(this.activity.textEditor));
        sticker.setOperationListener(new SquareStickerOps(this, sticker));

        // These params are the ones addView applies, so the 200 by 200 params set on the next line
        // are replaced and the sticker fills the layer.
        final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        sticker.setLayoutParams(new FrameLayout.LayoutParams(200, 200, Gravity.CENTER));
        this.activity.stickerLayer.addView(sticker, params);
        // The sticker must be in both the list and the layer, because SquareStickerOps deletes it
        // from both.
        this.activity.stickers.add(sticker);
        this.activity.selectSticker(sticker);
        this.activity.textDialog.dismiss();
    }
}
