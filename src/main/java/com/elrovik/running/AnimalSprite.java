/*
 * Animates one sprite cut from a shared bitmap: frames holds source Rects, and each draw moves
 * destRect by velocity, steps the frame and draws it rotated about the rect's center. The
 * constructor sizes the rect with computeSize, then places it through SpriteMath. A full-screen
 * sprite is centered. Any other sprite starts just outside an edge, with a velocity toward the far
 * side. start halts motion, jumps past the looping frames and posts a message that sets finished
 * after 2000 ms, and SpriteMath.removeFinished then drops the sprite.
 */
package com.elrovik.running;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;

import java.util.List;

public class AnimalSprite {
	private List frames;
	private int frame;
	private float speed;
	private RectF destRect;
	private RectF bounds;
	private float rotation;
	private boolean cyclic;
	private int frameCount;
	private final int kind;
	private HitListener listener;
	private Paint paint = new Paint();
	float scale = 1f;
	private int targetX;
	private int targetY;
	/**
	 * The constructor sets this to the initial frameCount, so frames below it loop and frames from
	 * it onward play only after start.
	 */
	private int startFrame = -1;
    public int type;

	private boolean fixedY;
	private boolean fullScreen;
	private boolean active = false;


	private PointF velocity = new PointF();

	private Handler handler = new Handler(new FinishCallback(this, this));
	boolean finished;

	public AnimalSprite(List frames, float width, float height, int kind, int frameCount, boolean cyclic, float speed, boolean fullscreen, boolean fixedY) {
        this.fixedY = fixedY;
        this.fullScreen = fullscreen;
		this.speed = speed;
		this.cyclic = cyclic;
		this.frameCount = frameCount;
        this.kind = kind;
		bounds = new RectF(0, 0, width, height);
		startFrame = frameCount;

		this.frames = frames;
		this.destRect = new RectF(0, 0, ((Rect) frames.get(0)).width() * scale, ((Rect) frames.get(0)).height() * scale);
		setupPosition();
	}

	private void setupPosition() {

		// The mode doubles as a SpriteMath edge code. Other cyclic sprites get 0, so they enter
		// above the top and move down. Non-cyclic sprites get 3, so they enter right of the screen
		// and move left.
		if(cyclic){
            if(kind == 10) {
                type = SpriteMath.getModeHorizontal();
            }else {
                type = SpriteMath.getModeVertical();
            }
        }else if(fixedY){
            type = SpriteMath.getModeStatic();
        }else{
            type = SpriteMath.getModeStatic();
        }

		computeSize();
		if (fullScreen) {
			// computeSize leaves the rect at the origin, so its center is half its size and this
			// offset centers it in bounds.
			destRect.offsetTo(bounds.centerX() - destRect.centerX(), bounds.centerY() - destRect.centerY());
		} else {
            if(kind == 10){
                destRect = SpriteMath.centerRectAt(destRect, targetX, targetY);
                velocity = SpriteMath.computeVelocity(type, speed, destRect, bounds);

                // Kind 10 always moves straight up. Only the random call inside computeVelocity
                // still has an effect.
                velocity.x = 0;
                velocity.y = -speed;

            }else{
                destRect = SpriteMath.placeOutsideEdge(destRect, type, bounds);

                velocity = SpriteMath.computeVelocity(type, speed, destRect, bounds);
                if (fixedY) {
                    velocity.y = 0;
                }
            }
            if (fixedY) {
                rotation = 0;
            } else {
                rotation = SpriteMath.getAngle(velocity);
            }
		}

	}

	private void computeSize() {
		float maxDim = 0;
		// Example: bounds 1000 tall, kind 1 and a 100x50 frame give maxDim 300 and ratio 0.5, so a
		// 300x150 rect at the origin.
		switch (kind) {
            case 0:
                maxDim = bounds.height() * 1f;
                break;
            case 1:
                maxDim = bounds.height() * .3f;
                break;
            case 2:
                maxDim = bounds.height() * .2f;
                break;
            case 10:
                maxDim = destRect.width();
                break;
            default:
                maxDim = bounds.height() * .4f;
                break;

        }
		if(fullScreen){
			maxDim = bounds.width();
		}
		float ratio = destRect.height() / destRect.width();
		destRect.set(0, 0, maxDim * scale, maxDim * ratio * scale);

	}

	private void advanceFrame() {
		destRect.offset(velocity.x, velocity.y);
		// At the last frame, inactive sprites wrap to 0 and active ones hold there; a full-screen
		// sprite arriving here first turns active and reports 1 once.
		if (frame == frameCount - 1) {

			if(fullScreen && !active){
				active = true;
				if (listener != null) {
					listener.onHitResult(1);
				}
			}
			// fade out once the full-screen animation has played
			if (fullScreen && active) {
				// From 255, alpha falls through 225, 195 down to 15 over eight calls; the ninth
				// gives -15 and sets finished.
				float alpha = paint.getAlpha() - 30;
				if (alpha >= 0) {
					paint.setAlpha((int) alpha);
				}
				if (alpha < 0) {
					finished = true;
				}
			}

			if (!active) {
				frame = 0;
			}

		} else {
			frame++;
		}
	}

	public RectF getDestRect() {
		return destRect;
	}

	public void draw(Canvas c, Bitmap bmp) {

		advanceFrame();
		c.save();
		c.rotate(rotation, destRect.centerX(), destRect.centerY());
		c.drawBitmap(bmp, (Rect) frames.get(frame), destRect, paint);
		c.restore();

	}

	public void setListener(HitListener listener) {

		this.listener = listener;
	}

	public void start(boolean flagfullscreen) {
		this.active = flagfullscreen;
		velocity.x = 0;

		velocity.y = 0;

		// Example: built with frameCount 4 over 8 frames, the loop runs 0 to 3; after start,
		// frames 4 to 7 play and 7 then holds.
		frame = startFrame;
		frameCount = frames.size();
		handler.sendEmptyMessageDelayed(0, 2000);

	}

	public float getRotation() {
		return rotation;
	}

	public boolean isActive() {
		return active;
	}


	public boolean isFinished() {
		return finished;
	}

}
