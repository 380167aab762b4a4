package jaltezo.catwalksinphone.catinphone;

import android.graphics.Bitmap;

/**
 * Bitmap helpers of the erase screen.
 */
class BitmapUtils {

    /**
     * Scales up or down to the largest size that fits width x height, keeping the aspect ratio.
     * A width or height of 0 or less returns the bitmap unchanged.
     */
    static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        if (width <= 0 || height <= 0) {
            return bitmap;
        }
        // The smaller ratio wins so both sides fit. For example, 400x200 into 300x300 gives 0.75,
        // which scales it to 300x150.
        float ratio = Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * ratio)),
                Math.max(1, Math.round(bitmap.getHeight() * ratio)), true);
    }
}
