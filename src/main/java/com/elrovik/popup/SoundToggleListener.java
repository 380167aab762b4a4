/*
 * Flips the "ghost_sound_boolean" preference and the sound button image. FlyAnimationView reads
 * this flag to decide on sound and vibration, and FliesToggleListener reads it to decide whether
 * to silence them.
 */
package com.elrovik.popup;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;
import android.view.View.OnClickListener;

import jaltezo.catwalksinphone.catinphone.R;

class SoundToggleListener implements OnClickListener
{
	final PopupSettingActivity activity;

	SoundToggleListener(PopupSettingActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		// The default is true, so a first click with nothing stored turns sound off.
		if (activity.getSharedPreferences("SharedPrefIntilize",
				Activity.MODE_PRIVATE).getBoolean("ghost_sound_boolean", true))
		{
			SharedPreferences.Editor editor = activity.getSharedPreferences(
					"SharedPrefIntilize", Activity.MODE_PRIVATE).edit();

			editor.putBoolean("ghost_sound_boolean", false);

			editor.commit();
			// The image is set here directly because the poller refreshes only the toggle button.
			activity.soundButton.setImageResource(R.drawable.background_sound_off);
		} else
		{
			SharedPreferences.Editor editor = activity.getSharedPreferences(
					"SharedPrefIntilize", Activity.MODE_PRIVATE).edit();

			editor.putBoolean("ghost_sound_boolean", true);

			editor.commit();
			activity.soundButton.setImageResource(R.drawable.background_sound_text);
		}
	}
}
