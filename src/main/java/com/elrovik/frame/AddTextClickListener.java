/*
 * Turns the text typed in the text dialog into a sticker. It first checks for non-empty text,
 * marks done as the active tool and hides the keyboard. It then renders the input view to a bitmap
 * and places a StickerView showing that bitmap on the activity's sticker layer. The new sticker
 * goes into both stickerLayer and the stickerViews list and is selected. A StickerEventHandler
 * wired to it lets its delete, edit and to-top events update that same shared activity state.
 */
package com.elrovik.frame;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import jaltezo.catwalksinphone.catinphone.R;

class AddTextClickListener implements View.OnClickListener {
    final FrameLandscapeActivity activity;

    AddTextClickListener(FrameLandscapeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Empty text stops here with a toast, so the dialog stays open and no sticker or list
        // entry is created.
        if (this.activity.textInput.getText().toString().length() == 0) {
            Toast.makeText(this.activity, "Please Add Text", Toast.LENGTH_SHORT).show();
            return;
        }
        if (this.activity.firstText) {
            this.activity.firstText = false;
        }
        this.activity.textInput.setFocusableInTouchMode(false);
        this.activity.textInput.setFocusable(false);
        this.activity.textInput.clearFocus();
        this.activity.keyboardIcon.setBackgroundResource(R.drawable.txt_dialog_trans2);
        this.activity.fontIcon.setBackgroundResource(R.drawable.txt_dialog_trans2);
        this.activity.colorIcon.setBackgroundResource(R.drawable.txt_dialog_trans2);
        this.activity.colorBgIcon.setBackgroundResource(R.drawable.txt_dialog_trans2);
        this.activity.alignIcon.setBackgroundResource(R.drawable.txt_dialog_trans2);
        // Done is highlighted black and the other five tool icons get the plain background, the
        // same highlight pattern every tool button in the dialog uses.
        this.activity.doneIcon.setBackgroundColor(Color.BLACK);
        FrameLandscapeActivity.hideKeyboard(this.activity, this.activity.textInput);
        // The typed text is rendered to a bitmap and added as a sticker
        StickerView sticker = new StickerView(this.activity);
        sticker.setImageBitmap(FrameLandscapeActivity.captureView(this.activity.textInput));
        sticker.setOperationListener(new StickerEventHandler(this, sticker));
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        sticker.setLayoutParams(new FrameLayout.LayoutParams(200, 200, Gravity.CENTER));
        this.activity.stickerLayer.addView(sticker, params);
        // The sticker is added to the layer and to stickerViews before selectSticker runs; the
        // dialog is dismissed only as the last step.
        this.activity.stickerViews.add(sticker);
        this.activity.selectSticker(sticker);
        this.activity.textDialog.dismiss();
    }
}
