/*
 * Serves as the main control screen: it loads a banner and an interstitial ad, and it wires
 * buttons that toggle the service, toggle sound and open the run-time screen. A background thread
 * running PollingRunnable keeps the start/stop icon in step until onDestroy clears polling. The
 * sound icon shows the stored "soundKey" value when the screen is created.
 */
package com.elrovik.running;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import jaltezo.catwalksinphone.catinphone.R;

public class ServiceStartStopActivity extends Activity {

	Intent serviceIntent;
	ImageView butterflyImage,soundButton,settingsButton;

	/**
	 * Created while the activity is constructed on the main thread, so it is bound to the main
	 * looper.
	 */
	Handler handler =new Handler();
	/**
	 * Written on the UI thread and read by the polling thread; volatile makes the write in
	 * onDestroy visible, so the thread stops.
	 */
	volatile boolean polling = true;

	private AdView bannerAd;
	private InterstitialAd interstitialAd;

	final void loadInterstitial() {
		// Load the ad unless one is already loaded.
		if (!interstitialAd.isLoaded()) {
			AdRequest adRequest = new AdRequest.Builder()
					.tagForChildDirectedTreatment(true)
					.build();
			interstitialAd.loadAd(adRequest);
		}
	}


    @Override
    protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mact_animal_in_phone);

		try {
			if (com.elrovik.creation.AnimalApp.isNetworkAvailable(getApplicationContext())) {
				bannerAd = (AdView) findViewById(R.id.mainLayout1);
				bannerAd.setVisibility(View.VISIBLE);
				AdRequest request = new AdRequest.Builder()
						.addTestDevice("YOUR_TEST_DEVICE_ID")
						.tagForChildDirectedTreatment(true)
						.build();

				bannerAd.loadAd(request);
			} else {
				bannerAd = (AdView) findViewById(R.id.mainLayout1);
				// Offline, the banner gets no request and zero height, so it takes no space.
				bannerAd.getLayoutParams().height = 0;
			}
		} catch (Exception e) {
		}

		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(this.getString(R.string.interstialAds));
		interstitialAd.setAdListener(new AdCloseListener(ServiceStartStopActivity.this));
		// The first interstitial is requested right after the listener is attached.
		loadInterstitial();

		butterflyImage = (ImageView) findViewById(R.id.butterfly);
		soundButton = (ImageView) findViewById(R.id.catSounds);

		// A background thread keeps the start/stop icon in step with the service flag until onDestroy
		// clears polling.
		new Thread(new PollingRunnable(this)).start();

		butterflyImage.setOnClickListener(new ToggleServiceClickListener(this));
		if (SharedPrefsHelper.getBoolean(getApplicationContext(),"soundKey")) {
			soundButton.setImageResource(R.drawable.btn_sound);
		}else {
			soundButton.setImageResource(R.drawable.btn_no_sound);
		}
		soundButton.setOnClickListener(new SoundToggleClickListener(this));
		settingsButton = (ImageView) findViewById(R.id.settings);
		settingsButton.setOnClickListener(new OpenRunTimeListener(this));
	}

	@Override
	public void onDestroy() {
		// Cleared before the ad is destroyed, so the polling thread stops updating this screen.
		polling = false;
		if (bannerAd != null) {
			bannerAd.destroy();
		}
		super.onDestroy();
	}

	@Override
	public void onPause() {
		if (bannerAd != null) {
			bannerAd.pause();
		}
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (bannerAd != null) {
			bannerAd.resume();
		}
	}
}
