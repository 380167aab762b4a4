package com.elrovik.running;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * Opens the delay picker screen of the cat in phone.
 */
class OpenRunTimeListener implements OnClickListener
{
	final ServiceStartStopActivity activity;

	OpenRunTimeListener(ServiceStartStopActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		// This screen is not finished, so Back from the delay picker returns here.
		activity.startActivity(new Intent(activity,
				RunnigTimeActivity.class));
	}
}
