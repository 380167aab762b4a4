/*
 * Converts the picked time to seconds, e.g. 1:30 becomes 5400, and makes it the selected duration.
 */
package com.elrovik.running;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
	final RunnigTimeActivity activity;

	TimeSetListener(RunnigTimeActivity runnigtimeactivity) {
		activity = runnigtimeactivity;
	}

	@Override
	public void onTimeSet(TimePicker timepicker, int hourOfDay, int minute) {
		activity.pickedSeconds = hourOfDay * 60 * 60 + minute * 60;
		activity.selectedSeconds = activity.pickedSeconds;
	}

}
