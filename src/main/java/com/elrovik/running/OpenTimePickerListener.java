/*
 * Highlights the own-time option and resets the other three layouts, then opens a 24-hour
 * MinuteStepTimePicker whose result goes to the activity's timeSetListener.
 */
package com.elrovik.running;

import android.view.View;

import java.util.Calendar;

import jaltezo.catwalksinphone.catinphone.R;

class OpenTimePickerListener implements android.view.View.OnClickListener {
	final RunnigTimeActivity activity;

	OpenTimePickerListener(RunnigTimeActivity runnigtimeactivity) {
		activity = runnigtimeactivity;
	}

	@Override
	public void onClick(View v) {
		activity.setTimeOwnLayout.setBackgroundResource(R.drawable.selector_set_time3);
		activity.setTime2Layout.setBackgroundResource(R.drawable.selector_set_time2);
		activity.setTime1MinLayout.setBackgroundResource(R.drawable.selector_set_time2);
		activity.setTime1Layout.setBackgroundResource(R.drawable.selector_set_time2);
		// The preset minute is the next one, wrapped by % 60; the hour is not advanced, so at
		// 10:59 the picker opens at 10:00.
		MinuteStepTimePicker minutestep = new MinuteStepTimePicker(activity, activity.timeSetListener, Calendar
				.getInstance().get(Calendar.HOUR_OF_DAY), MinuteStepTimePicker.roundToMinute((Calendar
				.getInstance().get(Calendar.MINUTE)+1) % 60), true);

		minutestep.setTitle("Set hours and minutes");
		minutestep.show();
	}

}
