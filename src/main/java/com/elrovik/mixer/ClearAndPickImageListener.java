/*
 * Hides the opacity slider and the dialog background, clears earlier working images, then opens an
 * image chooser for a layer image. The result comes back to the activity under
 * REQUEST_CODE_PICK_LAYER. The deletion steps match the other pick and capture listeners.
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

class ClearAndPickImageListener implements View.OnClickListener {
	final MixerActivity activity;

	ClearAndPickImageListener(final MixerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// Each visibility change is paired with its static flag. OverlayToggleListener reads
		// seekBarHidden to decide whether the next click shows or hides the slider, so the flag
		// must match the view.
		MixerActivity.alphaSeekBarLayout.setVisibility(View.GONE);
		MixerActivity.seekBarHidden = true;
		MixerActivity.dialogBgLayout.setVisibility(View.GONE);
		MixerActivity.dialogHidden = true;
		// Each file gets up to three delete attempts in turn: plain path, canonical path, then
		// app-private deleteFile by name.
		try {
			// Delete All Previously saved Images
			File musFile = new File(Uri.parse(
					Environment.getExternalStorageDirectory() + "/"
							+ AnimalApp.musImageName).getPath());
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
			// The request code marks the result as a layer, unlike PickImageListener, which uses
			// the background code.
			activity.startActivityForResult(Intent.createChooser(
					photoPickerIntent,
					activity.getApplicationContext().getString(
							R.string.blender_select_image_from)), MixerActivity.REQUEST_CODE_PICK_LAYER);

		}
	}

}
