/*
 * Clears earlier working images, then opens the device camera to take a new photo. Three files are
 * deleted first: the two named images under external storage and the share file. The camera is
 * then told to write its photo to the upm image path, which is stored on the activity for the
 * result handler.
 */
package com.elrovik.mixer;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import java.io.File;
import java.io.IOException;

import com.elrovik.creation.AnimalApp;

class CaptureImageListener implements View.OnClickListener {
	final MixerActivity activity;

	CaptureImageListener(final MixerActivity activity) {
		this.activity = activity;
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onClick(View view) {
		try {
			// Delete All Previously saved Images
			File musFile = new File(Uri.parse(
					Environment.getExternalStorageDirectory() + "/"
							+ AnimalApp.musImageName).getPath());
			// Each file gets up to three delete attempts: the plain path, then the canonical path,
			// then the app-private deleteFile by name. Each later attempt runs only if the file
			// still exists.
			musFile.delete();
			if (musFile.exists()) {
				musFile.getCanonicalFile().delete();
				if (musFile.exists()) {
					activity.getApplicationContext().deleteFile(
							musFile.getName());
				}
			}
			// deleteMediaFile is called whether or not the file-system deletes succeeded.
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

		/****************Invoke Native Camera** ***************/
		Intent cameraIntent = new Intent(
				android.provider.MediaStore.ACTION_IMAGE_CAPTURE);

		// The photo goes to the same upm path that was just cleared, and imageUri lets the result
		// handler read it back.
		activity.imageUri = Uri.fromFile(new File(Environment
				.getExternalStorageDirectory(), AnimalApp.upmImageName));

		cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, activity.imageUri);
		// REQUEST_CODE_CAPTURE tells the activity's result handler that this result comes from the
		// camera.
		activity.startActivityForResult(cameraIntent,
				MixerActivity.REQUEST_CODE_CAPTURE);

	}

}
