/*
 * Click handler that writes "big_livewallpaper_3" under "bgFirst" through the activity's editor
 * and commits it, then shows a toast. If adPending is set, it shows the interstitial once and
 * clears the flag.
 */
package com.elrovik.live.wallpaper;

import android.view.View;
import android.widget.Toast;

class WallpaperOption3Listener implements View.OnClickListener {
    final WallpaperSettingActivity activity;

    WallpaperOption3Listener(WallpaperSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.editor.putString("bgFirst", "big_livewallpaper_3");
        activity.editor.commit();
        Toast.makeText(activity.getApplicationContext(), "Change successfully", Toast.LENGTH_SHORT).show();
        if (activity.adPending) {
            activity.showInterstitial();
            activity.adPending = false;
        }
    }
}
