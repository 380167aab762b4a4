/*
 * Normal-speed option: commits "0.04" as bgSecond, so a star's scale falls from 0.96 to 0.01 in
 * about 24 frames. It then shows a toast and triggers the one-time interstitial.
 */
package com.elrovik.live.wallpaper;

import android.view.View;
import android.widget.Toast;

class SpeedNormalListener implements View.OnClickListener {
    final WallpaperSettingActivity activity;

    SpeedNormalListener(WallpaperSettingActivity wallpaperSettingActivity) {
        activity = wallpaperSettingActivity;
    }

    public void onClick(View v) {
        activity.editor.putString("bgSecond", "0.04");
        activity.editor.commit();
        Toast.makeText(activity.getApplicationContext(),
                "Star speed is : normal", Toast.LENGTH_SHORT).show();
        if (activity.adPending) {
            activity.showInterstitial();
            activity.adPending = false;
        }
    }
}
