package com.elrovik.frame;

/**
 * What a StickerView reports to its screen: its delete button was tapped, it was touched (so it
 * becomes the one in edit mode), and it was brought to the front.
 */
public interface StickerListener {
	/**
	 * The delete button was tapped; removal is left to the listener.
	 */
	void onDeleteClick();

	/**
	 * This sticker was touched and should become the one in edit mode.
	 */
	void onEdit(StickerView stickerView);

	/**
	 * This sticker was brought to the front of its parent.
	 */
	void onTop(StickerView stickerView);
}
