/*
 * Switches the portrait text tools to the font tab. It paints fontButton black and resets the
 * other five buttons to the transparent drawable. It hides the keyboard for textEdit, hides the
 * colour panels and binds fontGrid to a FontAdapter over the activity's fontFiles.
 */
package com.elrovik.frame;

import android.graphics.Color;
import android.view.View;

import com.elrovik.editor.FontAdapter;

import jaltezo.catwalksinphone.catinphone.R;

class PortraitFontTabClick implements View.OnClickListener {
    final FramePortraitActivity activity;

    PortraitFontTabClick(FramePortraitActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(View v) {
        // All six buttons are reset on each tab click, so only fontButton keeps a black
        // background.
        this.activity.keyboardButton.setBackgroundResource(R.drawable.txt_dialog_trans2);
        this.activity.fontButton.setBackgroundColor(Color.BLACK);
        this.activity.colorButton.setBackgroundResource(R.drawable.txt_dialog_trans2);
        this.activity.colorBgButton.setBackgroundResource(R.drawable.txt_dialog_trans2);
        this.activity.alignButton.setBackgroundResource(R.drawable.txt_dialog_trans2);
        this.activity.doneButton.setBackgroundResource(R.drawable.txt_dialog_trans2);
        FramePortraitActivity.hideKeyboard(this.activity, this.activity.textEdit);
        // Only fontGrid is shown.
        this.activity.fontGrid.setVisibility(View.VISIBLE);
        this.activity.colorGrid.setVisibility(View.GONE);
        this.activity.bgGrid.setVisibility(View.GONE);
        this.activity.colorLayout.setVisibility(View.GONE);
        // A FontAdapter is built from fontFiles on every click and stored in fontAdapter.
        this.activity.fontAdapter = new FontAdapter(this.activity, R.layout.mitem_d, this.activity.fontFiles, this.activity);
        // The grid is rebound to the newly built adapter on each click.
        this.activity.fontGrid.setAdapter(this.activity.fontAdapter);
    }
}
