/*
 * Callbacks for one StickerView of a FrameSquareActivity, keeping the activity's stickers list,
 * stickerLayer and selectedSticker in step with what the sticker reports.
 */
package com.elrovik.frame;

class StickerViewListener
  implements StickerListener
{
  final FrameSquareActivity activity;
  private final StickerView sticker;
  
  StickerViewListener(FrameSquareActivity paramFrameSquareActivity, StickerView paramStickerView)
  {
    activity = paramFrameSquareActivity;
    sticker = paramStickerView;
  }
  
  @Override
  public void onDeleteClick()
  {
    activity.stickers.remove(sticker);
    activity.stickerLayer.removeView(sticker);
  }
  
  @Override
  public void onEdit(StickerView paramStickerView)
  {
    activity.selectedSticker.setInEdit(false);
    activity.selectedSticker = paramStickerView;
    activity.selectedSticker.setInEdit(true);
  }
  
  @Override
  public void onTop(StickerView paramStickerView)
  {
    int i = activity.stickers.indexOf(paramStickerView);
    if (i != activity.stickers.size() - 1) {
      // Moves the sticker to the end of the list: [a, b, c] with onTop(a) becomes [b, c, a]; only
      // the list order changes, not stickerLayer.
      activity.stickers.add(activity.stickers.remove(i));
    }
  }
}
