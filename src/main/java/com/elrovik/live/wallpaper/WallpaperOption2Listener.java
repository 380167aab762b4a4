/*
 * Second background option: commits big_livewallpaper_2 under bgFirst, which the service's
 * preference listener resolves and decodes as the new backdrop. It then shows a toast and, if
 * adPending is still set, triggers the one-time interstitial.
 */
package com.elrovik.live.wallpaper;

import android.view.View;
import android.widget.Toast;

class WallpaperOption2Listener implements View.OnClickListener {
    final WallpaperSettingActivity activity;

    WallpaperOption2Listener(WallpaperSettingActivity wallpaperSettingActivity) {
        activity = wallpaperSettingActivity;
    }

    public void onClick(View v) {
        activity.editor.putString("bgFirst", "big_livewallpaper_2");
        activity.editor.commit();
        Toast.makeText(activity.getApplicationContext(),
                "Change successfully", Toast.LENGTH_SHORT).show();
        if (activity.adPending) {
            activity.showInterstitial();
            activity.adPending = false;
        }
    }
}
