package jaltezo.catwalksinphone.catinphone;

import android.view.View;

/**
 * Leaves the app from the exit screen.
 */
class ExitAds2ClickListener implements View.OnClickListener {
    final ExitActivity activity;

    ExitAds2ClickListener(ExitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finishAffinity();
    }
}
