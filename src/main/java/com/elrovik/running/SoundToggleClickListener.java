/*
 * Flips the soundKey flag in preferences and sets the sound button image to match the new state.
 */
package com.elrovik.running;

import android.view.View;

import jaltezo.catwalksinphone.catinphone.R;

class SoundToggleClickListener implements android.view.View.OnClickListener {
    final ServiceStartStopActivity activity;

    SoundToggleClickListener(ServiceStartStopActivity serviceStartStopActivity) {
        activity = serviceStartStopActivity;
    }

    public void onClick(View view) {
        // An unset key reads as false, so the first click turns sound on and shows btn_sound.
        if(SharedPrefsHelper.getBoolean(activity.getApplicationContext(),"soundKey")){
            SharedPrefsHelper.putBoolean(activity.getApplicationContext(), false, "soundKey");
            activity.soundButton.setImageResource(R.drawable.btn_no_sound);
        }else{
            SharedPrefsHelper.putBoolean(activity.getApplicationContext(), true,  "soundKey");
            activity.soundButton.setImageResource(R.drawable.btn_sound);
        }
    }
}
