package com.elrovik.frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import jaltezo.catwalksinphone.catinphone.R;
import jaltezo.catwalksinphone.catinphone.StickerData;

/** What the editor and frame tests do on a screen with a sticker layer, as a user would. */
public final class ScreenDriver {

	private ScreenDriver() {
	}

	/**
	 * Runs everything queued on the main looper, so work a click posts is done before the next
	 * check.
	 */
	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	@SuppressWarnings("unchecked")
	public static ActivityController<Activity> build(Class<?> screen) {
		// screen must be an Activity class. The cast is unchecked.
		ActivityController<Activity> controller = Robolectric.buildActivity((Class<Activity>) screen).setup();
		idle();
		return controller;
	}

	public static Activity open(Class<?> screen) {
		return build(screen).get();
	}

	/** A touch at (x, y) of the sticker layer, dispatched from the window as the screen would. */
	public static void touch(Activity activity, int action, float x, float y) {
		int[] at = new int[2];
		// Offsets by the layer's place in the window, so callers give layer coordinates.
		activity.findViewById(R.id.fl_Sticker).getLocationInWindow(at);
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, at[0] + x, at[1] + y, 0);
		// Sent from the decor view, so the parents' hit testing decides who gets it, as on a real
		// screen.
		activity.getWindow().getDecorView().dispatchTouchEvent(event);
		event.recycle();
		idle();
	}

	public static void tap(Activity activity, float[] point) {
		touch(activity, MotionEvent.ACTION_DOWN, point[0], point[1]);
		touch(activity, MotionEvent.ACTION_UP, point[0], point[1]);
	}

	/** The point at fractions (fx, fy) of a sticker's bitmap, in the sticker layer. */
	public static float[] onSticker(StickerView sticker, float fx, float fy) {
		// Private fields. The matrix maps bitmap coordinates to the sticker's own.
		Bitmap bitmap = ReflectionHelpers.getField(sticker, "bitmap");
		Matrix matrix = ReflectionHelpers.getField(sticker, "matrix");
		float[] point = { bitmap.getWidth() * fx, bitmap.getHeight() * fy };
		matrix.mapPoints(point);
		return point;
	}

	public static boolean inEdit(StickerView sticker) {
		return ReflectionHelpers.<Boolean>getField(sticker, "inEdit");
	}

	/** The clickable view of a grid's cell, as the grid's adapter makes it. */
	public static View cell(GridView grid, int position) {
		// A null convertView makes a fresh cell view. Its click listener is what a tap on the grid
		// would reach.
		return clickable(grid.getAdapter().getView(position, null, grid));
	}

	/**
	 * Depth first, the view itself before its children. Returns null when no view in the tree has
	 * a click listener.
	 */
	private static View clickable(View view) {
		if (view.hasOnClickListeners()) {
			return view;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			View found = clickable(((ViewGroup) view).getChildAt(i));
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** Sticker, then a tap on the grid's cell n: the new sticker, on top of the layer. */
	public static StickerView addSticker(Activity activity, int n) {
		activity.findViewById(R.id.relativeStickerBtn).performClick();
		idle();
		Dialog dialog = ShadowDialog.getLatestDialog();
		GridView grid = dialog.findViewById(R.id.gridViewSticker);
		// One cell per entry of StickerData.stickers.
		assertEquals(StickerData.stickers.length, grid.getAdapter().getCount());
		cell(grid, n).performClick();
		idle();
		// Picking a sticker closes the chooser.
		assertFalse(dialog.isShowing());
		ViewGroup layer = activity.findViewById(R.id.fl_Sticker);
		// The newest sticker is the last child, the top of the layer.
		return (StickerView) layer.getChildAt(layer.getChildCount() - 1);
	}
}
