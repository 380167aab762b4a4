/*
 * Save button handler: it writes the chosen delay to the "duration" preference, confirms it with a
 * toast and closes the time screen.
 */
package com.elrovik.popup;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

class SaveTimeListener implements OnClickListener
{
	final PopupTimeActivity activity;

	SaveTimeListener(PopupTimeActivity activity)
	{
		this.activity = activity;
	}

	@SuppressLint("CommitPrefEdits")
	@Override
	public void onClick(View v)
	{
		// Zero means nothing was chosen, so the click is ignored and the screen stays open.
		if (activity.selectedSeconds != 0)
		{
			SharedPreferences.Editor editor = activity.getSharedPreferences(
					"SharedPrefIntilize", Activity.MODE_PRIVATE).edit();
			editor.putInt("duration", activity.selectedSeconds);

			// commit writes synchronously, so the toast's read-back shows the new value, e.g.
			// "Time :  60 second".
			editor.commit();
			Toast.makeText(activity.getApplicationContext(),
					"Time :  " + activity.getSharedPreferences(
							"SharedPrefIntilize", Activity.MODE_PRIVATE)
							.getInt("duration", 0) + " second",
							Toast.LENGTH_SHORT).show();
			activity.finish();

		}
	}
}
