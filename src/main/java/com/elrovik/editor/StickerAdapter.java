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
 * Grid adapter for the colour swatches. Position 0 and position 1 show fixed icons, and every
 * later entry uses its ID value as the swatch colour.
 */
public class StickerAdapter extends BaseAdapter {
	Context context;
	private int[] IDs;
	SelectionListener listener;
	private g_2 imageLoader;
	private d_2 options;
	private int layId;

	public StickerAdapter(Context context, int layoutId, int[] iDs,
			SelectionListener listener) {
		super();
		this.context = context;
		this.listener = listener;
		this.layId = layoutId;
		this.IDs = iDs;
		this.imageLoader = g_2.a();
		options = new f_2().b(
						R.drawable.ic_stub)
				.d(android.R.drawable.ic_menu_gallery)
				.c(android.R.drawable.ic_menu_gallery)
				.c();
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
		// A new view is inflated every time, and the layoutId passed to the constructor is
		// ignored.
		v = LayoutInflater.from(context).inflate(R.layout.mitem_g, parent, false);
		ImageView img = (ImageView) v.findViewById(R.id.item_sticker_img);
		// The colour value is stored as the view ID, so the click listener can read it back from
		// the view.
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
