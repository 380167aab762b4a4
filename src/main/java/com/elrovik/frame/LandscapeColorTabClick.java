/*
 * Tab handler for the text-color tool. It highlights the color tab in black, resets the other five
 * icons and hides the keyboard. It makes colorGrid the only visible grid, hides the text options
 * panel that the background-color tab shows, and binds a ColorPaletteAdapter over
 * StickerData.colors.
 */
package com.elrovik.frame;

import android.graphics.Color;
import android.view.View;

import com.elrovik.editor.ColorPaletteAdapter;
import jaltezo.catwalksinphone.catinphone.R;
import jaltezo.catwalksinphone.catinphone.StickerData;

class LandscapeColorTabClick implements View.OnClickListener {
    final FrameLandscapeActivity activity;

    LandscapeColorTabClick(FrameLandscapeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.keyboardIcon.setBackgroundResource(R.drawable.txt_dialog_trans2);
        this.activity.fontIcon.setBackgroundResource(R.drawable.txt_dialog_trans2);
        this.activity.colorIcon.setBackgroundColor(Color.BLACK);
        this.activity.colorBgIcon.setBackgroundResource(R.drawable.txt_dialog_trans2);
        this.activity.alignIcon.setBackgroundResource(R.drawable.txt_dialog_trans2);
        this.activity.doneIcon.setBackgroundResource(R.drawable.txt_dialog_trans2);
        FrameLandscapeActivity.hideKeyboard(this.activity, this.activity.textInput);
        // The font and background-color tabs set these same three grid flags with a different grid
        // turned on, so tapping the tabs in any order leaves exactly one grid showing.
        this.activity.fontGrid.setVisibility(View.GONE);
        this.activity.colorGrid.setVisibility(View.VISIBLE);
        this.activity.bgColorGrid.setVisibility(View.GONE);
        this.activity.textOptionsLayout.setVisibility(View.GONE);
        // A new adapter is built on every click and kept in colorAdapter.
        this.activity.colorAdapter = new ColorPaletteAdapter(this.activity, R.layout.mitem_g, StickerData.colors, this.activity);
        this.activity.colorGrid.setAdapter(this.activity.colorAdapter);
    }
}
