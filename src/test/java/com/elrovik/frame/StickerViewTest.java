/*
 * Checks StickerView's touch handling by sending it synthetic one- and two-finger MotionEvents and
 * reading where its private matrix puts bitmap points on the view. A listener records each
 * callback it receives, so the tests can check both hit-testing and callback order. Three gestures
 * are covered: a plain drag, the corner controls in edit mode, and a two-finger pinch.
 */
package com.elrovik.frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.MotionEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * StickerView's touch rules on a 400x400 view holding a 100x50 bitmap, which it places centred at
 * half the smaller side: 200x100, from (100, 150) to (300, 250).
 */
@RunWith(RobolectricTestRunner.class)
public class StickerViewTest {

	private StickerView sticker;
	/**
	 * Listener callbacks are appended here in arrival order, each followed by a space. An empty
	 * string means no callback fired.
	 */
	private final StringBuilder calls = new StringBuilder();

	@Before
	public void setUp() {
		sticker = new StickerView(RuntimeEnvironment.getApplication());
		sticker.setImageBitmap(Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888));
		sticker.layout(0, 0, 400, 400);
		sticker.setOperationListener(new StickerListener() {
			public void onDeleteClick() {
				calls.append("delete ");
			}

			public void onEdit(StickerView view) {
				calls.append("edit ");
			}

			public void onTop(StickerView view) {
				calls.append("top ");
			}
		});
	}

	/**
	 * Builds a one-pointer event and gives it straight to onTouchEvent. The return value tells
	 * whether the sticker took the touch. The event is recycled once the call has returned.
	 */
	private boolean touch(int action, float x, float y) {
		MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
		boolean taken = sticker.onTouchEvent(event);
		event.recycle();
		return taken;
	}

	/**
	 * The two pointers get ids 0 and 1. For ACTION_POINTER_DOWN, the caller puts the pointer index
	 * into the action bits.
	 */
	private boolean touch(int action, float x0, float y0, float x1, float y1) {
		MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[2];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[2];
		float[][] at = { { x0, y0 }, { x1, y1 } };
		for (int i = 0; i < 2; i++) {
			properties[i] = new MotionEvent.PointerProperties();
			properties[i].id = i;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = at[i][0];
			coords[i].y = at[i][1];
		}
		// The remaining arguments are meta state, button state, x/y precision 1, device, edge
		// flags, source and flags, all zero.
		MotionEvent event = MotionEvent.obtain(0, 0, action, 2, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
		boolean taken = sticker.onTouchEvent(event);
		event.recycle();
		return taken;
	}

	/** The bitmap's point (x, y) on the view. */
	private float[] mapped(float x, float y) {
		float[] point = { x, y };
		// The private "matrix" field maps bitmap coordinates to view coordinates, so a mapped
		// point is where that pixel is drawn.
		ReflectionHelpers.<Matrix>getField(sticker, "matrix").mapPoints(point);
		return point;
	}

	private void assertPoint(float x, float y, float[] point) {
		// Half a pixel of tolerance absorbs float rounding in the matrix.
		assertEquals(x, point[0], 0.5f);
		assertEquals(y, point[1], 0.5f);
	}

	@Test
	public void aTouchOutsideIsRefusedAndOneInsideSelectsRaisesAndDrags() {
		assertPoint(100, 150, mapped(0, 0));
		assertPoint(300, 250, mapped(100, 50));

		// (50, 50) is outside the box from (100, 150) to (300, 250), so the sticker refuses it and
		// no callback runs.
		assertFalse(touch(MotionEvent.ACTION_DOWN, 50, 50));
		assertEquals("", calls.toString());

		assertTrue(touch(MotionEvent.ACTION_DOWN, 200, 200));
		// A hit inside fires edit before top.
		assertEquals("edit top ", calls.toString());
		touch(MotionEvent.ACTION_MOVE, 230, 180);
		touch(MotionEvent.ACTION_UP, 230, 180);
		// The finger moved by (+30, -20), so the bitmap's origin moves from (100, 150) to (130,
		// 130).
		assertPoint(130, 130, mapped(0, 0));
	}

	@Test
	public void inEditTheCrossDeletesAndTheHandleScalesAndRotatesWithinLimits() {
		// In edit mode, (102, 152) lies 2 px inside the top-left corner, which the test expects to
		// act as the delete control, reporting only "delete".
		sticker.setInEdit(true);
		assertTrue(touch(MotionEvent.ACTION_DOWN, 102, 152));
		assertEquals("delete ", calls.toString());

		// The handle's vector from the centre, (100, 50), turned a quarter and doubled.
		touch(MotionEvent.ACTION_DOWN, 300, 250);
		// The bitmap's 100 px top edge is drawn 200 px long. After the turn it is vertical and 400
		// px long: dx 0, dy 400. The bitmap centre (50, 25) stays at (200, 200).
		touch(MotionEvent.ACTION_MOVE, 100, 400);
		float[] left = mapped(0, 0), right = mapped(100, 0);
		assertEquals(0, right[0] - left[0], 0.5f);
		assertEquals(400, right[1] - left[1], 0.5f);
		assertPoint(200, 200, mapped(50, 25));

		// At most three times the view's smaller side.
		touch(MotionEvent.ACTION_MOVE, -20000, 40000);
		// Math.hypot measures the top edge's drawn length whatever its angle. 3 × 400 = 1200.
		left = mapped(0, 0);
		right = mapped(100, 0);
		assertEquals(1200, Math.hypot(right[0] - left[0], right[1] - left[1]), 1);
		touch(MotionEvent.ACTION_UP, -20000, 40000);
	}

	@Test
	public void aSecondFingerScales() {
		touch(MotionEvent.ACTION_DOWN, 200, 200);
		// The second finger lands 50 px from the first. Its pointer index, 1, is shifted into the
		// action.
		touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 200, 200, 250, 200);
		// The finger gap doubles from 50 to 100, so the 200x100 sticker becomes 400x200 about its
		// centre (200, 200), with corners at (0, 100) and (400, 300).
		touch(MotionEvent.ACTION_MOVE, 200, 200, 300, 200);
		assertPoint(0, 100, mapped(0, 0));
		assertPoint(400, 300, mapped(100, 50));
	}
}
