package com.elrovik.running;

/**
 * Receives sprite events: onHit when a sprite is cleared, onHitResult with 1 or 0 after each tap.
 */
public interface HitListener {

    /**
     * Called when a sprite leaves the screen or finishes its animation.
     */
    public void onHit();

	void onHitResult(int hit);
}
