/*
 * Callbacks for one portrait sticker: delete removes it from both stickers and stickerLayer, edit
 * moves the edit flag to the given view, and top reorders only the stickers list.
 */
package com.elrovik.editor;

import com.elrovik.frame.StickerListener;
import com.elrovik.frame.StickerView;

class PortraitStickerOperationListener implements StickerListener {
    final EditorPortraitActivity activity;
    private final StickerView sticker;

    PortraitStickerOperationListener(EditorPortraitActivity activity, StickerView sv) {
        this.activity = activity;
        this.sticker = sv;
    }

	@Override
	public void onDeleteClick() {
		this.activity.stickers.remove(this.sticker);
		this.activity.stickerLayer.removeView(this.sticker);
	}

	@Override
	public void onEdit(StickerView stickerView) {
		this.activity.selectedSticker.setInEdit(false);
		this.activity.selectedSticker = stickerView;
		this.activity.selectedSticker.setInEdit(true);
	}

	@Override
	public void onTop(StickerView stickerView) {
		// Moves the sticker to the end of the list
		int index = this.activity.stickers.indexOf(stickerView);
		// A sticker already last is left alone; index 1 in a list of 3 ends at index 2.
		if (index != this.activity.stickers.size() - 1) {
			StickerView moved = this.activity.stickers.remove(index);
			this.activity.stickers.add(this.activity.stickers.size(), moved);
		}
	}
}
