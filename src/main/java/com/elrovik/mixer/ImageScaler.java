package com.elrovik.mixer;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes a copy of a picture file scaled to a given width.
 */
class ImageScaler {

	/**
	 * Decodes src (sampled down while it stays at least width wide), scales it to width keeping the
	 * aspect ratio and writes dst as PNG, or JPEG unless dst ends in ".png". Throws when it cannot.
	 */
	static void scaleToWidth(String src, String dst, int width) throws IOException {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		// This is a bounds-only pass: it fills outWidth without allocating pixels.
		BitmapFactory.decodeFile(src, options);
		options.inSampleSize = 1;
		// Doubles the sample size while the decoded width stays at least width. For example,
		// outWidth 4000 and width 900 give 4, a 1000 px decode.
		while (options.outWidth / (options.inSampleSize * 2) >= width) {
			options.inSampleSize *= 2;
		}
		options.inJustDecodeBounds = false;
		Bitmap bitmap = BitmapFactory.decodeFile(src, options);
		if (bitmap == null) {
			throw new IOException("Cannot decode " + src);
		}
		// The height is at least 1, so a very wide picture never asks for zero height.
		int height = Math.max(1, Math.round((float) bitmap.getHeight() * width / bitmap.getWidth()));
		Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);
		FileOutputStream out = new FileOutputStream(dst);
		try {
			Bitmap.CompressFormat format = dst.toLowerCase().endsWith(".png")
					? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
			if (!scaled.compress(format, 90, out)) {
				throw new IOException("Cannot write " + dst);
			}
		} finally {
			// The stream is closed even when compress fails or throws.
			out.close();
		}
	}
}
