/*
 * Keeps one bitmap and one matrix that maps bitmap coordinates to view coordinates; drawing and
 * hit testing map the bitmap's corners or centre through that matrix. A touch on the bitmap or on
 * a handle starts a gesture. One finger drags, while the bottom-right handle or a second finger
 * scales and rotates about the bitmap's centre, and lifting one of two fingers returns to
 * dragging. startGesture records the matrix and the starting vector, and transform rebuilds the
 * matrix from that record on every move, so small changes do not pile up. The listener is told
 * about delete taps and about the sticker being selected.
 */
package com.elrovik.frame;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * A sticker laid over the whole sticker layer: it draws its bitmap through its own matrix, and in
 * edit mode a border, a delete button (top left) and a scale-and-rotate handle (bottom right).
 * Touches outside the bitmap are not taken, so they reach the views below.
 */
public class StickerView extends View {

	/**
	 * Touch modes: NONE is idle or follows a delete tap, DRAG moves the sticker, HANDLE scales and
	 * rotates by the corner handle, and PINCH scales and rotates with two fingers.
	 */
	private static final int NONE = 0, DRAG = 1, HANDLE = 2, PINCH = 3;
	/**
	 * Limits on the bitmap's longer side, as a fraction of the view's smaller side; transform
	 * applies them.
	 */
	private static final float MIN_SIZE = 0.1f, MAX_SIZE = 3f;

	private Bitmap bitmap;
	private final Matrix matrix = new Matrix();
	/**
	 * True once place has set the starting matrix; after that, onSizeChanged leaves the matrix
	 * alone so a resize does not undo the user's moves.
	 */
	private boolean placed;
	private boolean inEdit;
	private StickerListener listener;
	private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint deletePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	/**
	 * Radius of the drawn buttons in pixels (14 dp). A touch counts as hitting a button within 1.5
	 * times this radius, for example 42 px at density 2.
	 */
	private final float handleRadius;

	private int mode = NONE;
	/**
	 * The last finger position, used by DRAG to move by the difference from it.
	 */
	private float lastX, lastY;
	/**
	 * Length and angle of the vector a gesture began with, measured against in transform.
	 */
	private float startDistance, startAngle;
	private final Matrix startMatrix = new Matrix();

	public StickerView(Context context) {
		super(context);
		handleRadius = 14 * getResources().getDisplayMetrics().density;
		borderPaint.setStyle(Paint.Style.STROKE);
		borderPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
		borderPaint.setColor(Color.WHITE);
		deletePaint.setColor(Color.rgb(198, 40, 40));
		handlePaint.setColor(Color.rgb(21, 101, 192));
		markPaint.setColor(Color.WHITE);
		markPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
	}

	public void setImageResource(int resId) {
		setImageBitmap(BitmapFactory.decodeResource(getResources(), resId));
	}

