/*
 * Runs as an AsyncTask: onPreExecute shows a LoadingDialog on the UI thread, doInBackground crops
 * and writes the bitmap through the activity's saveToGallery, and onPostExecute dismisses the
 * dialog and branches on the saved flag. On success the share mode and file path go into the
 * activity's shareEditor before the editor opens. The file name passes between the steps through
 * the static AnimalApp.tempName.
 */
package jaltezo.catwalksinphone.catinphone;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import java.util.Calendar;

import com.elrovik.creation.AnimalApp;
import com.elrovik.editor.EditorPortraitActivity;

/**
 * Trims the cut-out to its visible pixels, saves it to DCIM/<app name>/ in the background, then
 * opens the portrait editor and closes the erase screen.
 */
class SaveBitmapTask extends AsyncTask<Void, Void, Void> {
    final EraseActivity activity;
    private Context context;
    private int width;
    private int height;
    private Bitmap bitmap;
    private boolean saved;
    private LoadingDialog loadingDialog;

    SaveBitmapTask(EraseActivity activity, Context context, Bitmap bitmap) {
        this.activity = activity;
        this.context = context;
        // A zero width or height makes doInBackground skip both the crop and the save, so saved
        // stays false and "Saving Failed" is shown.
        this.width = bitmap.getWidth();
        this.height = bitmap.getHeight();
        this.bitmap = bitmap;
    }

    /**
     * Crops to the bounding box of the pixels that are not fully zero (transparent black).
     */
    private Bitmap cropToContent(Bitmap bitmap) {
        // The bounds start inverted (top at the height, left at the width, bottom and right at 0),
        // so the first visible pixel sets all four.
        int top = bitmap.getHeight();
        int bottom = 0;
        int left = bitmap.getWidth();
        int right = 0;
        for (int x = 0; x < bitmap.getWidth(); ++x) {
            for (int y = 0; y < bitmap.getHeight(); ++y) {
                if (bitmap.getPixel(x, y) != 0) {
                    if (top > y) { top = y; }
                    if (bottom < y) { bottom = y; }
                    if (left > x) { left = x; }
                    if (right < x) { right = x; }
                }
            }
        }
        // Example: visible pixels only at x 10..19 and y 5..7 give a 10 by 3 result. With no
        // visible pixel, newWidth is 1 minus the width, which is not above 0, so the bitmap is
        // returned unchanged.
        int newWidth = right - left + 1;
        int newHeight = bottom - top + 1;
        return (newWidth > 0 && newHeight > 0) ? Bitmap.createBitmap(bitmap, left, top, newWidth, newHeight) : bitmap;
    }

    @Override
    protected void onPreExecute() {
        loadingDialog = new LoadingDialog(context);
        loadingDialog.show();
        super.onPreExecute();
    }

    @Override
    protected Void doInBackground(Void... params) {
        if (width != 0 && height != 0) {
            bitmap = cropToContent(bitmap);
            AnimalApp.tempName = context.getString(R.string.app_name) + "_"
                    + Calendar.getInstance().getTimeInMillis();
            // The boolean result decides which branch onPostExecute takes.
            saved = activity.saveToGallery("", 100, bitmap);
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        loadingDialog.dismiss();
        if (saved) {
            Toast.makeText(context, "Saving photo in your Trim Photos", Toast.LENGTH_SHORT).show();
            activity.shareEditor.putInt("sharecollage", 2);
            // The path is rebuilt as DCIM/<app name>/<tempName>.png under external storage and
            // must match where saveToGallery wrote the file.
            activity.shareEditor.putString("path", Environment.getExternalStorageDirectory() + "/DCIM/"
                    + context.getString(R.string.app_name) + "/" + AnimalApp.tempName + ".png");
            activity.shareEditor.commit();
            context.startActivity(new Intent(context, EditorPortraitActivity.class));
            activity.showInterstitial();
            activity.finish();
        } else {
            Toast.makeText(context, "Saving Failed", Toast.LENGTH_SHORT).show();
        }
        super.onPostExecute(result);
    }
}
