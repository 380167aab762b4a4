package com.elrovik.editor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.a.a.b.d_2;
import com.a.a.b.f_2;
import com.a.a.b.g_2;

import jaltezo.catwalksinphone.catinphone.R;

/**
 * Grid of colour swatches; each cell reports its colour through the listener.
 */
public class ColorPaletteAdapter extends BaseAdapter {
	
	private int itemSize;
	Context context;
	SelectionListener listener;
	private int[] colors;
	private g_2 imageLoader;
	private d_2 displayOptions;
	public ColorPaletteAdapter(Context context, int i, int[] piccolors, SelectionListener listener) {
		this.context=context;
		this.listener=listener;
		itemSize=i;
		colors=piccolors;
		// The loader and display options are set up here but are not used in getView.
		imageLoader = g_2.a();
		displayOptions = new f_2()
				.b(R.drawable.ic_stub)
		.d(android.R.drawable.ic_menu_gallery)
		.c(android.R.drawable.ic_menu_gallery)
		.c();
	}
	@Override
	public int getCount() {
		return colors.length;
	}

	@Override
	public Object getItem(int position) {
		 return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}
	@SuppressLint("ViewHolder")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new view is inflated on every call, so convertView is never reused.
		convertView = LayoutInflater.from(this.context).inflate(
				R.layout.mitem_g, parent, false);
		ImageView sticker_img = (ImageView)convertView.findViewById(R.id.item_sticker_img);
		// The view id holds the colour value, which the click listener reads back.
		sticker_img.setId(colors[position]);
		// Item 0 shows an image instead of a filled swatch, but it still reports colors[0].
		if (position == 0){sticker_img.setImageResource(R.drawable.txt_dialog_text_color_white);}
		else{sticker_img.setBackgroundColor(colors[position]);}

		sticker_img.setOnClickListener(new ColorItemClickListener(this,sticker_img));
		return convertView;

	
	}

}
