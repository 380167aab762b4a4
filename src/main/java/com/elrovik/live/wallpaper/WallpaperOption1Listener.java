/*
 * First background option: commits the drawable name big_livewallpaper_1 under bgFirst, which the
 * service resolves to a resource and decodes as the backdrop. It then shows a toast and triggers
 * the pending interstitial once.
 */
package com.elrovik.live.wallpaper;

import android.view.View;
import android.widget.Toast;

class WallpaperOption1Listener implements View.OnClickListener {
    final WallpaperSettingActivity activity;

    WallpaperOption1Listener(WallpaperSettingActivity wallpaperSettingActivity) {
        activity = wallpaperSettingActivity;
    }

    public void onClick(View v) {
        activity.editor.putString("bgFirst", "big_livewallpaper_1");
        activity.editor.commit();
        Toast.makeText(activity.getApplicationContext(),
                "Change successfully", Toast.LENGTH_SHORT).show();
        if (activity.adPending) {
            activity.showInterstitial();
            activity.adPending = false;
        }
    }
}
