/*
 * Turns the typed text into a sticker when the done tab is pressed. Empty text only shows a toast.
 * Otherwise it locks and unfocuses the field, resets the tab backgrounds and hides the keyboard.
 * It then renders textEdit to a bitmap with viewToBitmap, places it in a new StickerView added to
 * stickerLayer and stickers, selects it and dismisses textDialog.
 */
package com.elrovik.editor;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.elrovik.frame.StickerView;

import jaltezo.catwalksinphone.catinphone.R;

class PortraitAddTextClickListener implements View.OnClickListener {
    final EditorPortraitActivity activity;

    PortraitAddTextClickListener(EditorPortraitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only the length is checked, so text made only of spaces passes.
        if (this.activity.textEdit.getText().toString().length() == 0) {
            Toast.makeText(this.activity, "Please Add Text", Toast.LENGTH_SHORT).show();
            return;
        }
        this.activity.textEdit.setFocusableInTouchMode(false);
        this.activity.textEdit.setFocusable(false);
        this.activity.textEdit.clearFocus();
        this.activity.keyboardButton.setBackgroundResource(R.drawable.txt_dialog_trans2);
        this.activity.fontButton.setBackgroundResource(R.drawable.txt_dialog_trans2);
        this.activity.colorButton.setBackgroundResource(R.drawable.txt_dialog_trans2);
        this.activity.colorBgButton.setBackgroundResource(R.drawable.txt_dialog_trans2);
        this.activity.alignButton.setBackgroundResource(R.drawable.txt_dialog_trans2);
        // Marks the done tab as active, and the others are reset.
        this.activity.doneButton.setBackgroundColor(Color.BLACK);
        EditorPortraitActivity.hideKeyboard(this.activity, this.activity.textEdit);
        StickerView sv = new StickerView(this.activity);
        sv.setImageBitmap(EditorPortraitActivity.viewToBitmap(this.activity.textEdit));
        // The operation listener gets this handler so it can reach the activity's stickers and
        // stickerLayer on delete or edit.
        sv.setOperationListener(new PortraitTextOperationListener(this, sv));
        // These params replace the 200x200 set below when addView runs.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        sv.setLayoutParams(new FrameLayout.LayoutParams(200, 200, Gravity.CENTER));
        this.activity.stickerLayer.addView(sv, layoutParams);
        // The list and the layer are kept in step: PortraitTextOperationListener removes from both
        // on delete.
        this.activity.stickers.add(sv);
        this.activity.setSelectedSticker(sv);
        this.activity.textDialog.dismiss();
    }
}
