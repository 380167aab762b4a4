/*
 * Settings screen for the pop-up: it shows a banner ad when the network is available, sets the
 * sound icon from the stored flag, and wires the toggle, time-setting and sound buttons to their
 * listeners. A background FlyStatusPoller thread posts an icon refresh to the main-thread handler
 * about every 10 ms, so the toggle icon follows "showflies" even when the animation clears it.
 * onDestroy ends that thread through the destroyed flag.
 */
package com.elrovik.popup;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;

import com.elrovik.creation.AnimalApp;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import jaltezo.catwalksinphone.catinphone.R;

public class PopupSettingActivity extends Activity {

	ImageView butterflyButton;
	private ImageView settingsButton;
	ImageView soundButton;
	private AdView adView;

	/**
	 * Created while the activity is constructed on the main thread, so posted icon updates run
	 * there.
	 */
	Handler handler = new Handler();
	/**
	 * Volatile because the main thread writes it and the poller thread reads it in its loop
	 * condition.
	 */
	volatile boolean destroyed = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.mact_animal_pop_up);

		// Any failure in ad setup is swallowed, so the rest of the screen still gets wired.
		try
		{
			if (AnimalApp
					.isNetworkAvailable(getApplicationContext()))
			{
				adView = (AdView) this
						.findViewById(R.id.mainLayout1);
				adView.setVisibility(View.VISIBLE);

				// Create an ad request.
				AdRequest adRequest = new AdRequest.Builder()

						.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
						.tagForChildDirectedTreatment(true).build();
				// Start loading the ad in the background.
				adView.loadAd(adRequest);
			} else
			{
				adView = (AdView) this.findViewById(R.id.mainLayout1);
				LayoutParams mParams = adView
						.getLayoutParams();
				// Without a network the ad view is kept but given zero height.
				mParams.height = 0;
			}
		} catch (Exception e)
		{

		}


		butterflyButton = (ImageView) findViewById(R.id.butterfly);
		settingsButton = (ImageView) findViewById(R.id.settings);
		soundButton = (ImageView) findViewById(R.id.ghost_sound_on_off);
		// The poller thread keeps a reference to this activity and loops until onDestroy sets
		// destroyed.
		new Thread(new FlyStatusPoller(PopupSettingActivity.this)).start();

		SharedPreferences shared = this.getSharedPreferences(
				"SharedPrefIntilize", Activity.MODE_PRIVATE);
		boolean soundAllow = shared.getBoolean("ghost_sound_boolean", true);
		if (soundAllow)
		{
			soundButton.setImageResource(R.drawable.background_sound_text);
		} else if (!soundAllow)
		{
			soundButton.setImageResource(R.drawable.background_sound_off);
		}

		// if current status true then stop fly and clear sharedPref
		// if current status false then check time and set fly.
		butterflyButton.setOnClickListener(new FliesToggleListener(PopupSettingActivity.this));

		// ------------------open time setting activity --------------
		settingsButton.setOnClickListener(new OpenTimeListener(PopupSettingActivity.this));

		// ---------------------- set background sound ------------------
		soundButton.setOnClickListener(new SoundToggleListener(PopupSettingActivity.this));
	}

	@Override
	public void onDestroy()
	{
		// Set first so the poller loop ends on its next check.
		destroyed = true;
		if (adView != null)
		{
			adView.destroy();
		}
		super.onDestroy();
	}

	@Override
	public void onPause()
	{
		if (adView != null)
		{
			adView.pause();
		}
		super.onPause();
	}

	@Override
	public void onResume()
	{
		super.onResume();
		if (adView != null)
		{
			adView.resume();
		}
	}
}
