/*
 * Turns a tap on the saved-pictures grid into a DeleteShareActivity start that carries the tapped
 * file's path in the extra "imgPath".
 */
package com.elrovik.creation;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import jaltezo.catwalksinphone.catinphone.DeleteShareActivity;

/**
 * Opens the tapped picture, where it can be deleted or shared.
 */
class CreationItemClickListener implements AdapterView.OnItemClickListener {

	final CreationActivity activity;

	CreationItemClickListener(CreationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
		Intent intent = new Intent(activity, DeleteShareActivity.class);
		// pos indexes activity.creationItems, the same list the grid adapter shows.
		intent.putExtra("imgPath", activity.creationItems.get(pos).getPath());
		activity.startActivity(intent);
	}
}
