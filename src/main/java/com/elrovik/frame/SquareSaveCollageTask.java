/*
 * Saves a bitmap in the background and then opens the share screen. onPreExecute shows a
 * LoadingDialog stored on the activity; doInBackground crops the bitmap to its content, names the
 * file and calls activity.saveImageFile, keeping the result in saved; onPostExecute dismisses that
 * dialog and, when saved is true, writes preferences, sets AnimalApp.selectedPath, starts
 * ShareActivity and shows an interstitial, or else shows a failure toast.
 */
package com.elrovik.frame;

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

public class SquareSaveCollageTask
        extends AsyncTask<Void, Void, Void> {
    final FrameSquareActivity activity;
    private Bitmap bitmap;
    private Context context;
    /**
     * width and height come from the bitmap passed in; if either is 0, saveImage skips the save
     * and saved stays false.
     */
    private int height;
    private boolean saved;
    private int width;

    public SquareSaveCollageTask(FrameSquareActivity paramActivity, Context paramContext, Bitmap paramBitmap) {
        this.activity = paramActivity;
        this.context = paramContext;
        this.width = paramBitmap.getWidth();
        this.height = paramBitmap.getHeight();
        this.bitmap = paramBitmap;
    }

    // Crops the bitmap to the bounding box of its non-transparent pixels
    private Bitmap cropToContent(Bitmap paramBitmap) {
        int minX = paramBitmap.getWidth();
        int minY = paramBitmap.getHeight();
        int maxX = 0;
        int maxY = 0;
        // A pixel counts as content when its packed ARGB int is non-zero, so only fully zero
        // pixels are trimmed; one getPixel call per pixel runs off the UI thread.
        for (int x = 0; x < paramBitmap.getWidth(); x++) {
            for (int y = 0; y < paramBitmap.getHeight(); y++) {
                if (paramBitmap.getPixel(x, y) != 0) {
                    if (minY > y) {
                        minY = y;
                    }
                    maxY = maxY < y ? y : maxY;
                    if (minX > x) {
                        minX = x;
                    }
                    if (maxX < x) {
                        maxX = x;
                    }
                }
            }
        }
        // The bounds are inclusive, so content in columns 2 to 5 gives a crop width of 4. With no
        // content the values are 0 or negative, and the original bitmap is returned.
        int cropWidth = maxX - minX + 1;
        int cropHeight = maxY - minY + 1;
        return cropWidth > 0 && cropHeight > 0 ? Bitmap.createBitmap(paramBitmap, minX, minY, cropWidth, cropHeight) : paramBitmap;
    }

    /**
     * Called from onPostExecute, on the UI thread.
     */
    private void onSaveComplete(Void paramVoid) {
        this.activity.loadingDialog.dismiss();
        if (saved) {
            Toast.makeText(context, "Saving photo in your Creations", Toast.LENGTH_SHORT).show();
            this.activity.prefsEditor.putInt("sharecollage", 2);
            // Relies on tempName having been set in saveImage.
            AnimalApp.selectedPath = Environment.getExternalStorageDirectory() + "/DCIM/" + this.activity.getApplicationContext().getResources().getString(R.string.app_name) + "/saved/" + AnimalApp.tempName + ".png".toString();
            this.activity.prefsEditor.putString("path", Environment.getExternalStorageDirectory() + "/dcim/" + AnimalApp.tempPath + "/" + AnimalApp.tempName + ".png".toString());
            // commit writes synchronously, so both values are stored before ShareActivity starts.
            this.activity.prefsEditor.commit();
            Intent localIntent = new Intent(this.context, ShareActivity.class);
            this.context.startActivity(localIntent);

            this.activity.showInterstitial();
        } else {
            Toast.makeText(this.context, "Saving Failed", Toast.LENGTH_SHORT).show();
        }
        super.onPostExecute(paramVoid);
    }

    protected Void saveImage(Void... paramVarArgs) {
        if ((this.width != 0) && (this.height != 0)) {
            this.bitmap = cropToContent(this.bitmap);
            // For an app_name of X and a clock reading of 123456 ms this gives X_123456, the name
            // later used by both paths in onSaveComplete.
            AnimalApp.tempName = new StringBuilder(String.valueOf(this.context.getString(R.string.app_name)))
                    .append("_").append(Calendar.getInstance().getTimeInMillis()).toString();
            // The boolean result is kept in saved, which onSaveComplete reads on the UI thread.
            this.saved = this.activity.saveImageFile("", 100, this.bitmap);
        }
        return null;
    }

    @Override
    protected Void doInBackground(Void... paramVarArgs) {
        return saveImage(paramVarArgs);
    }

    @Override
    protected void onPostExecute(Void paramVoid) {
        onSaveComplete(paramVoid);
    }

    @Override
    protected void onPreExecute() {
        // The dialog is stored on the activity so onSaveComplete can dismiss it after the save.
        this.activity.loadingDialog = new LoadingDialog(this.context);
        this.activity.loadingDialog.show();
        super.onPreExecute();
    }
}
