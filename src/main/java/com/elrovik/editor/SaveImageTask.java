/*
 * Saves a landscape editor bitmap off the UI thread. onPreExecute shows a LoadingDialog stored on
 * the activity. doInBackground trims the bitmap to its content and calls the activity's saveImage.
 * onPostExecute dismisses that dialog and, on success, writes the sharecollage and path
 * preferences, opens ShareActivity and calls showInterstitial. The file name built in the
 * background step is shared through the static AnimalApp.tempName, which the result step reads.
 */
package com.elrovik.editor;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import java.util.Calendar;

import com.elrovik.creation.AnimalApp;

import jaltezo.catwalksinphone.catinphone.LoadingDialog;
import jaltezo.catwalksinphone.catinphone.R;
import jaltezo.catwalksinphone.catinphone.ShareActivity;

public class SaveImageTask extends AsyncTask {
    /**
     * Set only by saveInBackground; stays false when the bitmap had zero width or height, which
     * leads to the failure toast.
     */
    private boolean saved;
    final EditorLandscapeActivity activity;
    private Context context;
    private int height;
    private Bitmap source;
    private int width;

    public SaveImageTask(EditorLandscapeActivity activity, Context context, Bitmap bitmap) {
        this.activity = activity;
        this.context = context;
        // The size is read once here; saveInBackground checks these stored values, not the trimmed
        // bitmap.
        this.width = bitmap.getWidth();
        this.height = bitmap.getHeight();
        this.source = bitmap;
    }

    /**
     * Finds the smallest rectangle holding every pixel whose ARGB value is not 0 by scanning all
     * columns and rows, then crops to it.
     */
    private Bitmap trimTransparentBorder(Bitmap bitmap) {
        int top = bitmap.getHeight();
        int left = bitmap.getWidth();
        int right = 0;
        int bottom = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                if (bitmap.getPixel(x, y) != 0) {
                    if (top > y) {
                        top = y;
                    }
                    if (bottom < y) {
                        bottom = y;
                    }
                    if (left > x) {
                        left = x;
                    }
                    if (right < x) {
                        right = x;
                    }
                }
            }
        }
        // Converts the edges to a size. For example, content at x from 10 to 50 gives left 10 and
        // a width of 41.
        right = right - left + 1;
        bottom = bottom - top + 1;
        // A fully transparent bitmap is returned as it is.
        if (right <= 0 || bottom <= 0) {
            return bitmap;
        }
        // For example, content from x 10 to 50 and y 5 to 20 is cropped at (10, 5) with a size of
        // 41 by 16.
        return Bitmap.createBitmap(bitmap, left, top, right, bottom);
    }

    protected Void saveInBackground(Void... nothing) {
        if (this.width != 0 && this.height != 0) {
            this.source = trimTransparentBorder(this.source);
            // The name is the app name, an underscore and the current time in milliseconds, so
            // saves at different moments get different names.
            AnimalApp.tempName = this.context.getString(R.string.app_name) + "_" + Calendar.getInstance().getTimeInMillis();
            this.saved = activity.saveImage("", 100, this.source);
        }
        return null;
    }

    protected void onSaveFinished(Void result) {
        activity.loadingDialog.dismiss();
        if (this.saved) {
            Toast.makeText(this.context, "Saving photo in your Creations", Toast.LENGTH_SHORT).show();
            this.activity.prefsEditor.putInt("sharecollage", 2);
            AnimalApp.selectedPath = Environment.getExternalStorageDirectory() + "/DCIM/" + this.activity.getApplicationContext().getResources().getString(R.string.app_name) + "/saved/" + AnimalApp.tempName + ".png";
            this.activity.prefsEditor.putString("path", Environment.getExternalStorageDirectory() + "/dcim/" + AnimalApp.tempPath + "/" + AnimalApp.tempName + ".png");
            this.activity.prefsEditor.commit();
            this.context.startActivity(new Intent(this.context, ShareActivity.class));
            this.activity.showInterstitial();
        } else {
            Toast.makeText(this.context, "Saving Failed", Toast.LENGTH_SHORT).show();
        }
        super.onPostExecute(result);
    }

    @Override
    protected void onPreExecute() {
        activity.loadingDialog = new LoadingDialog(this.context);
        activity.loadingDialog.show();
        super.onPreExecute();
    }

    @Override
    protected Object doInBackground(Object[] objArr) {
        // Runs on the worker thread; the null Void result is passed unchanged to onPostExecute.
        return saveInBackground();
    }

    @Override
    protected void onPostExecute(Object obj) {
        onSaveFinished((Void) obj);
    }
}
