/*
 * Feeds a grid of colour swatches from an int array. Each cell is inflated fresh, and its
 * ImageView carries its colour as its view id and is filled with that colour. A
 * ColorItemClickListener reads the id back and passes it to the SelectionListener given at
 * construction.
 */
package com.elrovik.editor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import jaltezo.catwalksinphone.catinphone.R;

public class ColorPaletteAdapter extends BaseAdapter {
	
	private int itemSize;
	Context context;
	SelectionListener listener;
	private int[] colors;
	private ImageLoader imageLoader;
	private DisplayImageOptions displayOptions;
	public ColorPaletteAdapter(Context context, int i, int[] piccolors, SelectionListener listener) {
		this.context=context;
		this.listener=listener;
		itemSize=i;
		colors=piccolors;
		imageLoader = ImageLoader.getInstance();
		displayOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.ic_stub)
		.showImageOnFail(android.R.drawable.ic_menu_gallery)
		.showImageForEmptyUri(android.R.drawable.ic_menu_gallery)
		.build();
	}
	@Override
	public int getCount() {
		// One cell per array entry, so an empty array yields an empty grid.
		return colors.length;
	}

	@Override
	public Object getItem(int position) {
		 // Neither item lookup returns data; cells are built and wired only in getView.
		 return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}
	@SuppressLint("ViewHolder")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new view is inflated on every call and convertView is never reused.
		convertView = LayoutInflater.from(this.context).inflate(
				R.layout.mitem_g, parent, false);
		ImageView sticker_img = (ImageView)convertView.findViewById(R.id.item_sticker_img);
		// The colour int doubles as the view id, which is how the click listener learns which
		// colour was tapped.
		sticker_img.setId(colors[position]);
		// The first cell shows a fixed drawable instead of a fill; every other cell uses its
		// colour as the background.
		if (position == 0){sticker_img.setImageResource(R.drawable.txt_dialog_text_color_white);}
		else{sticker_img.setBackgroundColor(colors[position]);}

		sticker_img.setOnClickListener(new ColorItemClickListener(this,sticker_img));
		return convertView;

	
	}

}
