package com.elrovik.editor;

import android.content.Intent;
import android.view.View;

import com.elrovik.album.GalleryActivity;

class LandscapeGalleryClickListener implements View.OnClickListener {
    final EditorLandscapeActivity activity;

    LandscapeGalleryClickListener(EditorLandscapeActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onClick(View v) {
        Intent intent = new Intent(this.activity, GalleryActivity.class);
        intent.setType("image/*");
        intent.putExtra("cropDialog", true);
        // PortraitGalleryClickListener sends 1 here with the same request code, so this extra is
        // the only difference between the two intents.
        intent.putExtra("portLand", 2);
        this.activity.startActivityForResult(intent, 108);
	}
}
