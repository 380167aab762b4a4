package com.elrovik.running;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps up to maxSpawns sprites alive, removing those that leave or finish and refilling free
 * slots.
 */
public class SpriteManager {

	// maximum active sprites on screen
	private int maxSpawns;
	private int speed;
	private float scale;
	private Context context;
	private boolean stopOnClear,mirror;
    private RectF bounds;
    // active sprites list
    private List activeSprites = new ArrayList();
    // bitmap frames
    private List frames;
    // bitmap drawn on screen
    private Bitmap bitmap;
    // passed to each sprite as its repeat setting
    private boolean repeat;
    private HitListener listener;

    private boolean running;

	/**
	 * Updates the sprite list before drawing.
	 */
	private void update() {
		checkSpawn();
	}

	/**
	 * Makes a new sprite and adds it to the list.
	 */
	private void spawnSprite() {
		// Without bounds or frames no sprite is made, so the list can stay empty.
		if (bounds != null && frames != null && frames.size() > 0) {
			AnimalSprite animal = new AnimalSprite(frames, bounds.width(), bounds.height(),
					SharedPrefsHelper.getAnimalSize(context),speed,repeat,scale,stopOnClear,mirror);
			animal.setListener(listener);
			activeSprites.add(animal);
		}
	}

	/**
	 * Decides whether a new sprite should be spawned.
	 */
	public void checkSpawn() {
		// At most one change per frame: a sprite is removed, or one is spawned.
		if (SpriteMath.removeFirstOutside(bounds, activeSprites)) {
			if (listener != null) {
				listener.onHit();
			}
		}else {
			boolean remove=SpriteMath.removeFinished(activeSprites);
			if (stopOnClear && remove) { // with stopOnClear a finished sprite notifies
										// the listener instead of spawning a new one
				if (listener != null) {
					listener.onHit();
				}
			}else if (activeSprites.size() < maxSpawns) {
				spawnSprite();
			}
		}
	}

	/**
	 * Updates the sprites, then passes the drawing on to all of them.
	 * 
	 * @param c
	 */
	public void draw(Canvas c) {
		update();
		for (int i = 0; i < activeSprites.size(); i++) {
			((AnimalSprite) activeSprites.get(i)).draw(c, bitmap);
		}
	}

	/**
	 * Sets the running state.
	 */
	public void setRunning(boolean run) {
		this.running = run;
	}
	public boolean handleTouch(MotionEvent motionEvent) {
		// Touch handling is locked on this object, but draw and spawn take no lock, so the list is
		// not guarded across both.
		synchronized (this) {
			boolean hit = false;
			if (SpriteMath.startTappedSprite(activeSprites, motionEvent)) {
				hit = true;
				// respawn a new sprite
				spawnSprite();
			}
			return hit;
		}
	}
}
