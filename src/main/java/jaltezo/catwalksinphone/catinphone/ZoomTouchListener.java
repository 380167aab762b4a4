package jaltezo.catwalksinphone.catinphone;

import com.elrovik.frame.TransformTouchListener;

/**
 * Pinch zooms and one-finger drags the erase screen's image layout, without rotation, so the
 * layout's scale is all that EraseActivity reads back.
 */
class ZoomTouchListener extends TransformTouchListener {
    static String desKey;

    ZoomTouchListener() {
        super(null);
        // This is set after super returns, so it overrides whatever the base constructor chose.
        rotationEnabled = false;
    }
}
