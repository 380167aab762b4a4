/*
 * Handles a tap on an item in the portrait editor's creations list. It records the item's path,
 * decodes the file into EraseActivity.finalBitmap, and wraps it in a new StickerView whose events
 * go to StickerOperationListener. The sticker is then added to the layer, tracked in stickers and
 * selected, and the trim dialog is cancelled.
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

class PortraitStickerClickListener implements AdapterView.OnItemClickListener {

	final EditorPortraitActivity activity;
	PortraitStickerClickListener(EditorPortraitActivity activity){
		this.activity=activity;
		
	}
	
	@Override
	public void onItemClick(AdapterView parent, View view, int pos, long id) {
		// The tapped position indexes creationItems directly, so the list must match the adapter's
		// order.
		AnimalApp.selectedPath = activity.creationItems.get(pos).getPath();
		// The decoded bitmap is kept in a static field of EraseActivity as well as shown on the
		// sticker. BitmapFactory returns null for a file it cannot decode.
		EraseActivity.finalBitmap= BitmapFactory.decodeFile(AnimalApp.selectedPath);
		StickerView sticker = new StickerView(activity);
		sticker.setImageBitmap(EraseActivity.finalBitmap);
		sticker.setOperationListener(new StickerOperationListener(this,sticker));
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT, 
				FrameLayout.LayoutParams.MATCH_PARENT, 
				Gravity.CENTER
				);

	sticker.setLayoutParams(new FrameLayout.LayoutParams(
			200, 
			200, 
			Gravity.CENTER
			));

		// The sticker is added to the layer and to stickers, so that its delete and reorder
		// callbacks can find it.
		activity.stickerLayer.addView(sticker,layoutParams);
		activity.stickers.add(sticker);
		activity.setSelectedSticker(sticker);
		activity.trimDialog.cancel();

	}

	

}
