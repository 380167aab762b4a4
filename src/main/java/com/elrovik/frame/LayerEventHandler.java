/*
 * Sticker event handler bound to one StickerView and the activity, keeping stickerViews,
 * stickerLayer and selectedSticker in step with what the user does to that sticker.
 */
package com.elrovik.frame;

class LayerEventHandler implements StickerListener {
    final FrameLandscapeActivity activity;
    private final StickerView sticker;

    LayerEventHandler(FrameLandscapeActivity activity, StickerView stickerView) {
        this.activity = activity;
        this.sticker = stickerView;
    }

    @Override
    public void onDeleteClick() {
        // The sticker removed is the one given at construction, and it is taken out of both the
        // list and the layer so the two stay matched.
        this.activity.stickerViews.remove(this.sticker);
        this.activity.stickerLayer.removeView(this.sticker);
    }

    @Override
    public void onEdit(StickerView nsv) {
        // selectedSticker must already be non-null here; the previous sticker is taken out of edit
        // mode before nsv is stored and put into it.
        this.activity.selectedSticker.setInEdit(false);
        this.activity.selectedSticker = nsv;
        this.activity.selectedSticker.setInEdit(true);
    }

    @Override
    public void onTop(StickerView nsv) {
        // Moves the sticker to the end of the list unless it is already last
        int position = this.activity.stickerViews.indexOf(nsv);
        if (position != this.activity.stickerViews.size() - 1) {
            this.activity.stickerViews.add(this.activity.stickerViews.remove(position));
        }
    }
}
