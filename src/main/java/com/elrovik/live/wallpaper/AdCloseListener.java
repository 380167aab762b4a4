/*
 * Ad listener that asks the settings activity to load the next interstitial each time one is
 * closed.
 */
package com.elrovik.live.wallpaper;

import com.google.android.gms.ads.AdListener;

class AdCloseListener extends AdListener {
    final WallpaperSettingActivity activity;

    AdCloseListener(WallpaperSettingActivity wallpaperSettingActivity) {
        activity = wallpaperSettingActivity;
    }

    public void onAdClosed() {
        activity.loadInterstitial();
    }
}
