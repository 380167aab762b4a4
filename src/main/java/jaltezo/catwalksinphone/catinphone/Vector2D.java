/*
 * A PointF with in-place normalization and a signed angle, in degrees, between two vectors.
 */
package jaltezo.catwalksinphone.catinphone;

import android.graphics.PointF;

public class Vector2D extends PointF {

    /**
     * Normalizes both arguments in place. From (1,0) to (0,1) it returns 90, and results range
     * over (-360, 360) without wrapping.
     */
    public static float angleBetween(Vector2D original, Vector2D other) {
        original.normalize();
        other.normalize();
        return (float) (180.0 / Math.PI * (Math.atan2(other.y, other.x) - Math.atan2(original.y, original.x)));
    }

    /**
     * A zero-length vector divides by 0, and both components become NaN.
     */
    public void normalize() {
        float length = (float) Math.sqrt((x * x) + (y * y));
        x /= length;
        y /= length;
    }
}
