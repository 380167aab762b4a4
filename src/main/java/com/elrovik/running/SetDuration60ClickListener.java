/*
 * Marks the 60-second choice: its layout gets selector_set_time3, the other three get
 * selector_set_time2, and selectedSeconds becomes 60 for SaveDurationListener to store.
 */
package com.elrovik.running;

import android.view.View;

import jaltezo.catwalksinphone.catinphone.R;

class SetDuration60ClickListener implements android.view.View.OnClickListener {
	final RunnigTimeActivity activity;

	SetDuration60ClickListener(RunnigTimeActivity runnigtimeactivity) {
		activity = runnigtimeactivity;
	}

	@Override
	public void onClick(View v1) {
		activity.setTime1MinLayout.setBackgroundResource(R.drawable.selector_set_time3);
		activity.setTime2Layout.setBackgroundResource(R.drawable.selector_set_time2);
		activity.setTime1Layout.setBackgroundResource(R.drawable.selector_set_time2);
		activity.setTimeOwnLayout.setBackgroundResource(R.drawable.selector_set_time2);

		activity.selectedSeconds = 60;
	}

}
