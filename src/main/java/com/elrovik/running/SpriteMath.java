/*
 * Static geometry helpers for AnimalSprite. They place a rect just outside an edge and give a
 * velocity toward a random point past the far side. They also turn a velocity into a rotation and
 * prune sprite lists. Edge codes are shared: 0 above the top, 1 below the bottom, 2 left, 3 right.
 */
package com.elrovik.running;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.MotionEvent;

import java.util.Iterator;
import java.util.List;
import java.util.Random;

public class SpriteMath {
    /**
     * Scratch objects reused by every removeFirstOutside call, so calls must not overlap across
     * threads.
     */
    private static Matrix matrix = new Matrix();
    private static RectF mappedRect = new RectF();
    private static RectF scratchRect = new RectF();

 public static float getAngle(PointF velocity) {
     // The ×100 scaling leaves the angle unchanged. Examples: leftward velocity gives 0, upward
     // gives 90, downward gives -90 and rightward gives 180.
     return (float) computeDegrees(new PointF(velocity.x * 100, velocity.y * 100)) - 180;
 }

    // screen angle of the vector in degrees, measured clockwise from the positive x axis
    public static double computeDegrees(PointF velocity) {

        double angleRadians = -Math.atan2(velocity.y - 0, velocity.x - 0);

        // Example: (0,-1) gives atan2 -π/2, negated to π/2, then 2π - π/2 = 270°; (0,1) gives
        // -π/2, made positive, so 90°.
        if (angleRadians < 0) {
            angleRadians = Math.abs(angleRadians);
        } else {
            angleRadians = (Math.PI * 2) - angleRadians;
        }
        return Math.toDegrees(angleRadians);
    }
    /**
     * These codes feed placeOutsideEdge and computeVelocity as edges, so vertical 0 means above
     * the top, horizontal 1 below the bottom and static 3 the right side.
     */
    public static int getModeVertical(){
        return 0;
    }
    public static int getModeHorizontal(){
        return 1;
    }
    public static int getModeStatic(){
        return 3;
    }

    // velocity that carries the sprite to a random point beyond the side opposite its start edge
    public static PointF computeVelocity(int edge, float speed, RectF current, RectF bounds) {
        PointF v = new PointF();
        Random random = new Random();
        float half;
        // Each distance is divided by span/speed, so the sprite arrives after span/speed steps.
        // nextInt throws when the int-cast center is 0, so bounds need at least 2 pixels on the
        // random axis. Unknown edges give zero velocity.
        switch (edge) {
            case 2: {
                float targetX = bounds.width() + current.width();
                half = random.nextInt((int) bounds.centerY());
                if (current.centerY() > bounds.centerY()) {
                    half += 0;
                } else {
                    half += bounds.centerY();
                }
                float targetY = half;
                v.x = (targetX - current.centerX()) / (bounds.width() / speed);
                v.y = (targetY - current.bottom) / (bounds.width()/ speed);
                break;
            }
            case 3: {
                float targetX = -bounds.width();
                half = random.nextInt((int) bounds.centerY());
                if (current.centerY() > bounds.centerY()) {
                    half += 0;
                } else {
                    half += bounds.centerY();
                }
                float targetY = half;
                v.x = (targetX - current.centerX()) / (bounds.width() / speed);
                v.y = (targetY - current.bottom) / (bounds.width()/ speed);
                break;
            }
            // Example: bounds 1080x1920, speed 10, a 200x200 rect with bottom 0 and center x 300.
            // The target x is then random in 540..1079 and target y is 2120, so vy = 2120/192 ≈
            // 11.04.
            case 0: {
                half = random.nextInt((int) bounds.centerX());
                if (current.centerX() > bounds.centerX()) {
                    half += 0;
                } else {
                    half += bounds.centerX();
                }
                float targetX = half;
                float targetY = current.height() + bounds.height();
                v.x = (targetX - current.centerX()) / (bounds.height() / speed);
                v.y = (targetY - current.bottom) / (bounds.height()/ speed);
                break;

            }
            case 1: {
                half = random.nextInt((int) bounds.centerX());
                if (current.centerX() > bounds.centerX()) {
                    half += 0;
                } else {
                    half += bounds.centerX();
                }
                float targetX = half;
                float targetY = -current.height();
                v.x = (targetX - current.centerX()) / (bounds.height() / speed);
                v.y = (targetY - current.bottom) / (bounds.height()/ speed);
                break;
            }
        }
        return v;
    }

    public static RectF centerRectAt(RectF r, int x, int y) {
        r.offsetTo(x - r.width() / 2, y - r.height() / 2);
        return r;
    }

    public static RectF placeOutsideEdge(RectF dest, int edge, RectF bounds) {

        Random random = new Random();
        int x = random.nextInt((int) bounds.width());
        int y = random.nextInt((int) bounds.height());

        switch (edge) {
            case 0:
                // These offsets use the rect's own center, which equals half its size while it
                // sits at the origin as computeSize leaves it. A 200x200 rect then gets top -200
                // for edge 0 and top equal to bounds height for edge 1.
                dest.offsetTo(x - dest.centerX(), -(dest.centerX() + dest.centerY()));
                break;
            case 1:
                dest.offsetTo(x - dest.centerX(), bounds.height() +(dest.centerX() - dest.centerY()));
                break;
            case 2:
                dest.offsetTo(-dest.width(), y - dest.centerY());
                break;
            case 3:
                dest.offsetTo(bounds.width(), y - dest.centerY());
                break;
            default:
                break;
        }
        return dest;
    }

    /**
     * Tests the axis-aligned box of each rotated rect and removes at most one sprite per call, so
     * callers repeat until it returns false.
     */
    public static boolean removeFirstOutside(RectF bounds, List sprites) {
        for (int i = 0; i < sprites.size(); i++) {
            matrix.reset();
            matrix.postRotate(((AnimalSprite) sprites.get(i)).getRotation(), ((AnimalSprite) sprites.get(i)).getDestRect().centerX(), ((AnimalSprite) sprites.get(i)).getDestRect().centerY());
            matrix.mapRect(mappedRect, ((AnimalSprite) sprites.get(i)).getDestRect());
            if (!mappedRect.intersects(bounds.left, bounds.top, bounds.right, bounds.bottom)) {
                sprites.remove(i);
                return true;
            }
        }
        return false;
    }

    /**
     * Removes at most one finished sprite per call.
     */
    public static boolean removeFinished(List sprites) {
        for (int i = 0; i < sprites.size(); i++) {
            if (((AnimalSprite) sprites.get(i)).isFinished()) {
                sprites.remove(i);
                return true;
            }
        }
        return false;
    }

    /**
     * Only a down touch counts; the first inactive sprite whose unrotated rect holds the point is
     * started and the search stops.
     */
    public static boolean startTappedSprite(List sprites, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            Iterator iterator = sprites.iterator();
            while (iterator.hasNext()) {
                AnimalSprite sprite = (AnimalSprite) iterator.next();
                if (!sprite.isActive()) {
                    if (sprite.getDestRect().contains(event.getX(), event.getY())) {
                        sprite.start(true);
                        return true;
                    }
                }
            }
        }
        return false;
    }
    
}
