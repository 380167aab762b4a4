/*
 * Tests MaskImageView on its own, calling onTouchEvent directly on a view that is never laid out,
 * so the assertions treat touch coordinates as bitmap pixels one to one; the last test checks
 * BitmapUtils.scaleBitmap. The tests use mode 1 for the brush, 2 for auto, 3 for lasso and 4 for
 * restore. Results are read through getFinalBitmap(), where erased pixels have alpha 0.
 */
package jaltezo.catwalksinphone.catinphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Rules of the erase canvas and of BitmapUtils.scaleBitmap. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MaskImageViewTest {

	private static Bitmap solid(int w, int h, int color) {
		Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		b.eraseColor(color);
		return b;
	}

	private static MaskImageView view(Bitmap b, int mode) {
		MaskImageView v = new MaskImageView(RuntimeEnvironment.getApplication());
		v.setImageBitmap(b);
		// Touch must be enabled, or onTouchEvent declines the event and nothing changes, as the
		// brush test checks at its end.
		v.setTouchEnabled(true);
		v.setMODE(mode);
		return v;
	}

	private static boolean touch(MaskImageView v, int action, float x, float y) {
		MotionEvent e = MotionEvent.obtain(0, 0, action, x, y, 0);
		boolean used = v.onTouchEvent(e);
		e.recycle();
		return used;
	}

	private static void tap(MaskImageView v, float x, float y) {
		touch(v, MotionEvent.ACTION_DOWN, x, y);
		touch(v, MotionEvent.ACTION_UP, x, y);
	}

	private static int alpha(MaskImageView v, int x, int y) {
		return Color.alpha(v.getFinalBitmap().getPixel(x, y));
	}

	@Test
	public void autoErasesOnlyConnectedColoursWithinThreshold() {
		// The middle columns 10..19 differ from the red only by 30 in green, so threshold 20 stops
		// the fill at them and threshold 40 passes them. The first tap clears columns 0..9 only,
		// since the red at 20..29 is reached only through the middle strip; the second tap, from
		// the middle, clears it and the right red.
		int red = Color.rgb(200, 0, 0);
		Bitmap b = solid(30, 10, red);
		for (int x = 10; x < 20; x++)
			for (int y = 0; y < 10; y++)
				b.setPixel(x, y, Color.rgb(200, 30, 0));
		MaskImageView v = view(b, 2);
		v.setThreshold(20);
		tap(v, 2, 5);
		assertEquals(0, alpha(v, 0, 0));
		assertEquals(0, alpha(v, 9, 9));
		assertEquals(255, alpha(v, 10, 5));
		assertEquals(255, alpha(v, 25, 5)); // same red, but not connected
		v.setThreshold(40);
		tap(v, 12, 5);
		assertEquals(0, alpha(v, 15, 5));
		assertEquals(0, alpha(v, 29, 9));
		assertEquals(255, Color.alpha(b.getPixel(2, 5))); // the original stays untouched
	}

	@Test
	public void lassoCutsInsideOrOutside() {
		// Both runs draw the same closed square from (5, 5) to (15, 15); the up event reports
		// action 3 once and cuts nothing, and only setCutInside then clears its inside or its
		// outside.
		for (boolean inside : new boolean[] { true, false }) {
			MaskImageView v = view(solid(20, 20, Color.BLUE), 3);
			List<Integer> actions = new ArrayList<>();
			v.setActionListener(actions::add);
			touch(v, MotionEvent.ACTION_DOWN, 5, 5);
			touch(v, MotionEvent.ACTION_MOVE, 15, 5);
			touch(v, MotionEvent.ACTION_MOVE, 15, 15);
			touch(v, MotionEvent.ACTION_UP, 5, 15);
			assertEquals(List.of(3), actions);
			assertEquals(255, alpha(v, 10, 10)); // nothing cut before the choice
			v.setCutInside(inside);
			assertEquals(inside ? 0 : 255, alpha(v, 10, 10));
			assertEquals(inside ? 255 : 0, alpha(v, 1, 1));
		}
	}

	@Test
	public void cutWithoutPendingLassoDoesNothing() {
		MaskImageView v = view(solid(20, 20, Color.BLUE), 3);
		List<Boolean> states = new ArrayList<>();
		v.setUndoRedoListener((u, r) -> states.add(u));
		// With no lasso drawn, setCutInside changes no pixel and sends no undo notification.
		v.setCutInside(false);
		assertEquals(255, alpha(v, 1, 1));
		assertTrue(states.isEmpty());
	}

	@Test
	public void manualBrushErasesAboveTheFingerAndRestorePaintsBack() {
		MaskImageView v = view(solid(40, 40, Color.GREEN), 1);
		// Radius 3 and offset 10 put the erased disc at (20, 20) for a tap at (20, 30), covering
		// about rows 17 to 23, so rows 26 and 30 stay opaque; restore mode at the same tap paints
		// the original green back exactly.
		v.setRadius(3);
		v.setOffset(10);
		tap(v, 20, 30);
		assertEquals(0, alpha(v, 20, 20));
		assertEquals(255, alpha(v, 20, 30));
		assertEquals(255, alpha(v, 20, 26));

		v.setMODE(4);
		tap(v, 20, 30);
		assertEquals(Color.GREEN, v.getFinalBitmap().getPixel(20, 20));

		v.setMODE(1);
		// With touch disabled onTouchEvent returns false, and the pixel restored above stays
		// opaque.
		v.setTouchEnabled(false);
		assertFalse(touch(v, MotionEvent.ACTION_DOWN, 20, 30));
		assertEquals(255, alpha(v, 20, 20));
	}

	@Test
	public void zoomShrinksBrushAndOffsetInBitmapPixels() {
		MaskImageView v = view(solid(40, 40, Color.GREEN), 1);
		v.setRadius(4);
		v.setOffset(20);
		// At scale 2 the radius and offset are halved in bitmap pixels, to 2 and 10, so the tap at
		// (20, 30) still erases (20, 20) but not (20, 16), which radius 4 would reach.
		v.updateScale(2f);
		tap(v, 20, 30);
		assertEquals(0, alpha(v, 20, 20));
		assertEquals(255, alpha(v, 20, 16)); // radius 2, not 4
	}

	@Test
	public void undoRedoRestoreStatesAndReportWhatIsPossible() {
		MaskImageView v = view(solid(40, 40, Color.GREEN), 1);
		v.setRadius(3);
		List<String> states = new ArrayList<>();
		// Each change reports "undo possible/redo possible": tap, undo, redo, undo, then a new tap
		// that drops the redo entry, so the last redo changes nothing, reports nothing and leaves
		// (10, 10) restored.
		v.setUndoRedoListener((u, r) -> states.add(u + "/" + r));
		tap(v, 10, 10);
		v.undo();
		assertEquals(255, alpha(v, 10, 10));
		v.redo();
		assertEquals(0, alpha(v, 10, 10));
		v.undo();
		tap(v, 30, 30); // a new edit drops the redo entry
		v.redo();
		assertEquals(255, alpha(v, 10, 10));
		assertEquals(List.of("true/false", "false/true", "true/false", "false/true", "true/false"), states);
	}

	@Test
	public void finalBitmapIsACopyWithErasedPixelsTransparent() {
		MaskImageView v = view(solid(20, 20, Color.GREEN), 1);
		v.setRadius(2);
		tap(v, 10, 10);
		// Painting the returned bitmap red leaves the view's own pixels green, and each call
		// returns a new object.
		Bitmap out = v.getFinalBitmap();
		assertEquals(0, Color.alpha(out.getPixel(10, 10)));
		out.eraseColor(Color.RED);
		assertEquals(Color.GREEN, v.getFinalBitmap().getPixel(0, 0));
		assertNotSame(out, v.getFinalBitmap());
	}

	@Test
	public void scaleBitmapFitsKeepingAspect() {
		// A 100x50 image fits 300x300 by width as 300x150 and 40x100 as 40x20, keeping the 2:1
		// ratio whether scaled up or down; a zero target width returns the same instance
		// unchanged.
		Bitmap b = solid(100, 50, Color.RED);
		Bitmap up = BitmapUtils.scaleBitmap(b, 300, 300);
		assertEquals(300, up.getWidth());
		assertEquals(150, up.getHeight());
		Bitmap down = BitmapUtils.scaleBitmap(b, 40, 100);
		assertEquals(40, down.getWidth());
		assertEquals(20, down.getHeight());
		assertSame(b, BitmapUtils.scaleBitmap(b, 0, 100));
	}
}
