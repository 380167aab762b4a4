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
 * Grid of drawable stickers loaded through the image loader.
 */
public class ImageStickerAdapter extends BaseAdapter {
	
	Context context;
	private int itemSize;
	private int[] items;
	SelectionListener listener;
	private g_2 imageLoader;
	private d_2 displayOptions;
	public ImageStickerAdapter(Context context, int i, int[] itemResId, SelectionListener listener) {
		this.context=context;
		this.listener=listener;
		itemSize=i;
		items=itemResId;
		imageLoader = g_2.a();
		displayOptions = new f_2()
				.b(R.drawable.ic_loader)
		.d(android.R.drawable.ic_menu_gallery)
		.c(android.R.drawable.ic_menu_gallery)
		.c();
	}
	@Override
	public int getCount() {
		return items.length;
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
		// A new view is inflated for every position; recycled views are ignored.
		convertView = LayoutInflater.from(this.context).inflate(
				R.layout.mitem_g, parent, false);
		
		ImageView sticker_img = (ImageView)convertView.findViewById(R.id.item_sticker_img);
		// The resource id is stored as the view id so that a click can report it.
		sticker_img.setId(items[position]);

        imageLoader.a("drawable://" + items[position], sticker_img, displayOptions);


		sticker_img.setOnClickListener(new ImageStickerClickListener(this,sticker_img));
		
		return convertView;

	
	}

}
