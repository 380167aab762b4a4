/*
 * Handles delete, edit and bring-to-front events for a text sticker, changing the landscape
 * activity's stickerViews list, sticker layer and selectedSticker through the AddTextClickListener
 * that created it.
 */
package com.elrovik.editor;

import com.elrovik.frame.StickerListener;
import com.elrovik.frame.StickerView;

class AddTextStickerCallback implements StickerListener {
	
	final AddTextClickListener outer;
	private final StickerView sticker;
	AddTextStickerCallback(AddTextClickListener outer,StickerView sticker){
		this.outer= outer;
		this.sticker=sticker;
	}

	@Override
	public void onDeleteClick() {
		outer.activity.stickerViews.remove(sticker);
		outer.activity.stickerLayer.removeView(sticker);
	}

	@Override
	public void onEdit(StickerView stickerView) {
		// Assumes a sticker is already selected, because setInEdit is called on the previous
		// selection first.
		outer.activity.selectedSticker.setInEdit(false);
		outer.activity.selectedSticker = stickerView;
		outer.activity.selectedSticker.setInEdit(true);
	}

	@Override
	public void onTop(StickerView stickerView) {
		// With stickers [A,B,C], topping A removes it and appends it, giving [B,C,A]; topping C
		// leaves the list as it is.
		final int curPos = outer.activity.stickerViews.indexOf(stickerView);
		if (curPos != outer.activity.stickerViews.size() - 1) {
			outer.activity.stickerViews.add(
					outer.activity.stickerViews.remove(curPos));
		}
	}

}
