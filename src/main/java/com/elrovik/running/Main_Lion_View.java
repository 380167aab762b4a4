/*
 * Keeps a view redrawing itself and passes drawing and touches to a SpriteManager. onDraw draws
 * through the manager only while running, but always schedules the next frame, so the loop keeps
 * going while paused. In game mode each touch is sent to the manager and reported to the
 * HitListener as 1 for a hit or 0 for a miss.
 */
package com.elrovik.running;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A view that redraws itself every frameDelay milliseconds and hands drawing and touches to a
 * SpriteManager.
 */
public class Main_Lion_View extends View {


    private SpriteManager gameManager;
    /**
     * 80 ms between frames is about 12.5 frames per second.
     */
    private long frameDelay = 80;
    private boolean typeGame,running=true;

	private HitListener hitListener;
	
	public Main_Lion_View(Context context) {
		super(context);
	}
	public Main_Lion_View(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	public Main_Lion_View(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	@SuppressLint("NewApi")
	public Main_Lion_View(Context context, AttributeSet attrs, int defStyleAttr,
                          int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (running && gameManager != null) {
			gameManager.draw(canvas);
		}
		// Runs even when drawing is skipped, so turning running back on resumes drawing within one
		// frame delay.
		postInvalidateDelayed(frameDelay);
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (typeGame) {
			boolean handled = false;
			if (gameManager != null) {
				if (gameManager.handleTouch(event))
					handled = true;
			}
			// Turns the manager's boolean result into the count given to onHitResult.
			int count = handled ? 1 : 0;
			// notify listener
			if (hitListener != null) {
				hitListener.onHitResult(count);
			}
		}
		// Returning true consumes every gesture, even when game mode is off.
		return true;
	}

	/**
	 * Keeps the view's flag and the manager's running state in step.
	 */
	public void setGameModeRunning(boolean running) {
		this.running = running;
		if (gameManager != null) {
			gameManager.setRunning(running);
		}
	}

	public void setHitListener(HitListener listener) {
		this.hitListener = listener;
	}

	
	public void setFrameDelay(long frameDelay) {
		this.frameDelay = frameDelay;
	}

    public void setTypeGame(boolean value)
    {
        this.typeGame = value;
    }


	
}
