/*
 * Cat variant of the overlay service, showing a transparent video in an AlphaMovieView inside the
 * inflated overlay. onCreate finds the view and installs the six sound delays. When a start intent
 * carries extras, the service loads the named video and sound, hides the overlay until the first
 * tick and plays a clip. A CatCompletionListener then chains each finished clip into another
 * playRandomAnimation. The base class then handles the start and stop actions.
 */
package com.elrovik.running;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.alphamovie.lib.AlphaMovieView;

import java.util.ArrayList;
import java.util.Random;

import jaltezo.catwalksinphone.catinphone.R;

public class CatService extends BaseAnimalService {

	private AlphaMovieView videoView;

	@Override
	@SuppressLint("NewApi")
	public void stopAnimation(){
		videoView.b();
		// A window token exists only while the view is attached, so removeView runs only after
		// showOverlay added the overlay.
		if (videoView.getWindowToken() != null) {
			windowManager.removeView(overlay);
		}
		stopForeground(true);
	}

	boolean showFront,showBack;
	/**
	 * Index chosen by the last playRandomAnimation; onStartCommand resets it to 5, so the first
	 * pick is never 5.
	 */
	int lastIndex;

	@SuppressLint("NewApi")
	void layoutVideo(int index)
	{
		// The clip is sized to screen width at a 16:9 portrait ratio, and the top margin pins its
		// bottom to the screen bottom. Example: on 1080x2400 the height is 1920 and the margin
		// 480; on 1080x1800 the margin is -120, so the top is cut off.
		int width 		= getResources().getDisplayMetrics().widthPixels; 
		int height 		= getResources().getDisplayMetrics().heightPixels;

		LinearLayout.LayoutParams params 	= (LinearLayout.LayoutParams)videoView.getLayoutParams();
		videoView.setVideoFromAssets(portraitVideo);
		
		// Every branch sets the same values, so the index does not change the layout.
		switch (index) {
			case 0:
				params.width = width;
				params.height = (int) ((16 * width) / 9f);
				params.setMargins(0, (height-params.height), 0, 0);
				videoView.setLayoutParams(params);
				break;
			case 1:
				params.width = width;
				params.height = (int) ((16 * width) / 9f);
				params.setMargins(0, (height-params.height), 0, 0);
				videoView.setLayoutParams(params);
				break;
			case 2:
				params.width = width;
				params.height = (int) ((16 * width) / 9f);
				params.setMargins(0,  (height-params.height), 0, 0);
				videoView.setLayoutParams(params);
				break;
			default:
				params.width = width;
				params.height = (int) ((16 * width) / 9f);
				params.setMargins(0,  (height-params.height), 0, 0);
				videoView.setLayoutParams(params); 
				break;
		}
	}


	/**
	 * With nextSoundAt at 0, the first tick after start may play the sound.
	 */
	public void setDelays(ArrayList delays) {
		this.delays=delays;
		active=true;
		nextSoundAt=0;
	}

	@Override
	public void showOverlay() {
		int layoutFlag;

		// API 26 and later require TYPE_APPLICATION_OVERLAY for app overlay windows; older
		// versions use TYPE_SYSTEM_OVERLAY.
		layoutFlag = Build.VERSION.SDK_INT < Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_SYSTEM_OVERLAY : WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
		
		// A full-screen window with FLAG_NOT_TOUCHABLE and FLAG_NOT_FOCUSABLE lets touches and key
		// input pass through to whatever is underneath.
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
	/**
	 * flipIn mirrors the clip right away; showFront turns it back with flipOut and showBack
	 * mirrors it again.
	 */
	void playRandomAnimation()
	{
		flipIn(videoView);
		videoView.b();
		videoView.e();
		if(showFront)
		{
			flipOut(videoView);
		}
		if(showBack)
		{
			flipIn(videoView);
		}
		
    	Random random = new Random();
		// Draws from 0 to 6 until the value differs from lastIndex; with seven values the loop
		// ends quickly and never repeats an index twice in a row.
		int next = random.nextInt(7);
		while (next == lastIndex) {
			next = random.nextInt(7);
		}
		lastIndex = next;
		layoutVideo(lastIndex);
		videoView.getMediaPlayer().setLooping(false);
		videoView.a();
	}

    String landscapeVideo,portraitVideo,sound;

	@Override
	public void onCreate() {
		super.onCreate();
		videoView = (AlphaMovieView) overlay.findViewById(R.id.viewAnimal);
		ArrayList<Integer> delays = new ArrayList<>();
		delays.add(20000);
		delays.add(10000);
		delays.add(10000);
		delays.add(25000);
		delays.add(15000);
		delays.add(5000);
		setDelays(delays);
	}
	
	@SuppressLint("NewApi")
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Only intents with extras reconfigure video and sound; intents without extras go straight
		// to the base handling.
		if(intent !=null&& intent.getExtras()!=null)
		{
			landscapeVideo 			= intent.getExtras().getString("nameVideoLandscape");
			portraitVideo 			= intent.getExtras().getString("nameVideoPortrait");
			sound 					= intent.getExtras().getString("sound");
			lastIndex = 5;
			loadSound(sound);
			if (SharedPrefsHelper.getBoolean(this,"soundKey")) {
				// tick sets the volume to 1f or 0 on every tick, so this value holds for at most
				// 500 ms.
				player.setVolume(100, 100);
			}else {
				player.setVolume(0, 0);
			}
			overlay.setAlpha(0f);
			playRandomAnimation();
			videoView.getMediaPlayer().setLooping(false);
			// Each finished clip starts another random one, so the clips run until stopAnimation.
			videoView.getMediaPlayer().setOnCompletionListener(new CatCompletionListener(this));
		}
		return super.onStartCommand(intent, flags, startId);
	}
	
}
