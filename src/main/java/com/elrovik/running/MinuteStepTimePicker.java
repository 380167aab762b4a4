package com.elrovik.running;

import android.app.TimePickerDialog;
import android.content.Context;
import android.widget.TimePicker;

/**
 * Subclass of TimePickerDialog that keeps the selected minute on a step of
 * one minute.
 */
public class MinuteStepTimePicker extends TimePickerDialog
{
// member vars
private boolean adjusting = false;

// constructor
public MinuteStepTimePicker(Context context, OnTimeSetListener callBack, int hourOfDay, int minute,
        boolean is24HourView)
    {
    super(context, callBack, hourOfDay, minute, is24HourView);
    }






// round off to a step size of 1
public static int roundToMinute(int minute)
    {
    // Any int % 1 is 0, so this block never runs and the minute comes back unchanged.
    if (minute % 1 != 0)
        {
        int rounded = minute - minute % 1;
        minute = rounded + ((minute == rounded + 1) ? 1 : 0);

        if (minute == 60)
            minute = 0;
        }

    return minute;
    }





// override onTimeChanged() to keep the minute on the step size
@Override
public void onTimeChanged(TimePicker timePicker, int hourOfDay, int minute)
    {
    
     super.onTimeChanged(timePicker, hourOfDay, minute);

    // The flag stops setCurrentMinute from re-entering this callback and recursing.
    if (!adjusting)
        {
        int roundedMinute = roundToMinute(minute);

        adjusting = true;
        timePicker.setCurrentMinute(roundedMinute);
        adjusting = false;
        }
    }
}
