/*
 * Reacts to actions on one sticker of the portrait activity. Delete takes the sticker out of the
 * stickers list and the layer. Edit moves the editing mark. Top moves a sticker to the end of the
 * list.
 */
package com.elrovik.frame;

class PortraitStickerOps implements StickerListener
{
    final FramePortraitActivity activity;
    private final StickerView sticker;

    PortraitStickerOps(FramePortraitActivity activity, StickerView sticker)
    {
        this.activity = activity;
        this.sticker=sticker;
    }

    @Override
    public void onDeleteClick() {
        this.activity.stickers.remove(this.sticker);
        this.activity.stickerLayer.removeView(this.sticker);
    }

    @Override
    public void onEdit(final StickerView currentSticker) {
        // currentSticker is dereferenced before it is reassigned, so it must already be set when
        // an edit arrives.
        this.activity.currentSticker.setInEdit(false);
        (this.activity.currentSticker = currentSticker).setInEdit(true);
    }

    @Override
    public void onTop(final StickerView sticker) {
        final int indexOf = this.activity.stickers.indexOf(sticker);
        // Only the list order changes, and a sticker that is already last is left alone. For
        // example, [a, b, c] with a on top becomes [b, c, a].
        if (indexOf != this.activity.stickers.size() - 1) {
            this.activity.stickers.add(this.activity.stickers.remove(indexOf));
        }
    }
}
