/*
 * Click handler that sets the portrait activity's pasteBgView background to big_editor_portrait_2,
 * replacing whatever was there; the other numbered handlers pick other images.
 */
package com.elrovik.editor;

import android.view.View;

import jaltezo.catwalksinphone.catinphone.R;

class PortraitBackgroundTwoClickListener implements View.OnClickListener {
    final EditorPortraitActivity activity;

    PortraitBackgroundTwoClickListener(EditorPortraitActivity activity) {
        this.activity = activity;
    }

   @Override
   public void onClick(View v) {
      this.activity.pasteBgView.setBackgroundResource(R.drawable.big_editor_portrait_2);
   }
}
