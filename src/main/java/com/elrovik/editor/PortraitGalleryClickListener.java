package com.elrovik.editor;

import android.content.Intent;
import android.view.View;

import com.elrovik.album.GalleryActivity;

/**
 * Opens the album picker for the portrait editor, with request code 108.
 */
class PortraitGalleryClickListener implements View.OnClickListener {
    final EditorPortraitActivity activity;

    PortraitGalleryClickListener(EditorPortraitActivity activity) {
        this.activity = activity;
    }

   @Override
   public void onClick(View v) {
      Intent intent = new Intent(this.activity, GalleryActivity.class);
      intent.setType("image/*");
      intent.putExtra("cropDialog", true);
      // A value of 1 marks the portrait editor. The landscape editor sends 2.
      intent.putExtra("portLand", 1);
      this.activity.startActivityForResult(intent, 108);
   }
}
