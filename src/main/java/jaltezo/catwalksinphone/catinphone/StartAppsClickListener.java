/*
 * Splash-screen button that starts MainActivity1 from the held SlashActivity, without finishing
 * the splash screen.
 */
package jaltezo.catwalksinphone.catinphone;

import android.content.Intent;
import android.view.View;

/**
 * Opens the main menu from the splash screen.
 */
class StartAppsClickListener implements View.OnClickListener {
    final SlashActivity activity;

    StartAppsClickListener(SlashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, MainActivity1.class));
    }
}
