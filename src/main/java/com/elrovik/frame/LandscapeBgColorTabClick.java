/*
 * Tab handler for the background-color tool in the text dialog. It highlights that tab, hides the
 * keyboard, shows only the background-color grid together with the text options panel, and fills
 * the grid with a fresh StickerAdapter over StickerData.colors.
 */
package com.elrovik.frame;

import android.graphics.Color;
import android.view.View;

import com.elrovik.editor.StickerAdapter;
import jaltezo.catwalksinphone.catinphone.R;
import jaltezo.catwalksinphone.catinphone.StickerData;

class LandscapeBgColorTabClick implements View.OnClickListener {
    final FrameLandscapeActivity activity;

    LandscapeBgColorTabClick(FrameLandscapeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.keyboardIcon.setBackgroundResource(R.drawable.txt_dialog_trans2);
        this.activity.fontIcon.setBackgroundResource(R.drawable.txt_dialog_trans2);
        this.activity.colorIcon.setBackgroundResource(R.drawable.txt_dialog_trans2);
        this.activity.colorBgIcon.setBackgroundColor(Color.BLACK);
        this.activity.alignIcon.setBackgroundResource(R.drawable.txt_dialog_trans2);
        this.activity.doneIcon.setBackgroundResource(R.drawable.txt_dialog_trans2);
        FrameLandscapeActivity.hideKeyboard(this.activity, this.activity.textInput);
        this.activity.fontGrid.setVisibility(View.GONE);
        this.activity.colorGrid.setVisibility(View.GONE);
        this.activity.bgColorGrid.setVisibility(View.VISIBLE);
        this.activity.textOptionsLayout.setVisibility(View.VISIBLE);
        // The adapter is rebuilt on every tap and stored in bgAdapter, replacing any earlier one.
        // The activity is passed as its last argument as well as its context.
        this.activity.bgAdapter = new StickerAdapter(this.activity, R.layout.mitem_g, StickerData.colors, this.activity);
        this.activity.bgColorGrid.setAdapter(this.activity.bgAdapter);
    }
}
