/*
 * Handles delete, edit and bring-to-front events for one sticker in the landscape editor by
 * changing the activity's stickerViews list, sticker layer and selectedSticker directly.
 */
package com.elrovik.editor;

import com.elrovik.frame.StickerListener;
import com.elrovik.frame.StickerView;

class LandscapeStickerCallback implements StickerListener {
	
	final EditorLandscapeActivity activity;
	private final StickerView sticker;
	LandscapeStickerCallback(EditorLandscapeActivity activity2,StickerView sticker2)
	{
		this.activity = activity2;
		this.sticker = sticker2;
	}

	@Override
	public void onDeleteClick() {
		activity.stickerViews.remove(sticker);
		activity.stickerLayer.removeView(sticker);
	}

	@Override
	public void onEdit(StickerView stickerView) {
		// Requires a selected sticker to exist already, because the old selection is switched off
		// first.
		activity.selectedSticker.setInEdit(false);
		activity.selectedSticker = stickerView;
		activity.selectedSticker.setInEdit(true);
	}

	@Override
	public void onTop(StickerView stickerView) {
		// Topping moves the sticker to the end of the list: with [A,B,C], topping B gives [A,C,B],
		// and the last sticker stays put.
		final int curPos = activity.stickerViews.indexOf(stickerView);
		if (curPos != activity.stickerViews.size() - 1) {
			activity.stickerViews.add(
					activity.stickerViews.remove(curPos));
		}
	}

}
