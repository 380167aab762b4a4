/*
 * Mutable state of one animated star: bitmap, position, scale, rotation, alpha, and its current
 * shrinking and fading directions.
 */
package com.elrovik.live.wallpaper;

import android.graphics.Bitmap;

public class Sprite {
	Bitmap bitmap;
	int x, y, rotation, alpha;
	float scale;
	boolean fadingOut, shrinking;

	public Sprite(Bitmap bitmap, int x, int y, float scale, int rotation,
			int alpha) {
		this.bitmap = bitmap;
		this.x = x;
		this.y = y;
		this.scale = scale;
		this.rotation = rotation;
		this.alpha = alpha;
		fadingOut = false;
		shrinking = false;
	}
}
