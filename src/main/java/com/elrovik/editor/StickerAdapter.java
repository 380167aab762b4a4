/*
 * Grid adapter over an int array. Positions 0 and 1 show fixed drawables, and every later position
 * paints its value as a background color. Each cell is inflated fresh, stores its array value as
 * the view id and gets its own GridItemClickListener. getItem and getItemId return null and 0 for
 * every position.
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

public class StickerAdapter extends BaseAdapter {
	Context context;
	private int[] IDs;
	SelectionListener listener;
	private ImageLoader imageLoader;
	private DisplayImageOptions options;
	private int layId;

	/**
	 * Keeps the array reference as given, without copying it. It builds display options with a
	 * stub image while loading and a gallery icon on failure or an empty URI.
	 */
	public StickerAdapter(Context context, int layoutId, int[] iDs,
			SelectionListener listener) {
		super();
		this.context = context;
		this.listener = listener;
		this.layId = layoutId;
		this.IDs = iDs;
		this.imageLoader = ImageLoader.getInstance();
		options = new DisplayImageOptions.Builder().showImageOnLoading(
						R.drawable.ic_stub)
				.showImageOnFail(android.R.drawable.ic_menu_gallery)
				.showImageForEmptyUri(android.R.drawable.ic_menu_gallery)
				.build();
	}

	@Override
	public int getCount() {
		return IDs.length;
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
	public View getView(int pos, View v, ViewGroup parent) {
		// A new cell is inflated on every call, and the passed-in view is replaced.
		v = LayoutInflater.from(context).inflate(R.layout.mitem_g, parent, false);
		ImageView img = (ImageView) v.findViewById(R.id.item_sticker_img);
		// Storing the value as the id lets the click listener, which receives this ImageView, read
		// it back. For example, at position 2 the id equals that position's color int.
		img.setId(IDs[pos]);
		if (pos == 0) {
			img.setImageResource(R.drawable.txt_dialog_color_hide);
		} else if (pos == 1) {
			img.setImageResource(R.drawable.txt_dialog_text_color_white);
		} else {
			img.setBackgroundColor(IDs[pos]);
		}
		img.setOnClickListener(new GridItemClickListener(this, img));
		return v;
	}

}
