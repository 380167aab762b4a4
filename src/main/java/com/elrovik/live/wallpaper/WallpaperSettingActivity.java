/*
 * Settings screen for the wallpaper: three speed options and five background options, each a click
 * listener that writes to the preferences file the wallpaper service reads. It preloads an
 * interstitial ad and shows a banner when the network is available; otherwise the banner slot is
 * collapsed. The first option click shows the interstitial through showInterstitial, and
 * AdCloseListener loads another after it is closed.
 */
package com.elrovik.live.wallpaper;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrovik.creation.AnimalApp;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import jaltezo.catwalksinphone.catinphone.R;

public class WallpaperSettingActivity extends Activity {
    SharedPreferences prefs;
    SharedPreferences.Editor editor;
    private LinearLayout slowLayout;
    private LinearLayout normalLayout;
    private LinearLayout fastLayout;

    private TextView bgOneView;
    private TextView bgTwoView;
    private TextView bgThreeView;
    private TextView bgFourView;
    private TextView bgFiveView;

    private AdView adView;
    private InterstitialAd interstitialAd;

    /**
     * Cleared by the first option click, so at most one interstitial is attempted per activity
     * instance, even when that click only started a load.
     */
    boolean adPending = true;

    /**
     * Shows the ad if one is loaded; otherwise it starts a load, and nothing is shown for that
     * click.
     */
    final void showInterstitial() {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            loadInterstitial();
        }
    }

    /**
     * Requires interstitialAd to be non-null; it skips the request when an ad is already loaded,
     * so a ready ad is not replaced.
     */
    final void loadInterstitial() {
        if (!interstitialAd.isLoaded()) {
            AdRequest interstitialRequest = new AdRequest.Builder().tagForChildDirectedTreatment(true).build();
            interstitialAd.loadAd(interstitialRequest);

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.mact_setting_live_wallpaper);

        prefs = getApplicationContext().getSharedPreferences(LiveWallpaperServices.prefsName, MODE_PRIVATE);
        editor = prefs.edit();

        // The ad and its close listener must exist before loadInterstitial runs, because that
        // method dereferences interstitialAd without a null check.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstialAds));
        interstitialAd.setAdListener(new AdCloseListener(this));
        loadInterstitial();
        // Any exception during banner setup is caught and ignored, so the option buttons below are
        // still wired.
        try {
            if (AnimalApp.isNetworkAvailable(getApplicationContext())) {
                adView = (AdView) findViewById(R.id.mainLayout1);
                adView.setVisibility(View.VISIBLE);
                AdRequest adRequest = new AdRequest.Builder()
                        .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                        .tagForChildDirectedTreatment(true)
                        .build();
                adView.loadAd(adRequest);
            } else {
                adView = (AdView) findViewById(R.id.mainLayout1);
                // Setting the height to zero collapses the banner space when offline instead of
                // leaving an empty slot.
                adView.getLayoutParams().height = 0;
            }
        } catch (Exception e) {
        }
        slowLayout = (LinearLayout) findViewById(R.id.slow);
        normalLayout = (LinearLayout) findViewById(R.id.normal);
        fastLayout = (LinearLayout) findViewById(R.id.fast);
        bgOneView = (TextView) findViewById(R.id.txtBG1);
        bgTwoView = (TextView) findViewById(R.id.txtBG2);
        bgThreeView = (TextView) findViewById(R.id.txtBG3);
        bgFourView = (TextView) findViewById(R.id.txtBG4);
        bgFiveView = (TextView) findViewById(R.id.txtBG5);

        // Each listener keeps a reference to this activity and uses its editor and adPending.
        slowLayout.setOnClickListener(new SpeedSlowListener(this));
        normalLayout.setOnClickListener(new SpeedNormalListener(this));
        fastLayout.setOnClickListener(new SpeedFastListener(this));
        bgOneView.setOnClickListener(new WallpaperOption1Listener(this));
        bgTwoView.setOnClickListener(new WallpaperOption2Listener(this));
        bgThreeView.setOnClickListener(new WallpaperOption3Listener(this));
        bgFourView.setOnClickListener(new WallpaperOption4Listener(this));
        bgFiveView.setOnClickListener(new WallpaperOption5Listener(this));
    }

    @Override
    public void onDestroy() {
        // adView stays null if banner setup threw before it was assigned, hence the null checks in
        // these lifecycle methods.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }

    }
}
