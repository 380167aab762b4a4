/*
 * Sticker event handler for text stickers made by AddTextClickListener. It reaches the activity
 * through that listener's activity field and updates stickerViews, stickerLayer and
 * selectedSticker the same way LayerEventHandler does.
 */
package com.elrovik.frame;

class StickerEventHandler implements StickerListener {
    final AddTextClickListener listener;
    private final StickerView sticker;

    StickerEventHandler(AddTextClickListener listener, StickerView stickerView) {
        this.listener = listener;
        this.sticker = stickerView;
    }

    @Override
    public void onDeleteClick() {
        this.listener.activity.stickerViews.remove(this.sticker);
        this.listener.activity.stickerLayer.removeView(this.sticker);
    }

    @Override
    public void onEdit(StickerView nsv) {
        this.listener.activity.selectedSticker.setInEdit(false);
        this.listener.activity.selectedSticker = nsv;
        this.listener.activity.selectedSticker.setInEdit(true);
    }

    @Override
    public void onTop(StickerView nsv) {
        // Moves the sticker to the end of the list unless it is already last
        int position = this.listener.activity.stickerViews.indexOf(nsv);
        // For stickerViews [a, b, c] and nsv a, position is 0, not 2, so a is removed and
        // appended, giving [b, c, a]; with nsv c nothing moves.
        if (position != this.listener.activity.stickerViews.size() - 1) {
            this.listener.activity.stickerViews.add(this.listener.activity.stickerViews.remove(position));
        }
    }
}
