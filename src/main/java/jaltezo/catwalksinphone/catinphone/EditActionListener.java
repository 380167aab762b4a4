package jaltezo.catwalksinphone.catinphone;

import android.view.View;

/**
 * When a lasso closes (value 3), hides the offset bar and pulses the two cut buttons.
 */
class EditActionListener implements IntCallback {
    final EraseActivity activity;

    EditActionListener(EraseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValue(int value) {
        // Any value other than 3 is ignored.
        if (value == 3) {
            activity.offsetLayout.setVisibility(View.GONE);
            // One animation object drives both buttons, so they pulse together.
            activity.cutInsideLayout.startAnimation(activity.upperScaleAnimation);
            activity.cutOutsideLayout.startAnimation(activity.upperScaleAnimation);
        }
    }
}
