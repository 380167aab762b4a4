/*
 * Plays a full-screen transparent frame animation on its own thread while the pop-up service shows
 * its overlay. The constructor stores the context and holder in static fields, starts the draw
 * thread, and sets up looping vibration and the roar sound when the sound flag is on. Each pass
 * with a valid surface draws the drawable named AnimalApp.popUpPrefix plus a frame number, scaled
 * to the app's screen size, and then sleeps 50 ms. At frame 40 it silences sound, clears
 * "showflies" and stops Popup_Service, whose onDestroy calls stopAnimation to end the loop.
 */
package com.elrovik.popup;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.view.Display;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;

import com.elrovik.creation.AnimalApp;

public class FlyAnimationView extends SurfaceView implements Runnable {

	/**
	 * These are static, so each new view replaces them, and the static stopAnimation and
	 * clearCanvas act on the latest one.
	 */
	static Context context;
	static SurfaceHolder holder;
	static Canvas canvas;

	public static Thread thread = null;
	/**
	 * Loop condition of run: startThread sets it and stopAnimation clears it.
	 */
	static Boolean running = false;
	/**
	 * Public static so FliesToggleListener can cancel vibration without a reference to the view.
	 */
	public static Vibrator vibrator ;
	@SuppressLint("NewApi")
	public FlyAnimationView(Context con) {
		super(con);

		context = con;
		holder = getHolder();

		// Makes the SurfaceView transparent and draws it on top of the
		// window.
		setZOrderOnTop(true);
		holder.setFormat(PixelFormat.TRANSPARENT);

		startThread();

		WindowManager wm = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		Point size = new Point();

		display.getSize(size);
		screenWidth = size.x;
		screenHeight = size.y;
		
		SharedPreferences shared = context.getSharedPreferences(
				"SharedPrefIntilize", Activity.MODE_PRIVATE);
		boolean soundAllow = shared.getBoolean("ghost_sound_boolean", true);
		
		// The player of an earlier show is released; a new one is made only when sound is on.
		if (mediaPlayer != null)
			mediaPlayer.release();
		mediaPlayer = null;
		if (soundAllow) {
			vibrator = (Vibrator) context
					.getSystemService(Context.VIBRATOR_SERVICE);
			final long[] pattern = new long[3];
			pattern[1] = 200L;
			pattern[2] = 500L;

			// The array holds 0, 200 and 500. With repeat index 0 it loops with no delay, 200 ms
			// on and 500 ms off until cancelled, and it replaces the 30-second vibration just
			// started.
			vibrator.vibrate(30000);
			vibrator.vibrate(pattern, 0);

			// The player is created only when sound is on; run also checks that it exists, since
			// sound may be switched on during the show.
			mediaPlayer = MediaPlayer.create(context,
					AnimalApp.roarSoundRes);

		}
	}

	public static MediaPlayer mediaPlayer;

	

	public static void stopAnimation() {
		running = false;
		if (thread != null) {
			if (thread.isAlive()) {
				// Interrupting cuts a 50 ms sleep short; run catches the exception and then exits
				// because the flag is cleared.
				thread.interrupt();
				clearCanvas();
		}

	}

	}

	public static void clearCanvas() {
		// lockCanvas returns null once the surface is gone, and the caught NullPointerException
		// covers that case as well as an unset holder.
		try {
			canvas = holder.lockCanvas();

			canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
			holder.unlockCanvasAndPost(canvas);
		} catch (NullPointerException e) {

		}
	}

	public void startThread() {
		running = true;
		thread = new Thread(this);
		thread.start();

	}

	/**
	 * Starts at 1, so the first drawable looked up is the prefix followed by 1.
	 */
	int frameIndex = 1;

	static Bitmap frameBitmap;
	float frameHeight, frameWidth;
	float screenHeight, screenWidth;
	float scale, offsetY;

	@Override
	public void run() {

		while (running) {

			if (holder.getSurface().isValid()) {

				SharedPreferences shared = context.getSharedPreferences(
						"SharedPrefIntilize", Activity.MODE_PRIVATE);
				boolean soundAllow = shared.getBoolean("ghost_sound_boolean",
						true);
				if (soundAllow && mediaPlayer != null) {
					mediaPlayer.setLooping(true);
					mediaPlayer.start();
				}
				
				canvas = holder.lockCanvas();

				// The canvas is erased to transparent first so the previous frame does not show
				// under the new one.
				canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

				Drawable drawableFrame = null;
				try {
					drawableFrame = getResources()
							.getDrawable(
									getResources().getIdentifier(
											AnimalApp.popUpPrefix + frameIndex,
											"drawable",
											context.getPackageName()));
				} catch (Resources.NotFoundException e1) {
					e1.printStackTrace();
				}
				frameBitmap = ((BitmapDrawable) drawableFrame).getBitmap();

				frameWidth = frameBitmap.getWidth();
				frameHeight = frameBitmap.getHeight();

				scale = screenHeight / frameWidth;
				offsetY = screenWidth - (scale * frameHeight);

				// --------- Scaling frames ---------------

				Bitmap scaledFrame = Bitmap.createScaledBitmap(frameBitmap,
						AnimalApp.screenWidth, AnimalApp.screenHeight, false);
				canvas.drawBitmap(scaledFrame, 0, 0, null);

				// ------------ END ----------------------
				holder.unlockCanvasAndPost(canvas);

				// Frame 40 comes after about 40 × 50 ms = 2 s, plus drawing time.
				if (frameIndex == 40) {

					if (context.getSharedPreferences("SharedPrefIntilize",
							Activity.MODE_PRIVATE)
							.getBoolean("ghost_sound_boolean", true)) {
						if (mediaPlayer != null)
							mediaPlayer.stop();
						if (vibrator != null)
							vibrator.cancel();
					}
					
					SharedPreferences.Editor editor = context
							.getSharedPreferences("SharedPrefIntilize",
									Activity.MODE_PRIVATE).edit();
					editor.putBoolean("showflies", false);
					editor.commit();
					context.stopService(new Intent(context,
							Popup_Service.class));
				}

				frameIndex++;
				try {
					Thread.sleep(50);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}

			}
		}
	}
}
