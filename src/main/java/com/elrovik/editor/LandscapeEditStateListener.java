/*
 * Deselect hook for the landscape editor: it takes the selected sticker out of edit mode, and does
 * nothing when no sticker is selected.
 */
package com.elrovik.editor;

import com.elrovik.frame.Deselectable;

class LandscapeEditStateListener implements Deselectable {
	
	final EditorLandscapeActivity activity;
	
	LandscapeEditStateListener(EditorLandscapeActivity activity2)
	{
		this.activity = activity2;
	}

	@Override
	public void deselect() {
		if(activity.selectedSticker != null)
		activity.selectedSticker.setInEdit(false);
	}

}
