package com.elrovik.popup;

/**
 * Polls every 10 ms and posts an icon refresh to the activity's main-thread handler, until the
 * activity is destroyed.
 */
class FlyStatusPoller implements Runnable
{
	final PopupSettingActivity activity;

	FlyStatusPoller(PopupSettingActivity activity)
	{
		this.activity = activity;
	}

	public void run()
	{
		while (!activity.destroyed)
		{
			try
			{
				Thread.sleep(10);
				activity.handler.post(new ButtonIconUpdater(this));
			} catch (Exception e)
			{
			}
		}
	}
}
