/*
 * Handles a tap on an entry of savedItems by decoding the file at that position into a bitmap and
 * wrapping it in a new StickerView. The sticker is added to stickerLayer and stickerViews, made
 * active, and trimDialog is closed. The path and bitmap also go into the static fields
 * AnimalApp.selectedPath and EraseActivity.finalBitmap.
 */
package com.elrovik.editor;

import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.elrovik.creation.AnimalApp;
import com.elrovik.frame.StickerView;

import jaltezo.catwalksinphone.catinphone.EraseActivity;

class LandscapeStickerItemClickListener implements AdapterView.OnItemClickListener {
    final EditorLandscapeActivity activity;

    LandscapeStickerItemClickListener(EditorLandscapeActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
		AnimalApp.selectedPath = this.activity.savedItems.get(i).getPath();
		EraseActivity.finalBitmap = BitmapFactory.decodeFile(AnimalApp.selectedPath);
		StickerView sv = new StickerView(this.activity);
		sv.setImageBitmap(EraseActivity.finalBitmap);
		sv.setOperationListener(new LandscapeStickerOperationListener(this, sv));
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);
		sv.setLayoutParams(new FrameLayout.LayoutParams(200, 200, Gravity.CENTER));
		// addView with these params replaces the 200x200 params set just before, so the sticker
		// view fills the layer.
		this.activity.stickerLayer.addView(sv, layoutParams);
		this.activity.stickerViews.add(sv);
		this.activity.setActiveSticker(sv);
		this.activity.trimDialog.cancel();
	}
}
