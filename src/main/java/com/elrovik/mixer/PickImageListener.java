/*
 * Clears earlier working images and opens an image chooser for the background, with the result
 * going to the activity under REQUEST_CODE_PICK_BACKGROUND. Unlike the layer picker, it leaves the
 * slider and dialog layouts as they are. Deletion follows the same pattern as the capture and
 * layer listeners.
 */
package com.elrovik.mixer;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import java.io.File;
import java.io.IOException;

import com.elrovik.creation.AnimalApp;
import jaltezo.catwalksinphone.catinphone.R;

class PickImageListener implements View.OnClickListener {
	final MixerActivity activity;

	PickImageListener(final MixerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {

		try {
			// Delete All Previously saved Images
			File musFile = new File(Uri.parse(
					Environment.getExternalStorageDirectory() + "/"
							+ AnimalApp.musImageName).getPath());
			// Up to three delete attempts in turn: plain path, canonical path if the file is still
			// there, then the app-private deleteFile by name.
			musFile.delete();
			if (musFile.exists()) {
				musFile.getCanonicalFile().delete();
				if (musFile.exists()) {
					activity.getApplicationContext().deleteFile(
							musFile.getName());
				}
			}
			activity.deleteMediaFile(musFile);
			File upmFile = new File(Uri.parse(
					Environment.getExternalStorageDirectory() + "/"
							+ AnimalApp.upmImageName).getPath());
			upmFile.delete();
			if (upmFile.exists()) {
				upmFile.getCanonicalFile().delete();
				if (upmFile.exists()) {
					activity.getApplicationContext().deleteFile(
							upmFile.getName());
				}
			}
			activity.deleteMediaFile(upmFile);
			// The share file's location comes from AnimalApp.sharePath, not from external storage
			// plus a name like the two files above.
			File shareFile = new File(Uri.parse(AnimalApp.sharePath).getPath());
			shareFile.delete();
			if (shareFile.exists()) {
				shareFile.getCanonicalFile().delete();
				if (shareFile.exists()) {
					activity.getApplicationContext().deleteFile(
							shareFile.getName());
				}
			}
			activity.deleteMediaFile(shareFile);
		} catch (IOException e) {
			e.printStackTrace();
		}
		/***** Activate Device's Selector For Importing Image **************/
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			Intent photoPickerIntent = new Intent();
			photoPickerIntent.setType("image/*");
			photoPickerIntent.setAction(Intent.ACTION_PICK);
			activity.startActivityForResult(Intent.createChooser(
					photoPickerIntent,
					activity.getApplicationContext().getString(
							R.string.blender_select_image_from)), MixerActivity.REQUEST_CODE_PICK_BACKGROUND);
		}

	}

}
