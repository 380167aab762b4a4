/*
 * Saves a landscape collage bitmap off the main thread. onPreExecute shows a LoadingDialog stored
 * on the activity. doInBackground trims the transparent borders and passes the result to the
 * activity's saveImage. onPostExecute dismisses the dialog and reports the outcome. On success it
 * stores a share flag and a path in the activity's prefsEditor, sets AnimalApp.selectedPath, opens
 * ShareActivity and calls showInterstitial. The raw AsyncTask methods forward to the typed
 * saveCollage and showSaveResult.
 */
package com.elrovik.frame;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import java.util.Calendar;

import jaltezo.catwalksinphone.catinphone.LoadingDialog;
import jaltezo.catwalksinphone.catinphone.R;
import jaltezo.catwalksinphone.catinphone.ShareActivity;

import com.elrovik.creation.AnimalApp;

public class LandscapeSaveCollageTask extends AsyncTask {

    /**
     * Used for the app-name string, the toasts, the loading dialog and starting ShareActivity.
     */
    private Context context;
    /**
     * Set on the background thread by saveCollage and read on the main thread by showSaveResult.
     * It stays false when nothing was saved.
     */
    private boolean saved;
    final FrameLandscapeActivity activity;
    private Bitmap bitmap;
    private int bitmapWidth;
    private int bitmapHeight;

    public LandscapeSaveCollageTask(FrameLandscapeActivity activity, Context c, Bitmap bitmap) {
        this.activity=activity;
        this.context=c;
        // The size is read here, before the task runs, so saveCollage can skip a zero-sized
        // bitmap.
        bitmapWidth = bitmap.getWidth();
        bitmapHeight = bitmap.getHeight();
        this.bitmap = bitmap;
    }

    // Crops the bitmap to the bounds of its non-transparent pixels
    private Bitmap cropTransparentEdges(Bitmap bitmap)
    {
        Bitmap bitmap2;
        // Minimums start past the last index and maximums at 0. If no content pixel is found, a
        // width of 100 gives cropWidth 0 - 100 + 1 = -99, and the check below catches it.
        int minX = bitmap.getWidth();
        int minY = bitmap.getHeight();
        int maxX = 0;
        int maxY = 0;
        // Every pixel is read through getPixel, so the cost grows with width times height.
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                // Content means any ARGB int other than 0; only transparent black counts as empty.
                if (bitmap.getPixel(x, y) != 0) {
                    if (minY > y) {
                        minY = y;
                    }
                    if (maxY < y) {
                        maxY = y;
                    }
                    if (minX > x) {
                        minX = x;
                    }
                    if (maxX < x) {
                        maxX = x;
                    }
                }
            }
        }
        // The bounds are inclusive, so pixels at x 10..50 give a width of 41.
        int cropWidth = maxX - minX + 1;
        int cropHeight = maxY - minY + 1;
        // A fully transparent bitmap is returned uncropped.
        if (cropWidth <= 0 || cropHeight <= 0) {
            return bitmap;
        }
        bitmap2 = Bitmap.createBitmap(bitmap, minX, minY, cropWidth, cropHeight);
        return bitmap2;
    }

    protected Void saveCollage(Void... params) {
        // A zero width or height skips both cropping and saving, so saved stays false and the
        // failure toast shows.
        if (bitmapWidth != 0 && bitmapHeight != 0) {
            bitmap = cropTransparentEdges(bitmap);
            // tempName is the app name, an underscore and the current epoch milliseconds. Both
            // paths stored in showSaveResult reuse it.
            AnimalApp.tempName = context.getString(R.string.app_name) + "_" + Calendar.getInstance().getTimeInMillis();
            // The boolean that saveImage returns decides which toast showSaveResult shows.
            saved = activity.saveImage("", 100, bitmap);
        }
        return null;
    }

    protected void showSaveResult(Void result) {
        // The dialog is dismissed before either outcome is reported.
        activity.loadingDialog.dismiss();
        if (saved) {
            Toast.makeText(context, "Saving photo in your Creations", Toast.LENGTH_SHORT).show();
            // These values are only staged here; the commit below writes them.
            activity.prefsEditor.putInt("sharecollage", 2);
            AnimalApp.selectedPath = Environment.getExternalStorageDirectory()+"/DCIM/"+activity.getApplicationContext().getResources().getString(R.string.app_name)+"/saved/"+AnimalApp.tempName+".png".toString();
            activity.prefsEditor.putString("path", Environment.getExternalStorageDirectory()+"/dcim/"+ AnimalApp.tempPath+"/"+AnimalApp.tempName+".png".toString());
            activity.prefsEditor.commit();
            Intent shareIntent = new Intent(context, ShareActivity.class);
            context.startActivity(shareIntent);
            // The interstitial is requested after ShareActivity has been started.
            activity.showInterstitial();
        } else {
            Toast.makeText(context, "Saving Failed", Toast.LENGTH_SHORT).show();
        }
        super.onPostExecute(result);
    }

    /**
     * Runs on the main thread before doInBackground, and replaces the activity's loadingDialog
     * with a new one that is shown at once.
     */
    protected void onPreExecute() {
        activity.loadingDialog = new LoadingDialog(context);
        activity.loadingDialog.show();
        super.onPreExecute();
    }

    protected Object doInBackground(Object... params) {
        // saveCollage ignores its parameters and works on the fields set in the constructor.
        return saveCollage((Void[]) params);
    }

    protected void onPostExecute(Object result) {
        // Runs on the main thread with the null that doInBackground returns.
        showSaveResult((Void) result);
    }

}
