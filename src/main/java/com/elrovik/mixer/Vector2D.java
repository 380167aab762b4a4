/*
 * PointF whose angleBetween normalizes both arguments in place. It then returns the signed angle
 * from v1 to v2 in degrees, within (−360, 360).
 */
package com.elrovik.mixer;

import android.graphics.PointF;

public class Vector2D extends PointF {
	
	public static float angleBetween(Vector2D v1, Vector2D v2) {
		
		v1.normalize();
		v2.normalize();
				
		double rad = Math.atan2(v2.y, v2.x) - Math.atan2(v1.y, v1.x);
				
		return (float) (rad*(180/Math.PI));
	}
	
	public void normalize() {
		float length = (float) Math.sqrt(this.x*this.x + this.y*this.y);
		this.x = this.x/length;
		this.y = this.y/length;
	}
	
}
