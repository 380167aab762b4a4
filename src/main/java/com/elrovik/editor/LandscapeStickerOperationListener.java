/*
 * Reacts to actions on one sticker made by LandscapeStickerItemClickListener, changing the
 * landscape activity's stickerViews, stickerLayer and selectedSticker through the outer listener's
 * activity reference.
 */
package com.elrovik.editor;

import com.elrovik.frame.StickerListener;
import com.elrovik.frame.StickerView;

class LandscapeStickerOperationListener implements StickerListener {
    final LandscapeStickerItemClickListener outer;
    private final StickerView sticker;

    LandscapeStickerOperationListener(LandscapeStickerItemClickListener outer, StickerView sv) {
        this.outer = outer;
        this.sticker = sv;
    }

	@Override
	public void onDeleteClick() {
		this.outer.activity.stickerViews.remove(this.sticker);
		this.outer.activity.stickerLayer.removeView(this.sticker);
	}

	@Override
	public void onEdit(StickerView stickerView) {
		// Clears the edit flag on the old selection before switching, so only the newly chosen
		// sticker is left in edit mode by this call.
		this.outer.activity.selectedSticker.setInEdit(false);
		this.outer.activity.selectedSticker = stickerView;
		this.outer.activity.selectedSticker.setInEdit(true);
	}

	@Override
	public void onTop(StickerView stickerView) {
		// Moves the sticker to the end of the list
		int index = this.outer.activity.stickerViews.indexOf(stickerView);
		// A sticker already last is left alone; for example, in a list of 3, index 0 is removed
		// and appended, ending at index 2.
		if (index != this.outer.activity.stickerViews.size() - 1) {
			StickerView moved = this.outer.activity.stickerViews.remove(index);
			this.outer.activity.stickerViews.add(this.outer.activity.stickerViews.size(), moved);
		}
	}
}
