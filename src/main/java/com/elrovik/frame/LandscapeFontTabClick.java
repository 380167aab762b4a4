/*
 * Tab handler for the font tool. It highlights the font tab, hides the keyboard and the text
 * options panel, makes fontGrid the only visible grid, and binds a new FontAdapter built from the
 * activity's fontPaths.
 */
package com.elrovik.frame;

import android.graphics.Color;
import android.view.View;

import com.elrovik.editor.FontAdapter;
import jaltezo.catwalksinphone.catinphone.R;

class LandscapeFontTabClick implements View.OnClickListener {
    final FrameLandscapeActivity activity;

    LandscapeFontTabClick(FrameLandscapeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.keyboardIcon.setBackgroundResource(R.drawable.txt_dialog_trans2);
        this.activity.fontIcon.setBackgroundColor(Color.BLACK);
        this.activity.colorIcon.setBackgroundResource(R.drawable.txt_dialog_trans2);
        this.activity.colorBgIcon.setBackgroundResource(R.drawable.txt_dialog_trans2);
        this.activity.alignIcon.setBackgroundResource(R.drawable.txt_dialog_trans2);
        this.activity.doneIcon.setBackgroundResource(R.drawable.txt_dialog_trans2);
        FrameLandscapeActivity.hideKeyboard(this.activity, this.activity.textInput);
        this.activity.fontGrid.setVisibility(View.VISIBLE);
        this.activity.colorGrid.setVisibility(View.GONE);
        this.activity.bgColorGrid.setVisibility(View.GONE);
        this.activity.textOptionsLayout.setVisibility(View.GONE);
        // Unlike the two color tabs this uses the mitem_d item layout and the activity's own
        // fontPaths list; the adapter is rebuilt on each tap and kept in fontAdapter.
        this.activity.fontAdapter = new FontAdapter(this.activity, R.layout.mitem_d, this.activity.fontPaths, this.activity);
        this.activity.fontGrid.setAdapter(this.activity.fontAdapter);
    }
}
