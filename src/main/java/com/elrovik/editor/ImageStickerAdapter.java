/*
 * Feeds the sticker picker grid from an array of drawable resource ids. Each cell is inflated
 * fresh, its ImageView takes the resource id as its view id, and Universal Image Loader loads the
 * drawable into it. An ImageStickerClickListener passes the id to the SelectionListener given at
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

public class ImageStickerAdapter extends BaseAdapter {
	
	Context context;
	private int itemSize;
	private int[] items;
	SelectionListener listener;
	private ImageLoader imageLoader;
	private DisplayImageOptions displayOptions;
	public ImageStickerAdapter(Context context, int i, int[] itemResId, SelectionListener listener) {
		this.context=context;
		this.listener=listener;
		itemSize=i;
		items=itemResId;
		imageLoader = ImageLoader.getInstance();
		displayOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.ic_loader)
		.showImageOnFail(android.R.drawable.ic_menu_gallery)
		.showImageForEmptyUri(android.R.drawable.ic_menu_gallery)
		.build();
	}
	@Override
	public int getCount() {
		// One cell per resource id in the array.
		return items.length;
	}

	@Override
	public Object getItem(int position) {
		// Neither item lookup returns data; the resource id travels on the view instead.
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
		// The view id is set to the resource id so the click listener can report which sticker was
		// tapped.
		sticker_img.setId(items[position]);

        imageLoader.displayImage("drawable://" + items[position], sticker_img, displayOptions);


		sticker_img.setOnClickListener(new ImageStickerClickListener(this,sticker_img));
		
		return convertView;

	
	}

}
