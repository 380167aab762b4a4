/*
 * Runs when the menu's scale-out animation ends, swapping the buttons row for the collapsed bar;
 * the start and repeat callbacks do nothing.
 */
package jaltezo.catwalksinphone.catinphone;

import android.view.View;
import android.view.animation.Animation;

/**
 * The menu has scaled out: it goes and the collapsed bar shows.
 */
class AnimationEndListenerHide implements Animation.AnimationListener {
    final EraseActivity activity;

    AnimationEndListenerHide(EraseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // GONE also frees the row's layout space, so the bar takes its place.
        activity.upButtonsLayout.setVisibility(View.GONE);
        activity.upDownLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
