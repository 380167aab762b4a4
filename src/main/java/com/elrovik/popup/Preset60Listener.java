/*
 * Click handler for the 60-second row: it marks the row selected, unmarks the 5, 10 and custom
 * rows, and stores the value in selectedSeconds.
 */
package com.elrovik.popup;

import android.view.View;
import android.view.View.OnClickListener;

import jaltezo.catwalksinphone.catinphone.R;

class Preset60Listener implements OnClickListener
{
	final PopupTimeActivity activity;

	Preset60Listener(PopupTimeActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.option60Layout.setBackgroundResource(R.drawable.selector_set_time3);
		activity.option10Layout.setBackgroundResource(R.drawable.selector_set_time2);
		activity.option5Layout.setBackgroundResource(R.drawable.selector_set_time2);
		activity.customLayout.setBackgroundResource(R.drawable.selector_set_time2);
		// Sixty seconds overwrites the previous selection and is the value a later save persists.
		activity.selectedSeconds = 60;
	}
}
