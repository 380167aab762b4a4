/*
 * Reports a tapped palette swatch to the adapter's SelectionListener through onColorSelected,
 * passing the view id that ColorPaletteAdapter set to the swatch's colour.
 */
package com.elrovik.editor;

import android.view.View;
import android.widget.ImageView;

class ColorItemClickListener implements View.OnClickListener {
	
	final ColorPaletteAdapter adapter;
	private final ImageView sticker_img;
	
	ColorItemClickListener(ColorPaletteAdapter adapter,ImageView sticker_img){
		this.adapter=adapter;
		this.sticker_img=sticker_img;
	}

	@Override
	public void onClick(View v) {
		adapter.listener.onColorSelected(sticker_img.getId());
	}
}
