/*
 * Delayed task that Popup_Service posts; running it shows the overlay.
 */
package com.elrovik.popup;

class StartAnimationRunnable implements Runnable
{
	final Popup_Service service;

	StartAnimationRunnable(Popup_Service service)
	{
		this.service = service;
	}

	public void run()
	{
		service.showOverlay();
	}
}
