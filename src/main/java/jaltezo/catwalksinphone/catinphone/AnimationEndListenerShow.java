/*
 * Removes the collapsed bar once the menu's slide-in animation has ended; the start and repeat
 * callbacks do nothing.
 */
package jaltezo.catwalksinphone.catinphone;

import android.view.View;
import android.view.animation.Animation;

/**
 * The menu has slid in: the collapsed bar goes.
 */
class AnimationEndListenerShow implements Animation.AnimationListener {
    final EraseActivity activity;

    AnimationEndListenerShow(EraseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Only the bar changes here; the menu row's visibility is left as it is.
        activity.upDownLayout.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
