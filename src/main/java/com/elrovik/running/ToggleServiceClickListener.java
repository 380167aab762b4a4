/*
 * Toggles the showflies_in_phone flag and the CatService it stands for. When set, it clears the
 * flag, sends the stop action and shows the start image. Otherwise it sets the flag and starts the
 * service with video and sound asset paths in the extras. It keeps that intent in serviceIntent
 * and toasts the saved delay.
 */
package com.elrovik.running;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import jaltezo.catwalksinphone.catinphone.R;

class ToggleServiceClickListener implements android.view.View.OnClickListener {
    final ServiceStartStopActivity activity;

    ToggleServiceClickListener(ServiceStartStopActivity serviceStartStopActivity) {
        activity = serviceStartStopActivity;
    }

    public void onClick(View v) {
        // The stored flag, not the service itself, decides which branch runs; an unset flag counts
        // as stopped.
        if (activity.getSharedPreferences("SharedPrefIntilize", Context.MODE_PRIVATE).getBoolean("showflies_in_phone", false)) {
            SharedPreferences preference = activity.getSharedPreferences("SharedPrefIntilize", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preference.edit();
            editor.putBoolean("showflies_in_phone", false);
            // The flag is committed before the service call, so UpdateIconRunnable, which reads
            // only the flag, shows the new state on its next run.
            editor.commit();
            Intent intent = new Intent(activity, CatService.class);
            intent.setAction("main.service.action.stop");
            activity.startService(intent);
            activity.butterflyImage.setImageResource(R.drawable.background_start);
        } else {
            SharedPreferences preference = activity.getSharedPreferences("SharedPrefIntilize", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preference.edit();
            editor.putBoolean("showflies_in_phone", true);
            editor.commit();
            // The intent is kept on the activity so other activity code can reach it after this
            // click.
            activity.serviceIntent = new Intent(activity, CatService.class);
            activity.serviceIntent.setAction("main.service.action.start");
            Bundle bundle = new Bundle();
            bundle.putString("nameVideoLandscape", "run_elements/animals/video/cat_running.mp4");
            bundle.putString("nameVideoPortrait", "run_elements/animals/video/cat_running.mp4");
            bundle.putString("sound", "run_elements/animals/sound/cat_sound.mp3");
            activity.serviceIntent.putExtras(bundle);
            activity.startService(activity.serviceIntent);
            // The delay is stored in milliseconds and shown in seconds; with no saved duration it
            // reads 0.
            Toast.makeText(activity.getApplicationContext(), 
					"Show after :  "+activity.getSharedPreferences("SharedPrefIntilize", Context.MODE_PRIVATE).getInt("duration_animal_run", 0)/1000 +" second", Toast.LENGTH_SHORT).show();
        }
    }

}
