/*
 * Sets the activity's butterfly image from the stored showflies_in_phone flag: the stop image when
 * set, the start image otherwise, so the image tracks the flag.
 */
package com.elrovik.running;

import android.content.Context;

import jaltezo.catwalksinphone.catinphone.R;

class UpdateIconRunnable implements Runnable {
    final PollingRunnable poller;

    UpdateIconRunnable(PollingRunnable pollingrunnable) {
        poller = pollingrunnable;
    }

    public void run() {
        if (poller.activity.getSharedPreferences("SharedPrefIntilize", Context.MODE_PRIVATE).getBoolean("showflies_in_phone", false)) {
            poller.activity.butterflyImage.setImageResource(R.drawable.background_stop);
        } else {
            poller.activity.butterflyImage.setImageResource(R.drawable.background_start);
        }
    }
}
