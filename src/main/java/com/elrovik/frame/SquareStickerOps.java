/*
 * Reacts to actions on one text sticker created by ConfirmSquareTextClick, and reaches the square
 * activity through that click handler. Delete takes the sticker out of both the list and the
 * layer. Edit moves the editing mark to selectedSticker. Top moves a sticker to the end of the
 * stickers list.
 */
package com.elrovik.frame;

class SquareStickerOps implements StickerListener
{
    private final StickerView sticker;

    final ConfirmSquareTextClick owner;

    SquareStickerOps(final ConfirmSquareTextClick owner, final StickerView stickerView)
    {
        this.owner=owner;
        this.sticker=stickerView;
    }

    @Override
    public void onDeleteClick() {
        this.owner.activity.stickers.remove(this.sticker);
        this.owner.activity.stickerLayer.removeView(this.sticker);
    }

    @Override
    public void onEdit(final StickerView sticker) {
        // selectedSticker is dereferenced before it is reassigned, so it must already be set when
        // an edit arrives.
        this.owner.activity.selectedSticker.setInEdit(false);
        (this.owner.activity.selectedSticker = sticker).setInEdit(true);
    }

    @Override
    public void onTop(final StickerView sticker) {
        final int indexOf = this.owner.activity.stickers.indexOf(sticker);
        // A sticker that is already last stays where it is; otherwise [a, b, c] with a on top
        // becomes [b, c, a].
        if (indexOf != this.owner.activity.stickers.size() - 1)
            this.owner.activity.stickers.add(this.owner.activity.stickers.remove(indexOf));
    }
}
