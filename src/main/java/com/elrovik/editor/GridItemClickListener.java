package com.elrovik.editor;

import android.view.View;
import android.widget.ImageView;

/**
 * Passes the clicked grid cell's view id to the adapter's listener.
 */
class GridItemClickListener implements View.OnClickListener {
    final StickerAdapter activity;
    private final ImageView view;

    GridItemClickListener(StickerAdapter activity, ImageView color) {
        this.activity = activity;
        this.view = color;
    }

	@Override
	public void onClick(View v) {
		this.activity.listener.onTabSelected(this.view.getId());
	}
}
