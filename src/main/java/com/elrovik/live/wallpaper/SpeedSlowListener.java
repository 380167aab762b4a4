/*
 * Slow-speed option: commits "0.02" as bgSecond, the same value the service and engine use as
 * their default. It shows a toast and, if adPending is still set, shows or loads the interstitial
 * and then clears the flag.
 */
package com.elrovik.live.wallpaper;

import android.view.View;
import android.widget.Toast;

class SpeedSlowListener implements View.OnClickListener {
    final WallpaperSettingActivity activity;

    SpeedSlowListener(WallpaperSettingActivity wallpaperSettingActivity) {
        activity = wallpaperSettingActivity;
    }

    public void onClick(View v) {
        activity.editor.putString("bgSecond", "0.02");
        activity.editor.commit();
        Toast.makeText(activity.getApplicationContext(),
                "Star speed is : slow", Toast.LENGTH_SHORT).show();
        if (activity.adPending) {
            activity.showInterstitial();
            activity.adPending = false;
        }
    }
}
