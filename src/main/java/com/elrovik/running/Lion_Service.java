/*
 * Lion variant of the overlay service, playing one portrait clip in an AlphaMovieView without
 * chaining clips. onCreate finds the view and installs the same six sound delays as the cat
 * service. An intent with extras sets the clip and loads the sound before the base class handles
 * the action. An intent without extras, or a null one, removes the notification and stops the
 * service. onDestroy calls stopAnimation so the overlay window is removed along with the service.
 */
package com.elrovik.running;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.view.Gravity;
import android.view.WindowManager;

import com.alphamovie.lib.AlphaMovieView;

import java.util.ArrayList;

import jaltezo.catwalksinphone.catinphone.R;

public class Lion_Service extends BaseAnimalService {

	private AlphaMovieView videoView;
	

	@Override
    public IBinder onBind(Intent intent) {
         return null;
    }
    
    
	int duration;
	 Handler handler2=new Handler();

	@Override
	@SuppressLint("NewApi")
	public void stopAnimation(){
		videoView.b();
		if (videoView.getWindowToken() != null) {
			windowManager.removeView(overlay);
		}
		stopForeground(true);
	}

	public void setDelays(ArrayList delays) {
		this.delays=delays;
		active=true;
		nextSoundAt=0;
	}
	@Override
	public void showOverlay() {
		int layoutFlag;

		layoutFlag = Build.VERSION.SDK_INT < Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_SYSTEM_OVERLAY : WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
		
		WindowManager.LayoutParams param = new WindowManager.LayoutParams(
				WindowManager.LayoutParams.MATCH_PARENT,
				WindowManager.LayoutParams.MATCH_PARENT,
				0,
				0,
				layoutFlag,
				WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
				PixelFormat.TRANSLUCENT
		);
		param.gravity = Gravity.TOP|Gravity.LEFT;
		param.x = 0;
		param.y = 0;
		windowManager.addView(overlay, param);
		videoView.a();
	}
    
	@Override
	public void onCreate() {
		super.onCreate();
	    videoView = (AlphaMovieView) overlay.findViewById(R.id.viewAnimal);
	    ArrayList<Integer> delays = new ArrayList<Integer>();
		delays.add(20000);
		delays.add(10000);
		delays.add(10000);
		delays.add(25000);
		delays.add(15000);
		delays.add(5000);
		setDelays(delays);
	}
	
    String landscapeVideo,portraitVideo,sound;

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public void onDestroy() {
		// Removing the overlay here keeps the full-screen window from outliving the service.
		stopAnimation();
		super.onDestroy();
	}


	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if(intent !=null&& intent.getExtras()!=null)
		{
			landscapeVideo 			= intent.getExtras().getString("nameVideoLandscape");
			portraitVideo 			= intent.getExtras().getString("nameVideoPortrait");
			sound 					= intent.getExtras().getString("sound");
			duration	            = getSharedPreferences("SharedPrefIntilize", Context.MODE_PRIVATE).getInt("duration_animal_run", 0);
			// The clip is set once per intent with extras, and showOverlay starts it.
			videoView.setVideoFromAssets(portraitVideo);
			loadSound(sound);
		}
		else {
			// Any intent without extras, and a null intent, shuts the service down.
			stopForeground(true);
			stopSelf();
			handler2.removeMessages(0);
		}
		// A null intent returns START_STICKY directly, without passing through the base start/stop
		// handling.
		return intent != null ? super.onStartCommand(intent, flags, startId) : START_STICKY;
	}
	
}
