package com.elrovik.editor;

import com.elrovik.frame.StickerListener;
import com.elrovik.frame.StickerView;

/**
 * Handles delete, edit and bring-to-front for a text sticker on the portrait canvas.
 */
class PortraitTextOperationListener implements StickerListener {
    final PortraitAddTextClickListener activity;
    private final StickerView sticker;

    PortraitTextOperationListener(PortraitAddTextClickListener activity, StickerView sv) {
        this.activity = activity;
        this.sticker = sv;
    }

	@Override
	public void onDeleteClick() {
		// The sticker is removed from both the list and the layer, so neither keeps a stale entry.
		this.activity.activity.stickers.remove(this.sticker);
		this.activity.activity.stickerLayer.removeView(this.sticker);
	}

	@Override
	public void onEdit(StickerView stickerView) {
		// Only one sticker is in edit mode at a time.
		this.activity.activity.selectedSticker.setInEdit(false);
		this.activity.activity.selectedSticker = stickerView;
		this.activity.activity.selectedSticker.setInEdit(true);
	}

	@Override
	public void onTop(StickerView stickerView) {
		// Moves the sticker to the end of the list
		int index = this.activity.activity.stickers.indexOf(stickerView);
		// If the sticker is already last, nothing changes. Otherwise it moves to the end, which is
		// the top of the order.
		if (index != this.activity.activity.stickers.size() - 1) {
			StickerView moved = this.activity.activity.stickers.remove(index);
			this.activity.activity.stickers.add(this.activity.activity.stickers.size(), moved);
		}
	}
}
