/*
 * Turns the picked time into a delay in seconds for the time screen.
 */
package com.elrovik.popup;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

class TimeSetListener implements TimePickerDialog.OnTimeSetListener{

	final PopupTimeActivity activity;
	TimeSetListener(PopupTimeActivity popupTimeActivity) {
		this.activity = popupTimeActivity;
	}

	@Override
	public void onTimeSet(TimePicker view, int hourOfDay, int minute) {

		// Reads hours and minutes as a duration: 1:30 gives 3600 + 1800 = 5400 seconds.
		activity.pickedSeconds = hourOfDay*60*60 + minute*60;
		activity.selectedSeconds = activity.pickedSeconds;
	}
}
