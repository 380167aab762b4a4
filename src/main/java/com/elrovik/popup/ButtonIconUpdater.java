/*
 * Sets the settings screen's butterfly button to the stop image when the "showflies" preference is
 * true and to the start image otherwise, so each poll mirrors the stored flag.
 */
package com.elrovik.popup;

import android.app.Activity;

import jaltezo.catwalksinphone.catinphone.R;

class ButtonIconUpdater implements Runnable
{
	final FlyStatusPoller poller;

	ButtonIconUpdater(FlyStatusPoller poller) {
		this.poller = poller;
	}

	public void run()
	{
		if (poller.activity.getSharedPreferences("SharedPrefIntilize",
				Activity.MODE_PRIVATE).getBoolean("showflies", false))
		{
			poller.activity.butterflyButton.setImageResource(R.drawable.background_stop);
		} else
		{
			poller.activity.butterflyButton.setImageResource(R.drawable.background_start);
		}
	}
}
