package com.elrovik.album;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.elrovik.creation.AnimalApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Lets the user pick a picture with the system picker and hands back a copy of it: the extra
 * "path" names the copy; with extra "cropDialog" true the picture is also decoded into
 * AnimalApp.cachedBitmap at screen size.
 */
public class GalleryActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Only on first creation: a recreated activity is already waiting for the picker's result,
		// and starting it again would open a second picker.
		if (savedInstanceState == null) {
			Intent pickIntent = new Intent(Intent.ACTION_GET_CONTENT);
			pickIntent.setType(getIntent().getType());
			startActivityForResult(pickIntent, 1);
		}
	}

	@Override
	protected void onActivityResult(int req, int res, Intent data) {
		// Every pick overwrites this same cache file, so a caller must use the copy before the
		// next pick.
		File copy = new File(getCacheDir(), "picked_image");
		// A cancelled pick and a failed copy both end as RESULT_CANCELED with no Intent.
		if (res == RESULT_OK && data != null && data.getData() != null && copyTo(data.getData(), copy)) {
			if (getIntent().getBooleanExtra("cropDialog", false)) {
				AnimalApp.cachedBitmap = ImageDecoder.decodeSampledBitmap(this,
						AnimalApp.screenWidth, AnimalApp.screenHeight, true, null, copy.getAbsolutePath());
			}
			Intent result = new Intent();
			result.putExtra("path", copy.getAbsolutePath());
			setResult(RESULT_OK, result);
		} else {
			setResult(RESULT_CANCELED);
		}
		finish();
	}

	/** Copies the picked picture into the file; false when it cannot be read. */
	private boolean copyTo(Uri uri, File file) {
		try (InputStream in = getContentResolver().openInputStream(uri);
				OutputStream out = new FileOutputStream(file)) {
			byte[] buffer = new byte[8192];
			int count;
			// With an 8192-byte buffer read never returns 0, so the loop ends only at end of
			// stream (-1).
			while ((count = in.read(buffer)) > 0) {
				out.write(buffer, 0, count);
			}
			return true;
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
	}
}
