/*
 * Saves the portrait editor's collage bitmap in the background. onPreExecute shows a loading
 * dialog. doInBackground crops the bitmap to its non-transparent content, names the file and calls
 * the activity's saveImage. onPostExecute runs on the UI thread: it dismisses the dialog and, on
 * success, stores the output path in AnimalApp and the activity's preferences, opens ShareActivity
 * and shows an interstitial.
 */
package com.elrovik.editor;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import com.elrovik.creation.AnimalApp;

import java.util.Calendar;

import jaltezo.catwalksinphone.catinphone.LoadingDialog;
import jaltezo.catwalksinphone.catinphone.R;
import jaltezo.catwalksinphone.catinphone.ShareActivity;

public class CollageSaveTask extends AsyncTask<Void, Void, Void> {

	private Context context;
	private int width;
	private int height;
	private Bitmap bitmap;
	private boolean saved;
	final EditorPortraitActivity activity;

	public CollageSaveTask(EditorPortraitActivity activity,Context context, Bitmap bitmap) {
		this.activity=activity;
		this.context = context;
		this.width = bitmap.getWidth();
		this.height = bitmap.getHeight();
		this.bitmap = bitmap;

	}

	/**
	 * Scans every pixel and keeps the smallest and largest x and y of any pixel whose value is not
	 * exactly 0x00000000. For a 10×10 bitmap with content only at (3,4) and (6,7), the bounds are
	 * x 3..6 and y 4..7, and a 4×4 crop is returned.
	 */
	private Bitmap cropToContent(Bitmap bitmap) {
		int x1 = bitmap.getWidth();
		int y1 = bitmap.getHeight();
		int x2 = 0;
		int y2 = 0;

		for (int y = 0; y < bitmap.getHeight(); y++) {
			for (int x = 0; x < bitmap.getWidth(); x++) {
				// Only the exact value zero counts as empty, so a pixel with zero alpha but
				// non-zero colour bits still widens the bounds.
				if (bitmap.getPixel(x, y) != 0x00000000) {
					if (y1 > y) {
						y1 = y;
					}
					if (y2 < y) {
						y2 = y;
					}
					if (x1 > x) {
						x1 = x;
					}
					if (x2 < x) {
						x2 = x;
					}
				}
			}
		}

		// With no content, x1 stays at the width and x2 at 0, so for a width of 10 the result is 0
		// - 10 + 1 = -9 and no crop is made.
		int width = x2 - x1 + 1;
		int height = y2 - y1 + 1;
		// If the image is fully transparent, the original bitmap is returned uncropped.
		if (width > 0 && height > 0) {
			bitmap = Bitmap.createBitmap(bitmap, x1, y1, width, height);
		}
		return bitmap;
	}

	@Override
	protected Void doInBackground(Void... params) {
		// A zero-sized bitmap skips saving, so saved stays false and onPostExecute reports a
		// failure.
		if (this.width != 0 && this.height != 0) {
			bitmap = cropToContent(bitmap);
			
			// The name is the app name, an underscore and the current time in milliseconds. It is
			// kept in AnimalApp.tempName so onPostExecute can build the same path later.
			AnimalApp.tempName = context.getString(R.string.app_name)
					+ "_"
					+ Calendar.getInstance().getTimeInMillis();

			// Whatever saveImage returns decides which branch onPostExecute takes.
			saved = activity.saveImage(
				"", 100, bitmap);
		}
		return null;
	}
	@Override
	protected void onPostExecute(Void result) {
		// The dialog created in onPreExecute is dismissed on both success and failure.
		activity.loadingDialog.dismiss();
		if (saved) {
			Toast.makeText(context, "Saving photo in your Creations",
					Toast.LENGTH_SHORT).show();
			activity.prefsEditor.putInt("sharecollage", 2);
			// The path is built from the external storage directory, the app name and the name
			// chosen in doInBackground, with a .png extension.
			AnimalApp.selectedPath = Environment.getExternalStorageDirectory()
					+ "/DCIM/"
					+ activity.getApplicationContext()
							.getResources()
							.getString(
									R.string.app_name)
					+ "/saved/" + AnimalApp.tempName + ".png";
			activity.prefsEditor.putString("path",
					Environment.getExternalStorageDirectory() + "/dcim/"
							+ activity
									.getApplicationContext()
							.getResources()
									.getString(
											R.string.app_name)
					+ "/saved/" + AnimalApp.tempName
					+ ".png");
			// The preference edits are committed before ShareActivity is started.
			activity.prefsEditor.commit();
			Intent intent = new Intent(context, ShareActivity.class);
			context.startActivity(intent);
			activity.showInterstitialAd();
		} else
			Toast.makeText(context, "Saving Failed", Toast.LENGTH_SHORT)
					.show();

		super.onPostExecute(result);
	}
	@Override
	protected void onPreExecute() {
		// Runs on the UI thread before doInBackground, so the dialog exists by the time
		// onPostExecute dismisses it.
		activity.loadingDialog=new LoadingDialog(context);
		activity.loadingDialog.show();
		super.onPreExecute();
	}

}
