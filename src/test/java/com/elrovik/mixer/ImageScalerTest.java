/*
 * Tests ImageScaler.scaleToWidth, which decodes a source picture, scales it to a given width while
 * keeping its aspect ratio, and writes the result. The output format follows the destination's
 * extension. Sources that are missing or are not pictures raise IOException.
 */
package com.elrovik.mixer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageScalerTest {

	@Rule
	public TemporaryFolder dir = new TemporaryFolder();

	@Test
	public void writesCopyScaledToWidth() throws Exception {
		// A 2:1 source, so a 100 px width gives a 50 px height.
		Bitmap b = Bitmap.createBitmap(1600, 800, Bitmap.Config.ARGB_8888);
		b.eraseColor(0xFF2E7D32);
		File src = dir.newFile("src.png");
		try (FileOutputStream out = new FileOutputStream(src)) {
			b.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		File png = new File(dir.getRoot(), "dst.png");
		ImageScaler.scaleToWidth(src.getPath(), png.getPath(), 100);
		Bitmap copy = BitmapFactory.decodeFile(png.getPath());
		assertEquals(100, copy.getWidth());
		assertEquals(50, copy.getHeight());
		// The source is one solid colour, so scaling leaves its centre pixel unchanged.
		assertEquals(0xFF2E7D32, copy.getPixel(50, 25));
		File jpg = new File(dir.getRoot(), "dst.jpg");
		ImageScaler.scaleToWidth(src.getPath(), jpg.getPath(), 100);
		// 0xFF 0xD8 is JPEG's start-of-image marker, showing that the ".jpg" destination was
		// written as JPEG.
		assertEquals((byte) 0xFF, Files.readAllBytes(jpg.toPath())[0]);
		assertEquals((byte) 0xD8, Files.readAllBytes(jpg.toPath())[1]);
	}

	@Test
	public void throwsWhenSourceIsNoPicture() throws Exception {
		String dst = new File(dir.getRoot(), "dst.png").getPath();
		assertThrows(IOException.class,
				() -> ImageScaler.scaleToWidth(new File(dir.getRoot(), "missing.png").getPath(), dst, 100));
		File text = dir.newFile("text.png");
		Files.write(text.toPath(), "not a picture".getBytes());
		assertThrows(IOException.class, () -> ImageScaler.scaleToWidth(text.getPath(), dst, 100));
	}
}
