/*
 * Handles delete, edit and bring-to-front events for a portrait editor sticker. It reaches the
 * activity's stickers list, sticker layer and selectedSticker through the
 * PortraitStickerClickListener that created it.
 */
package com.elrovik.editor;

import com.elrovik.frame.StickerListener;
import com.elrovik.frame.StickerView;

class StickerOperationListener implements StickerListener {
	
	final PortraitStickerClickListener outer;
	private final StickerView sticker;
	StickerOperationListener(PortraitStickerClickListener outer,StickerView sticker){
		this.outer=outer;
		this.sticker=sticker;
	}

	@Override
	public void onDeleteClick() {
		outer.activity.stickers.remove(sticker);
		outer.activity.stickerLayer.removeView(sticker);

	}

	@Override
	public void onEdit(StickerView stickerView) {
		// Assumes selectedSticker is already set, because it is switched off before the new one is
		// assigned.
		outer.activity.selectedSticker.setInEdit(false);
		outer.activity.selectedSticker = stickerView;
		outer.activity.selectedSticker.setInEdit(true);

	}

	@Override
	public void onTop(StickerView stickerView) {
		// The sticker is moved to the end of stickers: [A,B,C] with A topped becomes [B,C,A], and
		// a sticker that is already last is not moved.
		final int curPos = outer.activity.stickers.indexOf(stickerView);
		if (curPos != outer.activity.stickers.size() - 1) {
			outer.activity.stickers.add(
					outer.activity.stickers.remove(curPos));
		}

	}

}
