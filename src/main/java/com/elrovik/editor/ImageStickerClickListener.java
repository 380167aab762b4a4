/*
 * Passes the tapped sticker's view id, the drawable resource id set by ImageStickerAdapter, to the
 * adapter's SelectionListener through onStickerSelected.
 */
package com.elrovik.editor;

import android.view.View;
import android.widget.ImageView;

class ImageStickerClickListener implements View.OnClickListener {
	
	final ImageStickerAdapter adapter;
	private final ImageView view;
	ImageStickerClickListener(ImageStickerAdapter adapter,ImageView view){
		this.adapter=adapter;
		this.view=view;
	}

	@Override
	public void onClick(View v) {
		adapter.listener.onStickerSelected(view.getId());
	}

}
