package com.elrovik.creation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import jaltezo.catwalksinphone.catinphone.R;

/**
 * Grid of saved pictures: each cell shows a thumbnail and its label. The cells take no clicks,
 * so the grid's item listener gets the tap.
 */
public class ImageGridAdapter extends BaseAdapter {

	private Context context;
	private int layoutId;
	private ArrayList<ImageItem> items;
	private ImageLoader imageLoader;

	public ImageGridAdapter(Context context, int layoutId, ArrayList<ImageItem> items) {
		this.context = context;
		this.layoutId = layoutId;
		this.items = items;
		// getInstance returns the library's single loader, so clearing its memory cache affects
		// every screen that uses it.
		imageLoader = ImageLoader.getInstance();
	}

	public void setItems(ArrayList<ImageItem> items) {
		this.items = items;
		notifyDataSetChanged();
	}

	/** Frees the thumbnails kept in memory. */
	public void releaseResources() {
		imageLoader.clearMemoryCache();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, since ImageItem has no id of its own.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled cell skips inflation; its image and title are both overwritten below.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
		}
		ImageView image = (ImageView) convertView.findViewById(R.id.item_creation_img);
		TextView title = (TextView) convertView.findViewById(R.id.item_creation_title);
		imageLoader.displayImage("file://" + items.get(position).getPath(), image);
		title.setText(items.get(position).getTitle());
		return convertView;
	}
}
