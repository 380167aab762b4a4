/*
 * Saves the composed bitmap off the UI thread and then opens the share screen. onPreExecute shows
 * a loading dialog. doInBackground crops the bitmap to its non-transparent content and saves it
 * through the activity. onPostExecute closes the dialog, stores the saved path in AnimalApp and
 * the activity preferences, and starts ShareActivity. Its fields are written in the background and
 * read afterwards on the UI thread.
 */
package com.elrovik.mixer;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import java.util.Calendar;

import com.elrovik.creation.AnimalApp;
import jaltezo.catwalksinphone.catinphone.LoadingDialog;
import jaltezo.catwalksinphone.catinphone.R;
import jaltezo.catwalksinphone.catinphone.ShareActivity;

public class SavePhotoTask extends AsyncTask<Void, Void, Void> {
	final MixerActivity activity;
	private Context context;
	private int width;
	private int height;
	private Bitmap bitmap;
	private boolean saved;

	public SavePhotoTask(MixerActivity activity, Context context,
			Bitmap bitmap) {
		this.activity = activity;
		this.context = context;
		// The size is read once here. doInBackground uses it to skip a zero-sized bitmap.
		this.width = bitmap.getWidth();
		this.height = bitmap.getHeight();
		this.bitmap = bitmap;
	}

	/**
	 * Finds the smallest box holding every pixel whose ARGB value is not fully zero, then cuts the
	 * bitmap to it. For example, in a 100x80 bitmap with content at x 10..49 and y 5..24, it
	 * returns a 40x20 bitmap taken from (10,5). If every pixel is transparent, top stays at h and
	 * bottom at 0, so newHeight is 1-h or less, and the original bitmap is returned unchanged.
	 */
	private Bitmap cropToContent(Bitmap bitmap) {
		int w = bitmap.getWidth();
		int h = bitmap.getHeight();
		int nullColor = Color.TRANSPARENT;
	    int top = h;
	    int bottom = 0;
	    int left = w;
	    int right = 0;
	    for (int x = 0; x < bitmap.getWidth(); ++x) {
	        for (int y = 0; y < bitmap.getHeight(); ++y) {
	            int color = bitmap.getPixel(x, y);
	            if (color != nullColor) {
	                if (top > y) { top = y; }
	                if (bottom < y) { bottom = y; }
	                if (left > x) { left = x; }
	                if (right < x) { right = x; }
	            }
	        }
	    }
	    int newWidth = right - left + 1;
	    int newHeight = bottom - top + 1;
		// Crop to new width and height.
	    return (newWidth > 0 && newHeight > 0) ? Bitmap.createBitmap(bitmap, left, top, newWidth, newHeight) : bitmap;
	}
	
	@Override
	protected Void doInBackground(Void... params) {
		// For a zero-sized bitmap, saved keeps its default of false, and onPostExecute reports
		// "Saving Failed".
		if ((width != 0) && (height != 0)
				) {
			bitmap = cropToContent(bitmap);
			/** Save To Gallery********************/
			AnimalApp.tempName = context.getString(R.string.app_name) + "_"
					+ Calendar.getInstance().getTimeInMillis();

			saved = activity
					.saveBitmapToGallery(
							"",
							100,
							bitmap);
		}

		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		// The dialog created in onPreExecute is closed before either outcome is reported.
		activity.loadingDialog.dismiss();
		if (saved) {
			Toast.makeText(context, "Saving photo in your Creations",
					Toast.LENGTH_SHORT).show();
			// The preference puts build up on the shared editor and are written together by the
			// commit below.
			activity.prefsEditor.putInt("sharecollage", 2);

			/************* Set Share image Path And directly Share It ***************/
			AnimalApp.selectedPath = Environment
					.getExternalStorageDirectory()
					+ "/DCIM/"
					+ activity.getApplicationContext().getResources()
							.getString(R.string.app_name) + "/saved/"
					+ AnimalApp.tempName + ".png";
			activity.prefsEditor
					.putString(
							"path",
							Environment.getExternalStorageDirectory() + "/dcim/"
									+ AnimalApp.tempPath + "/" + AnimalApp.tempName
									+ ".png");
			activity.prefsEditor.commit();
			Intent intent = new Intent(context, ShareActivity.class);
			context.startActivity(intent);
			// The ad is requested after ShareActivity has been started.
			activity.showAd();
		} else {
			Toast.makeText(context, "Saving Failed", Toast.LENGTH_SHORT).show();
		}
		super.onPostExecute(result);
	}

	@Override
	protected void onPreExecute() {
		// A new dialog is made each time, replacing whatever loadingDialog held before.
		activity.loadingDialog = new LoadingDialog(context);
		// The dialog shows on the UI thread before doInBackground begins.
		activity.loadingDialog.show();
		super.onPreExecute();
	}
}
