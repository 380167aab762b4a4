/*
 * Robolectric tests of GalleryActivity and ImageDecoder. GalleryActivity launches an
 * ACTION_GET_CONTENT image picker as soon as it starts. On RESULT_OK it returns a byte copy of the
 * picked picture as a "path" extra, caches a downsampled bitmap in AnimalApp and finishes. On
 * cancel it finishes with no result intent. The decoder test checks where ImageDecoder's halving
 * stops.
 */
package com.elrovik.album;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.elrovik.creation.AnimalApp;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/** The gallery hands back a picture; its cancel path; ImageDecoder's sampling. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleryTest {

	/**
	 * Application context, used to reach the content resolver and the cache directory.
	 */
	private final Context context = RuntimeEnvironment.getApplication();

	/**
	 * Encodes a blank w by h ARGB bitmap as PNG bytes, so a copy can be compared byte for byte.
	 */
	private static byte[] png(int w, int h) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		return out.toByteArray();
	}

	/**
	 * Starts the gallery with the extras an editor sends, then stores the recorded picker request
	 * in picker[0]. The array lets the caller get back both the activity and that request.
	 */
	private GalleryActivity open(ShadowActivity.IntentForResult[] picker) {
		Intent start = new Intent(context, GalleryActivity.class).setType("image/*")
				.putExtra("cropDialog", true).putExtra("portLand", 1);
		GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class, start).setup().get();
		picker[0] = shadowOf(gallery).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_GET_CONTENT, picker[0].intent.getAction());
		assertEquals("image/*", picker[0].intent.getType());
		return gallery;
	}

	@Test
	public void pickedPictureComesBackAsFileAndCachedBitmap() throws Exception {
		// A 100x100 screen is the decode target. The cache is cleared so the later assertion sees
		// a value set by this pick.
		AnimalApp.screenWidth = 100;
		AnimalApp.screenHeight = 100;
		AnimalApp.cachedBitmap = null;
		byte[] bytes = png(400, 300);
		Uri uri = Uri.parse("content://media/external/images/media/7");
		// The gallery reads the picked picture through this registered stream.
		shadowOf(context.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(bytes));
		ShadowActivity.IntentForResult[] picker = new ShadowActivity.IntentForResult[1];
		GalleryActivity gallery = open(picker);
		shadowOf(gallery).receiveResult(picker[0].intent, Activity.RESULT_OK, new Intent().setData(uri));

		assertEquals(Activity.RESULT_OK, shadowOf(gallery).getResultCode());
		File copy = new File(shadowOf(gallery).getResultIntent().getStringExtra("path"));
		// Identical bytes show the file is copied, not decoded and re-encoded.
		assertArrayEquals(bytes, Files.readAllBytes(copy.toPath()));
		assertNotNull(AnimalApp.cachedBitmap);
		// With a 400x300 picture and a 100x100 screen, halving once gives 200x150. Halving again
		// would give a height of 75, below 100, so the width stays 200.
		assertEquals(200, AnimalApp.cachedBitmap.getWidth());
		assertTrue(gallery.isFinishing());
	}

	@Test
	public void cancelReturnsNoData() {
		ShadowActivity.IntentForResult[] picker = new ShadowActivity.IntentForResult[1];
		GalleryActivity gallery = open(picker);
		// A cancelled pick passes no data intent.
		shadowOf(gallery).receiveResult(picker[0].intent, Activity.RESULT_CANCELED, null);
		assertEquals(Activity.RESULT_CANCELED, shadowOf(gallery).getResultCode());
		assertNull(shadowOf(gallery).getResultIntent());
		assertTrue(gallery.isFinishing());
	}

	@Test
	public void decoderHalvesWhileTheSizeStillCoversTheRequest() throws Exception {
		File file = new File(context.getCacheDir(), "big.png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			out.write(png(400, 300));
		}
		String path = file.getAbsolutePath();
		// For 100x100: 400x300 halves to 200x150, and 100x75 would miss the height, so the result
		// is 200. For 100x60: 100x75 still covers the request and 50x37 does not, so the result is
		// 100. For 300x300: even one halving falls short, so the result is 400. A missing file
		// gives null.
		assertEquals(200, ImageDecoder.decodeSampledBitmap(context, 100, 100, true, null, path).getWidth());
		assertEquals(100, ImageDecoder.decodeSampledBitmap(context, 100, 60, true, null, path).getWidth());
		assertEquals(400, ImageDecoder.decodeSampledBitmap(context, 300, 300, true, null, path).getWidth());
		assertNull(ImageDecoder.decodeSampledBitmap(context, 100, 100, true, null, path + ".missing"));
	}
}
