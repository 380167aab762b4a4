package com.elrovik.cropper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The 400x200 view shows the 200x100 bitmap at scale 2, so every view distance halves in bitmap
 * pixels.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropImageViewTest {

	private Bitmap bitmap;
	private CropImageView view;

	/** A 200x100 bitmap whose pixel at (x, y) has red = x and green = y, shown at twice its size. */
	@Before
	public void setUp() {
		bitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
		for (int x = 0; x < 200; x++) {
			for (int y = 0; y < 100; y++) {
				bitmap.setPixel(x, y, 0xFF000000 | x << 16 | y << 8);
			}
		}
		view = new CropImageView(RuntimeEnvironment.getApplication(), null);
		// A free aspect ratio lets width and height be dragged independently.
		view.setFixedAspectRatio(false);
		view.setImageBitmap(bitmap);
	}

	private void layOut() {
		view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
		view.layout(0, 0, 400, 200);
	}

	private boolean drag(float x1, float y1, float x2, float y2) {
		// Move and up are sent only if the down was taken. A touch off the rectangle and its edges
		// must be refused.
		boolean taken = view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x1, y1, 0));
		if (taken) {
			view.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, x2, y2, 0));
			view.onTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, x2, y2, 0));
		}
		return taken;
	}

	@Test
	public void untouchedGivesWholeImage() {
		// Cropping works both before and after layout, and both times gives the whole bitmap.
		Bitmap before = view.getCroppedImage();
		layOut();
		Bitmap after = view.getCroppedImage();
		for (Bitmap b : new Bitmap[] { before, after }) {
			assertEquals(200, b.getWidth());
			assertEquals(100, b.getHeight());
			assertEquals(bitmap.getPixel(199, 99), b.getPixel(199, 99));
		}
	}

	@Test
	public void resizeThenMoveGivesSubRectangle() {
		layOut();
		// Right edge 100 view px to the left: 50 bitmap px. Bottom edge up 40 view px: 20 px.
		drag(399, 100, 299, 100);
		drag(200, 199, 200, 159);
		// Inside: move 20 view px right and far down; the move stops at the image's bottom.
		drag(100, 80, 120, 300);
		Bitmap cropped = view.getCroppedImage();
		assertEquals(150, cropped.getWidth());
		assertEquals(80, cropped.getHeight());
		// The rectangle is now 150x80 at (0, 0). It moves 10 px right, and down only until its
		// bottom hits 100, so its top is 100 - 80 = 20.
		assertEquals(bitmap.getPixel(10, 20), cropped.getPixel(0, 0));
	}

	@Test
	public void rectangleStaysInsideImageWithMinimumSize() {
		layOut();
		// The left edge dragged past the right one stops at the minimum size (40 view px = 20 px).
		drag(1, 100, 500, 100);
		assertEquals(20, view.getCroppedImage().getWidth());
		// Dragging the top edge above the image stops at the image.
		drag(390, 1, 390, -100);
		assertEquals(100, view.getCroppedImage().getHeight());
		// A touch outside the rectangle is not taken.
		assertFalse(drag(50, 100, 60, 100));
		// The left edge stopped at 200 - 20 = 180 and the top at 0, so the crop starts at pixel
		// (180, 0).
		assertEquals(bitmap.getPixel(180, 0), view.getCroppedImage().getPixel(0, 0));
	}
}
