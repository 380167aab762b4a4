/*
 * Click handler for the custom-time row: it highlights that row, resets the three preset rows, and
 * opens a 24-hour picker whose result goes to the activity's shared time-set listener.
 */
package com.elrovik.popup;

import android.view.View;
import android.view.View.OnClickListener;

import java.util.Calendar;

import jaltezo.catwalksinphone.catinphone.R;

class CustomTimeListener implements OnClickListener
{
	final PopupTimeActivity activity;

	CustomTimeListener(PopupTimeActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.customLayout.setBackgroundResource(R.drawable.selector_set_time3);
		activity.option10Layout.setBackgroundResource(R.drawable.selector_set_time2);
		activity.option60Layout.setBackgroundResource(R.drawable.selector_set_time2);
		activity.option5Layout.setBackgroundResource(R.drawable.selector_set_time2);
		// The picker starts at the current hour and the next minute, and only the minute wraps, so
		// at 14:37 it opens at 14:38 and at 14:59 it opens at 14:00.
		StepTimePickerDialog timePickerDialog = new StepTimePickerDialog(
				activity, activity.timeSetListener,
				Calendar.getInstance().get(Calendar.HOUR_OF_DAY),
				StepTimePickerDialog.roundMinute((Calendar
						.getInstance().get(Calendar.MINUTE) + 1) % 60), true);
		timePickerDialog.setTitle("Set hours and minutes");
		timePickerDialog.show();
	}
}