	public void setImageBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
		// A new bitmap gets the default placement again: at once if the view already has a size,
		// otherwise in onSizeChanged.
		placed = false;
		if (getWidth() > 0) {
			place(getWidth(), getHeight());
		}
		invalidate();
	}

	public void setOperationListener(StickerListener listener) {
		this.listener = listener;
	}

	public void setInEdit(boolean inEdit) {
		this.inEdit = inEdit;
		invalidate();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		if (!placed) {
			place(w, h);
		}
	}

	/** Centres the bitmap at about half the smaller side of the view. */
	private void place(int w, int h) {
		if (bitmap == null || w == 0 || h == 0) {
			return;
		}
		// The scale makes the longer bitmap side half of the smaller view side, then the bitmap is
		// centred. For example, a 400x200 bitmap in a 1080x1920 view gets scale 540/400 = 1.35 and
		// is translated by (270, 825).
		float scale = Math.min(w, h) / 2f / Math.max(bitmap.getWidth(), bitmap.getHeight());
		matrix.setScale(scale, scale);
		matrix.postTranslate((w - bitmap.getWidth() * scale) / 2, (h - bitmap.getHeight() * scale) / 2);
		placed = true;
	}

	/** The corners of the bitmap on the view: top left, top right, bottom right, bottom left. */
	private float[] corners() {
		float[] points = { 0, 0, bitmap.getWidth(), 0, bitmap.getWidth(), bitmap.getHeight(), 0,
				bitmap.getHeight() };
		matrix.mapPoints(points);
		return points;
	}

	/**
	 * The bitmap's middle in view coordinates, used as the pivot for the handle and the pinch.
	 */
	private float[] centre() {
		float[] point = { bitmap.getWidth() / 2f, bitmap.getHeight() / 2f };
		matrix.mapPoints(point);
		return point;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (bitmap == null) {
			return;
		}
		canvas.drawBitmap(bitmap, matrix, null);
		if (inEdit) {
			float[] c = corners();
			// Each step joins one corner to the next and wraps from bottom left back to top left,
			// so the border follows the rotated outline.
			for (int i = 0; i < 8; i += 2) {
				canvas.drawLine(c[i], c[i + 1], c[(i + 2) % 8], c[(i + 3) % 8], borderPaint);
			}
			float r = handleRadius / 2;
			// The delete button with its cross sits at corner 0 and the handle with its dot at
			// corner 2, the same corners that onTouchEvent tests.
			canvas.drawCircle(c[0], c[1], handleRadius, deletePaint);
			canvas.drawLine(c[0] - r, c[1] - r, c[0] + r, c[1] + r, markPaint);
			canvas.drawLine(c[0] - r, c[1] + r, c[0] + r, c[1] - r, markPaint);
			canvas.drawCircle(c[4], c[5], handleRadius, handlePaint);
			canvas.drawCircle(c[4], c[5], r / 2, markPaint);
		}
	}

	private boolean near(float x, float y, float px, float py) {
		return Math.hypot(x - px, y - py) <= handleRadius * 1.5f;
	}

	private boolean insideBitmap(float x, float y) {
		// Maps the touch back into bitmap space through the inverse matrix, so the test follows
		// the rotated and scaled outline rather than a bounding box.
		Matrix inverse = new Matrix();
		matrix.invert(inverse);
		float[] point = { x, y };
		inverse.mapPoints(point);
		return point[0] >= 0 && point[1] >= 0 && point[0] <= bitmap.getWidth()
				&& point[1] <= bitmap.getHeight();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (bitmap == null) {
			return false;
		}
		float x = event.getX(), y = event.getY();
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			float[] c = corners();
			// The delete button is checked first, so where it overlaps the bitmap a tap deletes
			// instead of dragging; mode NONE keeps later moves of this touch from changing
			// anything.
			if (inEdit && near(x, y, c[0], c[1])) {
				mode = NONE;
				if (listener != null) {
					listener.onDeleteClick();
				}
				return true;
			}
			if (inEdit && near(x, y, c[4], c[5])) {
				float[] centre = centre();
				startGesture(x - centre[0], y - centre[1]);
				mode = HANDLE;
			} else if (insideBitmap(x, y)) {
				mode = DRAG;
			} else {
				// Returning false leaves the touch to the views below, and because ACTION_DOWN was
				// refused, this view gets no further events of that touch.
				return false;
			}
			// Raises this view above the other stickers in its parent, then tells the listener to
			// make it the sticker being edited.
			bringToFront();
			if (listener != null) {
				listener.onEdit(this);
				listener.onTop(this);
			}
			lastX = x;
			lastY = y;
			return true;
		case MotionEvent.ACTION_POINTER_DOWN:
			// A second finger only takes over a gesture this view already owns; the pinch vector
			// runs from pointer 0 to pointer 1.
			if (mode != NONE && event.getPointerCount() >= 2) {
				startGesture(event.getX(1) - event.getX(0), event.getY(1) - event.getY(0));
				mode = PINCH;
			}
			return true;
		case MotionEvent.ACTION_MOVE:
			if (mode == DRAG) {
				// Moving by the difference from the last point keeps the offset between the finger
				// and the bitmap fixed.
				matrix.postTranslate(x - lastX, y - lastY);
				lastX = x;
				lastY = y;
			} else if (mode == HANDLE) {
				float[] centre = centre();
				transform(x - centre[0], y - centre[1], centre);
			} else if (mode == PINCH && event.getPointerCount() >= 2) {
				transform(event.getX(1) - event.getX(0), event.getY(1) - event.getY(0), centre());
			}
			invalidate();
			return true;
		case MotionEvent.ACTION_POINTER_UP:
			if (mode == PINCH) {
				// After one of two fingers lifts, dragging continues from the finger still down;
				// its position is stored so the next move does not jump.
				int remaining = event.getActionIndex() == 0 ? 1 : 0;
				lastX = event.getX(remaining);
				lastY = event.getY(remaining);
				mode = DRAG;
			}
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			mode = NONE;
			return true;
		default:
			return true;
		}
	}

	private void startGesture(float dx, float dy) {
		// The length and angle of the starting vector, together with the matrix copy below, are
		// what transform compares each later vector against.
		startDistance = (float) Math.hypot(dx, dy);
		startAngle = (float) Math.toDegrees(Math.atan2(dy, dx));
		startMatrix.set(matrix);
	}

	/**
	 * Scales and rotates about the bitmap's centre by how the vector (dx, dy) differs from the one
	 * the gesture began with; the size stays between MIN_SIZE and MAX_SIZE of the view's smaller side.
	 */
	private void transform(float dx, float dy, float[] centre) {
		// A zero-length start vector would divide by zero, so that gesture does nothing.
		if (startDistance == 0) {
			return;
		}
		float[] values = new float[9];
		startMatrix.getValues(values);
		// The current scale is taken as the length of the matrix's first column, which stays
		// correct after rotation.
		float startScale = (float) Math.hypot(values[Matrix.MSCALE_X], values[Matrix.MSKEW_Y]);
		float side = Math.max(bitmap.getWidth(), bitmap.getHeight());
		float limit = Math.min(getWidth(), getHeight());
		float scale = startScale * (float) Math.hypot(dx, dy) / startDistance;
		// Clamp example: with a 400 px longer side in a view whose smaller side is 1080 px, the
		// scale stays between 0.27 and 8.1.
		scale = Math.max(MIN_SIZE * limit / side, Math.min(MAX_SIZE * limit / side, scale));
		float angle = (float) Math.toDegrees(Math.atan2(dy, dx)) - startAngle;
		// Starting again from the recorded matrix, the new matrix scales by the ratio and rotates
		// by the change in angle, both about the current centre.
		matrix.set(startMatrix);
		matrix.postScale(scale / startScale, scale / startScale, centre[0], centre[1]);
		matrix.postRotate(angle, centre[0], centre[1]);
	}
}
