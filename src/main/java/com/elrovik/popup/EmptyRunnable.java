/*
 * Runnable whose run does nothing; it only keeps the service reference.
 */
package com.elrovik.popup;

class EmptyRunnable implements Runnable
{
	final Popup_Service service;

	EmptyRunnable(Popup_Service service)
	{
		this.service = service;
	}

	public void run()
	{

	}
}
