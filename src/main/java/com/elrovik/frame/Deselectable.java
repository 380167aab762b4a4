package com.elrovik.frame;

/**
 * Clears the current selection, such as the sticker shown in edit mode.
 */
public interface Deselectable {
	/**
	 * Called even when nothing is selected, such as from onResume.
	 */
	void deselect();
}
