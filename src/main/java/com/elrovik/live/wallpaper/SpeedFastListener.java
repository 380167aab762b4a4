/*
 * Fast-speed option: commits "0.06" as bgSecond, the per-frame scale step the wallpaper service
 * reads. It then shows a toast and, on the activity's first option click, triggers the
 * interstitial and clears adPending.
 */
package com.elrovik.live.wallpaper;

import android.view.View;
import android.widget.Toast;

class SpeedFastListener implements View.OnClickListener {
    final WallpaperSettingActivity activity;

    SpeedFastListener(WallpaperSettingActivity wallpaperSettingActivity) {
        activity = wallpaperSettingActivity;
    }

    public void onClick(View v) {
        activity.editor.putString("bgSecond", "0.06");
        activity.editor.commit();
        Toast.makeText(activity.getApplicationContext(),
                "Star speed is : fast", Toast.LENGTH_SHORT).show();
        if (activity.adPending) {
            activity.showInterstitial();
            activity.adPending = false;
        }
    }
}
