package com.elrovik.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * Shows a bitmap fitted to the view with a crop rectangle over it. Dragging inside the rectangle
 * moves it; dragging near an edge or corner resizes it. The rectangle is kept in bitmap pixels, so
 * it holds the whole image until the user changes it, whether or not the view is laid out yet.
 */
public class CropImageView extends ImageView {

	/**
	 * Bit flags. A corner drag sets two of them, such as LEFT|TOP.
	 */
	private static final int LEFT = 1, TOP = 2, RIGHT = 4, BOTTOM = 8;

	private Bitmap bitmap;
	private boolean fixedAspectRatio;
	/** The crop rectangle in bitmap pixels. */
	private final RectF cropRect = new RectF();
	private final Paint dimPaint = new Paint();
	private final Paint borderPaint = new Paint();
	/** Edges being dragged (LEFT|TOP|...), or 0 when the whole rectangle moves. */
	private int edges;
	private float lastX, lastY;
	/** Touch distance to an edge and smallest rectangle side, in view pixels. */
	private final float handleSize;
	private final float minSize;

	public CropImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setScaleType(ScaleType.FIT_CENTER);
		float density = getResources().getDisplayMetrics().density;
		// Tolerances are given in dp and turned into pixels. At density 2 the handles reach 48 px
		// and the smallest side is 80 px.
		handleSize = 24 * density;
		minSize = 40 * density;
		dimPaint.setColor(0x99000000);
		borderPaint.setColor(Color.WHITE);
		borderPaint.setStyle(Paint.Style.STROKE);
		borderPaint.setStrokeWidth(2 * density);
	}

	public void setFixedAspectRatio(boolean fixedAspectRatio) {
		this.fixedAspectRatio = fixedAspectRatio;
	}

	@Override
	public void setImageBitmap(Bitmap bm) {
		bitmap = bm;
		super.setImageBitmap(bm);
		// A new bitmap resets the rectangle to cover it whole.
		cropRect.set(0, 0, bm.getWidth(), bm.getHeight());
		invalidate();
	}

	/** The pixels of the bitmap under the crop rectangle. */
	public Bitmap getCroppedImage() {
		Rect r = new Rect();
		cropRect.round(r);
		// Keeps the range inside the bitmap, as createBitmap requires.
		r.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight());
		return Bitmap.createBitmap(bitmap, r.left, r.top, r.width(), r.height());
	}

	/** Bitmap pixels to view pixels. */
	private Matrix viewMatrix() {
		Matrix m = new Matrix(getImageMatrix());
		// The image matrix leaves out padding, so padding is added to reach the view's own
		// coordinates.
		m.postTranslate(getPaddingLeft(), getPaddingTop());
		return m;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (bitmap == null) {
			return;
		}
		RectF r = new RectF(cropRect);
		viewMatrix().mapRect(r);
		int w = getWidth(), h = getHeight();
		// Four bands dim everything outside the rectangle: full width above and below, then left
		// and right between them.
		canvas.drawRect(0, 0, w, r.top, dimPaint);
		canvas.drawRect(0, r.bottom, w, h, dimPaint);
		canvas.drawRect(0, r.top, r.left, r.bottom, dimPaint);
		canvas.drawRect(r.right, r.top, w, r.bottom, dimPaint);
		canvas.drawRect(r, borderPaint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (bitmap == null) {
			return false;
		}
		Matrix m = viewMatrix();
		Matrix inverse = new Matrix();
		m.invert(inverse);
		float[] p = { event.getX(), event.getY() };
		// p now holds the touch in bitmap pixels, which moves and resizes work in.
		inverse.mapPoints(p);
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			RectF r = new RectF(cropRect);
			m.mapRect(r);
			float x = event.getX(), y = event.getY();
			edges = 0;
			if (y > r.top - handleSize && y < r.bottom + handleSize) {
				// Left is tested before right, and top before bottom. A rectangle narrower than
				// two handle widths therefore resizes from the left.
				if (Math.abs(x - r.left) < handleSize) {
					edges |= LEFT;
				} else if (Math.abs(x - r.right) < handleSize) {
					edges |= RIGHT;
				}
			}
			if (x > r.left - handleSize && x < r.right + handleSize) {
				if (Math.abs(y - r.top) < handleSize) {
					edges |= TOP;
				} else if (Math.abs(y - r.bottom) < handleSize) {
					edges |= BOTTOM;
				}
			}
			// A touch neither near an edge nor inside returns false, so the rest of this gesture
			// is not sent here.
			if (edges == 0 && !r.contains(x, y)) {
				return false;
			}
			break;
		case MotionEvent.ACTION_MOVE:
			float dx = p[0] - lastX, dy = p[1] - lastY;
			if (edges == 0) {
				moveBy(dx, dy);
			} else {
				// mapRadius(1) is view pixels per bitmap pixel. A 2000 px bitmap shown 1000 px
				// wide gives 0.5, so an 80 px floor becomes 160 bitmap px.
				resizeBy(dx, dy, minSize / m.mapRadius(1));
			}
			invalidate();
			break;
		default:
			break;
		}
		// Saved after every event, including ACTION_DOWN, so the first move measures from the
		// touch-down point.
		lastX = p[0];
		lastY = p[1];
		return true;
	}

	private void moveBy(float dx, float dy) {
		// The rectangle slides up to the bitmap edge but never past it, and keeps its size.
		dx = Math.max(-cropRect.left, Math.min(dx, bitmap.getWidth() - cropRect.right));
		dy = Math.max(-cropRect.top, Math.min(dy, bitmap.getHeight() - cropRect.bottom));
		cropRect.offset(dx, dy);
	}

	private void resizeBy(float dx, float dy, float min) {
		// Capped at the bitmap size, so a bitmap smaller than the floor can still be covered.
		float minW = Math.min(min, bitmap.getWidth()), minH = Math.min(min, bitmap.getHeight());
		if ((edges & LEFT) != 0) {
			// Each dragged edge stays inside the bitmap and at least minW or minH from the
			// opposite edge.
			cropRect.left = Math.max(0, Math.min(cropRect.left + dx, cropRect.right - minW));
		}
		if ((edges & RIGHT) != 0) {
			cropRect.right = Math.min(bitmap.getWidth(), Math.max(cropRect.right + dx, cropRect.left + minW));
		}
		if ((edges & TOP) != 0) {
			cropRect.top = Math.max(0, Math.min(cropRect.top + dy, cropRect.bottom - minH));
		}
		if ((edges & BOTTOM) != 0) {
			cropRect.bottom = Math.min(bitmap.getHeight(), Math.max(cropRect.bottom + dy, cropRect.top + minH));
		}
	}
}
