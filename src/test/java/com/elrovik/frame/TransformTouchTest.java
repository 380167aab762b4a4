/*
 * Drives TransformTouchListener through a real parent, checking that a pinch sets the view's scale
 * within fixed limits and that a one-finger drag translates it. Events go through the parent, so
 * as the view is translated or scaled, the coordinates it receives change with it. A Deselectable
 * callback counts how often the listener asks for deselection.
 */
package com.elrovik.frame;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * ScaleGestureTracker feeding TransformTouchListener, with the events given to the parent so the
 * view receives them in its own, transformed coordinates, as on a screen.
 */
@RunWith(RobolectricTestRunner.class)
public class TransformTouchTest {

	private FrameLayout parent;
	private View view;
	/**
	 * Counts deselect() calls from the listener.
	 */
	private int deselects;

	@Before
	public void setUp() {
		Context context = RuntimeEnvironment.getApplication();
		parent = new FrameLayout(context);
		view = new View(context);
		// The 200x200 child sits at the parent's top-left, so parent and view coordinates match
		// until the view is moved.
		parent.addView(view, new FrameLayout.LayoutParams(200, 200));
		parent.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
		parent.layout(0, 0, 400, 400);
		view.setOnTouchListener(new TransformTouchListener(new Deselectable() {
			@Override
			public void deselect() {
				deselects++;
			}
		}));
	}

	/** An event with one pointer per pair of coordinates, in the parent. */
	private void send(int action, float... xy) {
		// One pointer per (x, y) pair. A trailing odd value is dropped by the integer division.
		int count = xy.length / 2;
		MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
		for (int i = 0; i < count; i++) {
			properties[i] = new MotionEvent.PointerProperties();
			properties[i].id = i;
			properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xy[2 * i];
			coords[i].y = xy[2 * i + 1];
			coords[i].pressure = 1;
			coords[i].size = 1;
		}
		MotionEvent event = MotionEvent.obtain(0, 0, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
		// Dispatching through the parent lets it map the point into the child's transformed
		// coordinates before the listener sees it.
		parent.dispatchTouchEvent(event);
		event.recycle();
	}

	private static int pointerDown(int index) {
		// Puts the index of the finger that went down into the action's pointer-index bits.
		return MotionEvent.ACTION_POINTER_DOWN | (index << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
	}

	@Test
	public void pinchScalesTheViewWithinItsLimits() {
		send(MotionEvent.ACTION_DOWN, 80, 100);
		send(pointerDown(1), 80, 100, 120, 100);

		// The finger gap grows from 40 to 80, so the scale is 2.
		send(MotionEvent.ACTION_MOVE, 60, 100, 140, 100);
		assertEquals(2f, view.getScaleX(), 0.01f);
		assertEquals(2f, view.getScaleY(), 0.01f);
		// Held still, the fingers leave the scale as it is: nothing compounds.
		send(MotionEvent.ACTION_MOVE, 60, 100, 140, 100);
		assertEquals(2f, view.getScaleX(), 0.01f);

		// An 800 px gap would mean a factor of 20, which is held at the upper limit of 10.
		send(MotionEvent.ACTION_MOVE, -300, 100, 500, 100);
		assertEquals(10f, view.getScaleX(), 0.01f);
		// A 2 px gap would mean a factor far below 0.5, which is held at the lower limit. The
		// fingers stay on one horizontal line, so rotation remains 0.
		send(MotionEvent.ACTION_MOVE, 99, 100, 101, 100);
		assertEquals(0.5f, view.getScaleX(), 0.01f);
		assertEquals(0f, view.getRotation(), 0.01f);
	}

	@Test
	public void dragMovesTheViewAndDeselects() {
		send(MotionEvent.ACTION_DOWN, 50, 50);
		send(MotionEvent.ACTION_MOVE, 80, 90);
		// A repeated move to the same point adds no further translation.
		send(MotionEvent.ACTION_MOVE, 80, 90);
		send(MotionEvent.ACTION_UP, 80, 90);

		assertEquals(30f, view.getTranslationX(), 0.01f);
		assertEquals(40f, view.getTranslationY(), 0.01f);
		// The drag moved the view by (30, 40), and deselect fired once across the whole gesture.
		assertEquals(1, deselects);
	}
}
