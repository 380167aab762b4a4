/*
 * Toggles the pop-up. The stored "showflies" flag decides whether this click stops Popup_Service
 * and silences the current show, or starts the service and closes the settings screen. The flag is
 * committed before the service call, so the icon poller picks up the new state.
 */
package com.elrovik.popup;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import jaltezo.catwalksinphone.catinphone.R;

class FliesToggleListener implements OnClickListener
{
	final PopupSettingActivity activity;

	FliesToggleListener(PopupSettingActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{

		if (activity.getSharedPreferences("SharedPrefIntilize",
				Activity.MODE_PRIVATE).getBoolean("showflies", false))
		{
			// if current status true then stop fly and clear sharedPref shared
			// preference
			SharedPreferences.Editor editor = activity.getSharedPreferences(
					"SharedPrefIntilize", Activity.MODE_PRIVATE).edit();

			editor.putBoolean("showflies", false);

			editor.commit();
			activity.stopService(new Intent(activity.getApplicationContext(),
					Popup_Service.class));

			activity.butterflyButton.setImageResource(R.drawable.background_start);
			// Sound and vibration are stopped only when the sound flag (default true) is on,
			// through the static player and vibrator that FlyAnimationView keeps.
			if (activity.getSharedPreferences("SharedPrefIntilize",
					Activity.MODE_PRIVATE).getBoolean("ghost_sound_boolean",
							true))
			{
				if (FlyAnimationView.mediaPlayer != null)
					FlyAnimationView.mediaPlayer.stop();
				if (FlyAnimationView.vibrator != null)
					FlyAnimationView.vibrator.cancel();

			}

		} else
		{
			// if current status false then check time and set fly.

			SharedPreferences.Editor editor = activity.getSharedPreferences(
					"SharedPrefIntilize", Activity.MODE_PRIVATE).edit();

			editor.putBoolean("showflies", true);

			editor.commit();
			activity.startService(new Intent(activity.getApplicationContext(),
					Popup_Service.class));

			activity.finish();
			// The toast reads back "duration" in seconds, with a default of 0, so a stored 10
			// reads "Show pop up cat after 10 second".
			Toast.makeText(
					activity.getApplicationContext(),
					"Show pop up cat after "
							+ activity.getSharedPreferences(
									"SharedPrefIntilize", Activity.MODE_PRIVATE)
									.getInt("duration", 0) + " second",
									Toast.LENGTH_SHORT).show();
		}
	}
}
