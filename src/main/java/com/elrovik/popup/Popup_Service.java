/*
 * Unbound service that shows the pop-up after the stored delay. onCreate converts "duration" from
 * seconds to milliseconds and posts a task that calls showOverlay, which adds a full-screen
 * FlyAnimationView to the window manager as a system overlay. onDestroy cancels a pending show
 * and, if the view was added, stops its animation and removes it.
 */
package com.elrovik.popup;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.IBinder;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class Popup_Service extends Service implements View.OnClickListener {

	// declaring objects
	ImageView flyImage;
	private boolean running = false;
	boolean showing = false;
	int selectedPosition = -1, lastPosition = -1;
	WindowManager.LayoutParams windowParams;
	private LinearLayout overlayLayout;
	private WindowManager windowManager; 
	/**
	 * Created with the service on the main thread, so the delayed show runs there.
	 */
	private Handler handler = new Handler();
	float posX = 0, posY = 0;
	float startX = 0, startY = 0;
	private boolean stopped = false;
	private FlyAnimationView animationView;
	int[] durationOptions = new int[] {0, 5, 10, 20, 30, 40, 50, 60, 120, 300 };
	int durationIndex = 0;
	
	
	@Override
	public IBinder onBind(Intent intent) {
		return null;

	}

	@Override
	public void onClick(View v) {}

	@SuppressLint({ "NewApi", "HandlerLeak" })
	@Override
	public void onCreate() {

		
		// show the overlay after the saved delay
		SharedPreferences shared = this.getSharedPreferences(
				"SharedPrefIntilize", Activity.MODE_PRIVATE);
		// Converts seconds to milliseconds: a stored 10 gives 10000, and the default 0 runs the
		// show on the handler's next pass.
		int duration = shared.getInt("duration", 0) * 1000;

		handler.postDelayed(showOverlayTask, duration);

	}
	
	@Override
	public void onDestroy() {
		// Stopping before the delay ends removes the pending show, so no overlay appears.
		handler.removeCallbacks(showOverlayTask);
		// Set only by showOverlay, so it is null if the delay never elapsed.
		if(animationView != null) {
			FlyAnimationView.stopAnimation();
			// Removed synchronously, after the draw thread has been told to stop.
			windowManager.removeViewImmediate(animationView);
		}
	}
	
	@SuppressLint("ClickableViewAccessibility")
	@Override
	public void onStart(Intent intent, int startId) {}
	
//	---------------------------functions--------------------------------------------
	
	Runnable idleTask = new EmptyRunnable(this);
	
	/**
	 * Built in the field initializer, so onCreate can post it.
	 */
	private Runnable showOverlayTask = new StartAnimationRunnable(this);
	
	@SuppressLint({ "HandlerLeak", "NewApi" })
	public void showOverlay() {
		
		
		overlayLayout = new LinearLayout(this);
		flyImage = new ImageView(this);
		
		ActionBar.LayoutParams params = new ActionBar.LayoutParams(ActionBar.LayoutParams.FILL_PARENT,
				ActionBar.LayoutParams.FILL_PARENT);
		overlayLayout.setLayoutParams(params);
		
		overlayLayout.setBackgroundColor(Color.TRANSPARENT);
	
		overlayLayout.setOnClickListener(this);

		// create the overlay calling frame layout and adding a view to be
		// animated
		windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
		
		// A full-screen system overlay laid out in screen coordinates, and translucent so only the
		// drawn frames cover other apps.
		windowParams = new WindowManager.LayoutParams(
				WindowManager.LayoutParams.FILL_PARENT,
				WindowManager.LayoutParams.FILL_PARENT,
				WindowManager.LayoutParams.TYPE_SYSTEM_OVERLAY,
				WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
				PixelFormat.TRANSLUCENT);

		windowParams.gravity = Gravity.CENTER;

		animationView = new FlyAnimationView(getApplicationContext());
		windowManager.addView(animationView, windowParams);
	}	
}
