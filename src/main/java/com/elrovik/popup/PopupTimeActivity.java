/*
 * Screen for choosing the delay before the pop-up appears: three preset rows for 5, 10 and 60
 * seconds, and a custom row that opens a time picker. Each row's listener highlights its row and
 * writes selectedSeconds. The save button stores that value as "duration" and closes the screen.
 * The ad banner is handled as on the settings screen, except that the view is also hidden when
 * offline.
 */
package com.elrovik.popup;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrovik.creation.AnimalApp;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import jaltezo.catwalksinphone.catinphone.R;

public class PopupTimeActivity extends Activity {

	/**
	 * Stays 0 until a row or the picker sets it; SaveTimeListener ignores clicks while it is 0.
	 */
	int selectedSeconds;
	LinearLayout option5Layout;
	LinearLayout option10Layout, option60Layout, customLayout;
	/**
	 * Set by TimeSetListener from the picker and copied into selectedSeconds.
	 */
	int pickedSeconds;
	private AdView adView;
	private TextView saveButton;

	/**
	 * A single instance, built with the activity and passed to each picker that CustomTimeListener
	 * opens.
	 */
	TimePickerDialog.OnTimeSetListener timeSetListener = new TimeSetListener(PopupTimeActivity.this);
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.mact_animal_pop_up_time);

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
				adView.setVisibility(View.GONE);
				LayoutParams mParams = adView
						.getLayoutParams();
				mParams.height = 0;
			}
		} catch (Exception e)
		{

		}



		// Row ids map as follows: setTime1 to 5 s, setTime2 to 10 s, setTime1min to 60 s, and
		// setTimeOwn to the picker.
		option5Layout = (LinearLayout) findViewById(R.id.setTime1);
		option10Layout = (LinearLayout) findViewById(R.id.setTime2);
		option60Layout = (LinearLayout) findViewById(R.id.setTime1min);
		customLayout = (LinearLayout) findViewById(R.id.setTimeOwn);
		saveButton = (TextView) findViewById(R.id.textViewSaveTime);
		option5Layout.setOnClickListener(new Preset5Listener(PopupTimeActivity.this));
		option10Layout.setOnClickListener(new Preset10Listener(PopupTimeActivity.this));
		option60Layout.setOnClickListener(new Preset60Listener(PopupTimeActivity.this));
		customLayout.setOnClickListener(new CustomTimeListener(PopupTimeActivity.this));
		saveButton.setOnClickListener(new SaveTimeListener(PopupTimeActivity.this));

	}

	@Override
	public void onDestroy()
	{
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
	protected void onResume() {
		super.onResume();
		if (adView != null)
		{
			adView.resume();
		}
	}
}
