/*
 * Sends the tapped font cell's tag, the asset path FontAdapter stored on it, to the adapter's
 * SelectionListener through onFontSelected.
 */
package com.elrovik.editor;

import android.view.View;
import android.widget.TextView;

class FontClickListener implements View.OnClickListener {
	
	final FontAdapter adapter;
	private final TextView label;
	FontClickListener(FontAdapter adapter,TextView label){
		this.adapter=adapter;
		this.label=label;
	}

	@Override
	public void onClick(View v) {
		adapter.listener.onFontSelected(label.getTag());
	}

}
