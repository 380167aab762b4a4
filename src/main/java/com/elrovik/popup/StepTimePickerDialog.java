/*
 * Time picker dialog that passes each minute change through roundMinute and writes the result back
 * to the picker.
 */
package com.elrovik.popup;

import android.app.TimePickerDialog;
import android.content.Context;
import android.widget.TimePicker;

/**
 * Extension of TimePickerDialog that rounds the chosen minute to a step.
 */
public class StepTimePickerDialog extends TimePickerDialog {

    private boolean updatingMinute = false;

    /**
     * Utility method for rounding minutes according to step limits
     */
    public static int roundMinute(int minutes) {
        // With a step of 1 every minute divides evenly, so the branch below is skipped and the
        // input returns unchanged, e.g. 37 gives 37.
        int step = 1;
        if(minutes % step != 0){
            int minFloor = minutes - minutes % step;
            int minCeil  = minFloor + (minutes == minFloor+1 ? 1 : 0);
            minutes = minCeil == 60 ? 0 : minCeil;
        }
        return minutes;
    }

    public StepTimePickerDialog(Context context, OnTimeSetListener listener, int hourOfDay, int minute, boolean is24HourView) {
        super(context, listener, hourOfDay, minute, is24HourView);
    }

    @Override
    public void onTimeChanged(TimePicker timePicker, int hourOfDay, int minute) {
    	
        super.onTimeChanged(timePicker, hourOfDay, minute);

        // prevent infinite recursion
        if( !this.updatingMinute ) {
            int roundMinute = roundMinute(minute);
            this.updatingMinute = true;
            // Writing the minute back triggers onTimeChanged again; the flag makes that nested
            // call skip rounding.
            timePicker.setCurrentMinute(roundMinute);
            this.updatingMinute = false;
        }
    }

}
