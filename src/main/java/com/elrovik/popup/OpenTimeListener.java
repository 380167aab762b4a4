package com.elrovik.popup;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * Opens the delay picker screen on top of the settings popup.
 */
class OpenTimeListener implements OnClickListener
{
	final PopupSettingActivity activity;

	OpenTimeListener(PopupSettingActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.startActivity(new Intent(activity,
				PopupTimeActivity.class));
	}
}
