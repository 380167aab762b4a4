package com.elrovik.album;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.FileNotFoundException;

/**
 * Decodes a picture at the largest power-of-two reduction that still covers the asked size.
 */
public class ImageDecoder {

	/**
	 * Reads the Uri when it is given, else the file at path; null when nothing decodes. The
	 * boolean is not read.
	 */
	public static Bitmap decodeSampledBitmap(Context context, int reqWidth, int reqHeight,
			boolean scale, Uri uri, String path) {
		// This first pass only fills outWidth and outHeight, so the source is read twice.
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		decode(context, uri, path, options);

		int inSampleSize = 1;
		// The sample size doubles while both halved sides still cover the request. For example,
		// 4000x3000 asked at 1000x700 gives 2, then 4 (1000x750). At 8 the width would be 500, so
		// 4 is kept.
		while (options.outWidth / (inSampleSize * 2) >= reqWidth
				&& options.outHeight / (inSampleSize * 2) >= reqHeight) {
			inSampleSize *= 2;
		}
		options.inSampleSize = inSampleSize;
		options.inJustDecodeBounds = false;
		return decode(context, uri, path, options);
	}

	private static Bitmap decode(Context context, Uri uri, String path, BitmapFactory.Options options) {
		if (uri == null) {
			return BitmapFactory.decodeFile(path, options);
		}
		try {
			return BitmapFactory.decodeStream(context.getContentResolver().openInputStream(uri), null, options);
		} catch (FileNotFoundException e) {
			return null;
		}
	}
}
