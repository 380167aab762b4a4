/*
 * Turns touches into edits of the working bitmap and keeps a bounded history of full-bitmap
 * snapshots. Each edit copies the bitmap before changing it; pushHistory stores that copy, keeps
 * at most ten and clears redo, and step swaps snapshots between the two lists. A lasso is drawn
 * while the finger is down and held as a pending path; it is only cut when setCutInside is called
 * after the action listener gets value 3. Measuring, drawing and touch do nothing until
 * setImageBitmap supplies a bitmap.
 */
package jaltezo.catwalksinphone.catinphone;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * The picture of the erase screen. It keeps the original bitmap and a mutable working copy, which
 * is what it draws and what every tool edits. Modes: 0 idle or zoom, 1 manual erase, 2 auto erase
 * of a connected colour, 3 lasso, 4 restore, 5 display only. The view is as large as the bitmap,
 * so touch coordinates are bitmap pixels.
 */
class MaskImageView extends View {

    /**
     * Told after every edit, undo or redo whether an undo and a redo are possible.
     */
    interface UndoRedoListener {
        /**
         * Runs on whatever thread made the change, so when undo or redo run off the UI thread, a
         * listener that touches views must switch threads itself.
         */
        void onUndoRedoChanged(boolean canUndo, boolean canRedo);
    }

    /**
     * Each snapshot is a full ARGB_8888 copy of 4 bytes per pixel, so a 1000x1000 picture costs 4
     * MB per step and up to 40 MB for ten.
     */
    private static final int HISTORY_SIZE = 10;

    /**
     * Used only as the restore brush's shader, so restoring paints the original pixels back.
     */
    private Bitmap original;
    /**
     * Undo and redo overwrite its pixels in place instead of replacing the object, so workCanvas
     * stays bound to it.
     */
    private Bitmap working;
    private Canvas workCanvas;
    private int mode;
    /**
     * In screen pixels: the stroke width is 2 * radius / scale, so at zoom 2 a radius of 18 paints
     * a stroke 18 bitmap pixels wide.
     */
    private int radius = 18;
    /**
     * Touches are moved up by offset / scale bitmap pixels; for example, offset 100 at zoom 2
     * edits 50 pixels above the finger, and a negative offset moves the point down.
     */
    private int offset;
    private int threshold = 20;
    private float scale = 1.0f;
    private boolean touchEnabled;
    private boolean touching;
    private float lastX, lastY;
    /**
     * Taken at ACTION_DOWN of a brush stroke and pushed at ACTION_UP, so a whole stroke is one
     * undo step.
     */
    private Bitmap before;
    private Path lassoPath;
    /**
     * Closed lasso waiting for setCutInside; null means there is nothing to cut.
     */
    private Path pendingPath;
    private final ArrayList<Bitmap> undoList = new ArrayList<Bitmap>();
    private final ArrayList<Bitmap> redoList = new ArrayList<Bitmap>();
    private UndoRedoListener undoRedoListener;
    private IntCallback actionListener;

