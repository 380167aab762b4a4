/*
 * Stores the selected duration in milliseconds and closes the activity, doing nothing while
 * selectedSeconds is 0.
 */
package com.elrovik.running;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

class SaveDurationListener implements android.view.View.OnClickListener {
	final RunnigTimeActivity activity;

	SaveDurationListener(RunnigTimeActivity runnigtimeactivity) {
		activity = runnigtimeactivity;
	}

	@SuppressLint("CommitPrefEdits")
	@Override
	public void onClick(View v) {
		if (activity.selectedSeconds != 0){

			final SharedPreferences preference = activity.getSharedPreferences("SharedPrefIntilize", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = preference.edit();
			// Example: 60 s is stored as 60000; the largest picked time, 23:59, gives 86340000,
			// which fits in an int.
			editor.putInt("duration_animal_run", activity.selectedSeconds*1000);
			editor.commit();
			// commit has already written synchronously, so this read-back divides the stored value
			// by 1000 to show seconds.
			Toast.makeText(activity.getApplicationContext(), 
					"Time :  "+activity.getSharedPreferences("SharedPrefIntilize", Context.MODE_PRIVATE).getInt("duration_animal_run", 0)/1000 +" second", Toast.LENGTH_SHORT).show();
			activity.finish();
		}

	}

}
