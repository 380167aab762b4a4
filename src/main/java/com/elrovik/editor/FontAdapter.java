/*
 * Feeds the font grid from an array of asset paths. Each cell is a freshly inflated TextView drawn
 * in its own typeface, tagged with its path, and wired to a FontClickListener that passes the path
 * to the SelectionListener given at construction.
 */
package com.elrovik.editor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

import jaltezo.catwalksinphone.catinphone.R;

public class FontAdapter extends BaseAdapter {
	
	Context context;
	private int itemSize;
	SelectionListener listener;
	private String[] fonts;
	private DisplayImageOptions displayOptions;
	public FontAdapter(Context context, int i, String[] itemResId,SelectionListener listener) {
		this.context=context;
		this.listener=listener;
		itemSize=i;
		fonts=itemResId;
		displayOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.ic_stub)
		.showImageOnFail(android.R.drawable.ic_menu_gallery)
		.showImageForEmptyUri(android.R.drawable.ic_menu_gallery)
		.build();
	}
	@Override
	public int getCount() {
		// One cell per font path.
		return fonts.length;
	}

	@Override
	public Object getItem(int position) {
		// Neither item lookup returns data; selection is carried by the tag set in getView.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}
	@SuppressLint("ViewHolder")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new view is inflated on every call, so the typeface below is loaded again each time a
		// cell is built.
		convertView = LayoutInflater.from(this.context).inflate(
				R.layout.mitem_d, parent, false);
		TextView text = (TextView)convertView.findViewById(R.id.item_font_txt);
		
		// The tag holds the asset path that FontClickListener reads back on click.
		text.setTag(fonts[position]);
		// The path is resolved against the app's assets, so each entry must name a font file
		// there.
		text.setTypeface(Typeface.createFromAsset(context.getAssets(), fonts[position]));
		text.setOnClickListener(new FontClickListener(this,text));
		return convertView;

	
	}

}