    private final Paint erasePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint restorePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    MaskImageView(Context context) {
        super(context);
        erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        for (Paint paint : new Paint[]{erasePaint, restorePaint, linePaint}) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
        }
        linePaint.setColor(Color.RED);
    }

    public void setImageBitmap(Bitmap bitmap) {
        original = bitmap;
        // Drawing needs a mutable bitmap, so the source is copied as mutable ARGB_8888.
        working = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        workCanvas = new Canvas(working);
        restorePaint.setShader(new BitmapShader(original, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        requestLayout();
        invalidate();
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setMODE(int mode) {
        this.mode = mode;
    }

    public void setCutInside(boolean inside) {
        // Nothing happens if no lasso has closed since the last cut.
        if (pendingPath == null) {
            return;
        }
        Bitmap copy = working.copy(Bitmap.Config.ARGB_8888, true);
        Path path = new Path(pendingPath);
        // WINDING clears the inside of the loop; INVERSE_WINDING clears everything outside it and
        // keeps only the enclosed part.
        path.setFillType(inside ? Path.FillType.WINDING : Path.FillType.INVERSE_WINDING);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        workCanvas.drawPath(path, paint);
        pendingPath = null;
        lassoPath = null;
        pushHistory(copy);
        invalidate();
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setRadius(int radius) {
        // Clamped to at least 1, so a bar at 0 still gives a one-pixel radius.
        this.radius = Math.max(1, radius);
    }

    public void setThreshold(int threshold) {
        this.threshold = threshold;
    }

    /**
     * The brush size, the offset and the cursor line are divided by the parent's zoom, so they
     * keep their size on screen.
     */
    public void updateScale(float scale) {
        this.scale = scale;
    }

    public Bitmap getFinalBitmap() {
        return working.copy(Bitmap.Config.ARGB_8888, true);
    }

    public void setUndoRedoListener(UndoRedoListener listener) {
        undoRedoListener = listener;
    }

    public void setActionListener(IntCallback listener) {
        actionListener = listener;
    }

    // undo and redo run on a worker thread, so they only post the redraw.
    public void undo() {
        step(undoList, redoList);
    }

    public void redo() {
        step(redoList, undoList);
    }

    /**
     * Undo moves from undoList to redoList and redo does the reverse; the current picture goes
     * onto the target list before the source's newest snapshot replaces it.
     */
    private void step(ArrayList<Bitmap> from, ArrayList<Bitmap> to) {
        if (from.isEmpty()) {
            return;
        }
        to.add(working.copy(Bitmap.Config.ARGB_8888, true));
        Bitmap state = from.remove(from.size() - 1);
        // Clearing first is needed because drawBitmap with no paint blends over existing pixels,
        // so a snapshot's transparent areas would not overwrite them.
        working.eraseColor(Color.TRANSPARENT);
        workCanvas.drawBitmap(state, 0, 0, null);
        // postInvalidate is used because this may run off the UI thread.
        postInvalidate();
        fireUndoRedo();
    }

    private void pushHistory(Bitmap state) {
        undoList.add(state);
        // Drops the oldest snapshot, so no more than ten undo steps remain.
        if (undoList.size() > HISTORY_SIZE) {
            undoList.remove(0);
        }
        redoList.clear();
        fireUndoRedo();
    }

    private void fireUndoRedo() {
        if (undoRedoListener != null) {
            undoRedoListener.onUndoRedoChanged(!undoList.isEmpty(), !redoList.isEmpty());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (working == null) {
            setMeasuredDimension(0, 0);
        } else {
            setMeasuredDimension(working.getWidth(), working.getHeight());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (working == null) {
            return;
        }
        canvas.drawBitmap(working, 0, 0, null);
        // Divided by zoom so the outline stays about 2 screen pixels wide; at zoom 4 it is 0.5
        // bitmap pixels.
        linePaint.setStrokeWidth(2 / scale);
        if (lassoPath != null) {
            canvas.drawPath(lassoPath, linePaint);
        }
        // In auto erase the cursor is a fixed 4 / scale dot, since that mode has no brush size.
        if (touching && (mode == 1 || mode == 2 || mode == 4)) {
            canvas.drawCircle(lastX, lastY, mode == 2 ? 4 / scale : radius / scale, linePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false declines the gesture, so these events go to other handlers.
        if (!touchEnabled || working == null || mode == 0 || mode == 5) {
            return false;
        }
        float x = event.getX();
        // Only y is shifted; x stays under the finger.
        float y = event.getY() - offset / scale;
        Paint brush = mode == 4 ? restorePaint : erasePaint;
        brush.setStrokeWidth(2 * radius / scale);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touching = true;
                if (mode == 1 || mode == 4) {
                    before = working.copy(Bitmap.Config.ARGB_8888, true);
                    workCanvas.drawPoint(x, y, brush);
                } else if (mode == 3) {
                    lassoPath = new Path();
                    lassoPath.moveTo(x, y);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == 1 || mode == 4) {
                    // A line from the previous event's position, saved in lastX and lastY at the
                    // end of this method, keeps fast moves from leaving gaps.
                    workCanvas.drawLine(lastX, lastY, x, y, brush);
                } else if (mode == 3 && lassoPath != null) {
                    lassoPath.lineTo(x, y);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touching = false;
                if (mode == 1 || mode == 4) {
                    workCanvas.drawLine(lastX, lastY, x, y, brush);
                    pushHistory(before);
                } else if (mode == 2) {
                    // Auto erase acts once, at the position where the finger lifts; ACTION_CANCEL
                    // also triggers it.
                    floodErase((int) x, (int) y);
                } else if (mode == 3 && lassoPath != null) {
                    lassoPath.lineTo(x, y);
                    lassoPath.close();
                    // The closed path is held for setCutInside, and value 3 tells the listener
                    // that a lasso is ready.
                    pendingPath = lassoPath;
                    if (actionListener != null) {
                        actionListener.onValue(3);
                    }
                }
                break;
            default:
                break;
        }
        lastX = x;
        lastY = y;
        invalidate();
        return true;
    }

    /**
     * Clears the pixels connected to (x, y) whose colour differs from the touched one by at most
     * the threshold in every channel. It walks an explicit stack, not recursion.
     */
    private void floodErase(int x, int y) {
        int w = working.getWidth();
        int h = working.getHeight();
        // Points outside the bitmap, which the offset can produce, are ignored.
        if (x < 0 || y < 0 || x >= w || y >= h) {
            return;
        }
        int[] pixels = new int[w * h];
        working.getPixels(pixels, 0, w, 0, 0, w, h);
        int target = pixels[y * w + x];
        // Touching an already transparent pixel does nothing and adds no undo step.
        if (Color.alpha(target) == 0) {
            return;
        }
        Bitmap copy = working.copy(Bitmap.Config.ARGB_8888, true);
        boolean[] seen = new boolean[w * h];
        // The stack never needs more than w*h slots, because seen marks each pixel as it is
        // pushed, so no pixel is pushed twice.
        int[] stack = new int[w * h];
        int size = 0;
        stack[size++] = y * w + x;
        seen[y * w + x] = true;
        while (size > 0) {
            int i = stack[--size];
            // Neighbours are compared with the target colour taken at the touch, not with their
            // cleared neighbour, so the fill does not drift from the touched colour.
            pixels[i] = Color.TRANSPARENT;
            int px = i % w;
            int py = i / w;
            // These are the 4-connected neighbours, with -1 for a side past the edge; the px
            // checks stop the fill from wrapping from one row's end to the next row's start.
            int[] next = {px > 0 ? i - 1 : -1, px < w - 1 ? i + 1 : -1,
                    py > 0 ? i - w : -1, py < h - 1 ? i + w : -1};
            for (int n : next) {
                if (n >= 0 && !seen[n] && near(pixels[n], target)) {
                    seen[n] = true;
                    stack[size++] = n;
                }
            }
        }
        working.setPixels(pixels, 0, w, 0, 0, w, h);
        pushHistory(copy);
    }

    private boolean near(int color, int target) {
        // Example with threshold 20: target (255,200,100,50) and pixel (255,215,90,60) differ by
        // 0, 15, 10 and 10, so the pixel is cleared; a blue of 75, a gap of 25, would stop it.
        return Math.abs(Color.alpha(color) - Color.alpha(target)) <= threshold
                && Math.abs(Color.red(color) - Color.red(target)) <= threshold
                && Math.abs(Color.green(color) - Color.green(target)) <= threshold
                && Math.abs(Color.blue(color) - Color.blue(target)) <= threshold;
    }
}
