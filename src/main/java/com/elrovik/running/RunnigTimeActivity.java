/*
 * Shows the screen where the user sets how long before the animal appears. A banner ad loads when
 * the network is available and is collapsed otherwise. Three preset layouts, a custom-time layout
 * and a save text each get a listener object that holds this activity. The activity's pause,
 * resume and destroy are forwarded to the banner.
 */
package com.elrovik.running;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrovik.creation.AnimalApp;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import jaltezo.catwalksinphone.catinphone.R;

public class RunnigTimeActivity extends Activity{
	private TextView headerText,saveTimeText;

    LinearLayout	setTime1Layout;
	LinearLayout    setTime2Layout;
	LinearLayout    setTimeOwnLayout;
	LinearLayout	setTime1MinLayout;
	private AdView 	adView;
    int selectedSeconds;
	int pickedSeconds;
	 @SuppressLint("NewApi")
	@Override
	    protected void onCreate(Bundle savedInstanceState) {
		    super.onCreate(savedInstanceState);
			setContentView(R.layout.mact_animal_pop_up_time);
			// Any exception in the ad setup is swallowed, so the buttons below are still wired.
			try {
				if(AnimalApp.isNetworkAvailable(getApplicationContext()))
				{
					adView    = (AdView) findViewById(R.id.mainLayout1); 
					adView.setVisibility(View.VISIBLE);
					AdRequest request = new AdRequest.Builder()
							.addTestDevice("YOUR_TEST_DEVICE_ID")
							.tagForChildDirectedTreatment(true)
							.build();

					adView.loadAd(request);
				}
				else {
					adView    = (AdView) findViewById(R.id.mainLayout1); 
					adView.setVisibility(View.GONE);
					// Zero height removes the hidden banner's space from the layout as well as its
					// visibility.
					adView.getLayoutParams().height=0;
				}
			} catch (Exception e) {
			}
			
			headerText = (TextView)findViewById(R.id.txtHeaders);
			setTime1Layout = (LinearLayout)findViewById(R.id.setTime1);
			setTime2Layout = (LinearLayout)findViewById(R.id.setTime2);
			setTime1MinLayout = (LinearLayout)findViewById(R.id.setTime1min);
			setTimeOwnLayout = (LinearLayout)findViewById(R.id.setTimeOwn);
			saveTimeText = (TextView)findViewById(R.id.textViewSaveTime);

			headerText.setText("Set Time");

			setTime1Layout.setOnClickListener(new SetDuration5ClickListener(this));
			setTime2Layout.setOnClickListener(new SetDuration10ClickListener(this));
			setTime1MinLayout.setOnClickListener(new SetDuration60ClickListener(this));
			setTimeOwnLayout.setOnClickListener(new OpenTimePickerListener(this));

			saveTimeText.setOnClickListener(new SaveDurationListener(this));

		}
        
        /**
         * One time-set listener per activity instance, holding a reference to this activity.
         */
        TimePickerDialog.OnTimeSetListener timeSetListener = new TimeSetListener(this);


    @Override
    public void onDestroy() {
    	// adView stays null if the ad setup threw before assignment, so each lifecycle call checks
    	// it.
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
    protected void onResume() {
        super.onResume();
        if (adView != null) {
         	adView.resume();
        }
    }
}
