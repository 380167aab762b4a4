/*
 * Callbacks for a text sticker made by PortraitAddTextClickListener, reaching the portrait
 * activity through that handler's activity field. Delete removes the sticker from stickers and
 * stickerLayer, edit moves edit mode to the given view, and top reorders only the stickers list.
 */
package com.elrovik.editor;

import com.elrovik.frame.StickerListener;
import com.elrovik.frame.StickerView;

class PortraitTextOperationListener implements StickerListener {
    final PortraitAddTextClickListener outer;
    private final StickerView sticker;

    PortraitTextOperationListener(PortraitAddTextClickListener outer, StickerView sv) {
        this.outer = outer;
        this.sticker = sv;
    }

	@Override
	public void onDeleteClick() {
		this.outer.activity.stickers.remove(this.sticker);
		this.outer.activity.stickerLayer.removeView(this.sticker);
	}

	@Override
	public void onEdit(StickerView stickerView) {
		this.outer.activity.selectedSticker.setInEdit(false);
		this.outer.activity.selectedSticker = stickerView;
		this.outer.activity.selectedSticker.setInEdit(true);
	}

	@Override
	public void onTop(StickerView stickerView) {
		// Moves the sticker to the end of the list
		int index = this.outer.activity.stickers.indexOf(stickerView);
		// For example, index 0 in a list of 2 is removed and appended at index 1.
		if (index != this.outer.activity.stickers.size() - 1) {
			StickerView moved = this.outer.activity.stickers.remove(index);
			this.outer.activity.stickers.add(this.outer.activity.stickers.size(), moved);
		}
	}
}
