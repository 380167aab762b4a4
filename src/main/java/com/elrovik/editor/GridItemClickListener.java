/*
 * Click handler for one grid image: it reports the id of the image view it was built with, not the
 * clicked view, to the adapter's listener through onBackgroundColorSelected.
 */
package com.elrovik.editor;

import android.view.View;
import android.widget.ImageView;

class GridItemClickListener implements View.OnClickListener {
    final StickerAdapter adapter;
    private final ImageView view;

    GridItemClickListener(StickerAdapter adapter, ImageView view) {
        this.adapter = adapter;
        this.view = view;
    }

	@Override
	public void onClick(View v) {
		this.adapter.listener.onBackgroundColorSelected(this.view.getId());
	}
}
