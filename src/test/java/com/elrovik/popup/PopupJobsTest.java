/*
 * Tests the pop-up feature. PopupSettingActivity starts or stops Popup_Service and toggles sound;
 * PopupTimeActivity saves a delay in seconds; the service, after that delay, adds a
 * FlyAnimationView window whose thread draws frames and then clears the running flag and stops the
 * service. All three share state through the "SharedPrefIntilize" preference file, mainly
 * "duration", "showflies" and "ghost_sound_boolean". The last test runs the animation on a real
 * thread over a bitmap-backed SurfaceHolder, so its final frame can be read back.
 */
package com.elrovik.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.WindowManager;

import com.elrovik.creation.AnimalApp;

import java.time.Duration;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTimePickerDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadows.util.DataSource;

import jaltezo.catwalksinphone.catinphone.R;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PopupJobsTest {

	private Application app;
	private SharedPreferences prefs;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		// The preference file shared by both screens and the service.
		prefs = app.getSharedPreferences("SharedPrefIntilize", Context.MODE_PRIVATE);
	}

	private PopupSettingActivity openSettings() {
		return Robolectric.buildActivity(PopupSettingActivity.class).setup().get();
	}

	@Test
	public void butterflyStartsThePopUpAndClosesTheScreen() {
		// The saved delay of 10 appears in the start toast.
		prefs.edit().putInt("duration", 10).commit();
		PopupSettingActivity activity = openSettings();

		activity.findViewById(R.id.butterfly).performClick();

		// When the flag is off, a tap turns it on, starts the service and finishes the screen.
		assertTrue(prefs.getBoolean("showflies", false));
		assertEquals(Popup_Service.class.getName(),
				shadowOf(app).getNextStartedService().getComponent().getClassName());
		assertTrue(activity.isFinishing());
		assertEquals("Show pop up cat after 10 second", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void butterflyStopsARunningPopUp() {
		// When the flag is already on, a tap stops the service, resets the icon and keeps the
		// screen open.
		prefs.edit().putBoolean("showflies", true).commit();
		PopupSettingActivity activity = openSettings();

		activity.findViewById(R.id.butterfly).performClick();

		assertFalse(prefs.getBoolean("showflies", true));
		assertEquals(Popup_Service.class.getName(),
				shadowOf(app).getNextStoppedService().getComponent().getClassName());
		assertEquals(R.drawable.background_start,
				shadowOf(activity.butterflyButton.getDrawable()).getCreatedFromResId());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void soundIconTogglesSoundAndItsIcon() {
		PopupSettingActivity activity = openSettings();
		View sound = activity.findViewById(R.id.ghost_sound_on_off);

		sound.performClick();
		// From a fresh preference file, the first tap turns sound off and the second turns it back
		// on.
		assertFalse(prefs.getBoolean("ghost_sound_boolean", true));
		assertEquals(R.drawable.background_sound_off,
				shadowOf(activity.soundButton.getDrawable()).getCreatedFromResId());

		sound.performClick();
		assertTrue(prefs.getBoolean("ghost_sound_boolean", false));
	}

	@Test
	public void settingsIconOpensTheDelayScreen() {
		PopupSettingActivity activity = openSettings();

		activity.findViewById(R.id.settings).performClick();

		assertEquals(PopupTimeActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void delayScreenSavesThePresetInSeconds() {
		PopupTimeActivity activity = Robolectric.buildActivity(PopupTimeActivity.class).setup().get();

		activity.findViewById(R.id.setTime1min).performClick();
		activity.findViewById(R.id.textViewSaveTime).performClick();

		// The one-minute preset is saved as 60 seconds.
		assertEquals(60, prefs.getInt("duration", 0));
		assertEquals("Time :  60 second", ShadowToast.getTextOfLatestToast());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void delayScreenSavesACustomTimeAndIgnoresSaveWithoutAChoice() {
		PopupTimeActivity activity = Robolectric.buildActivity(PopupTimeActivity.class).setup().get();

		activity.findViewById(R.id.textViewSaveTime).performClick();
		// A save with no choice made neither finishes the screen nor writes a delay.
		assertFalse(activity.isFinishing());
		assertFalse(prefs.contains("duration"));

		// The picker's 1 h 30 min is saved as (1 × 60 + 30) × 60 = 5400 seconds.
		activity.timeSetListener.onTimeSet(null, 1, 30);
		activity.findViewById(R.id.textViewSaveTime).performClick();
		assertEquals(5400, prefs.getInt("duration", 0));
	}

	@Test
	public void customTimeOpensAtTheHourOfTheDay() {
		TimeZone zone = TimeZone.getDefault();
		// A zone where it is now three in the afternoon.
		int hour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
		// The offset (15 − hour + 36) % 24 − 12 ranges from −12 to +11. For example, at UTC hour
		// 10 it gives GMT+5, and at hour 20 it gives GMT−5; either way the local time is 15:00.
		TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+d", (15 - hour + 36) % 24 - 12)));
		try {
			PopupTimeActivity activity = Robolectric.buildActivity(PopupTimeActivity.class).setup().get();
			activity.customLayout.performClick();
			ShadowTimePickerDialog picker = Shadow.extract(ShadowDialog.getLatestDialog());
			assertEquals(15, picker.getHourOfDay());
		} finally {
			// The default zone is restored so later tests see the usual clock.
			TimeZone.setDefault(zone);
		}
	}

	@Test
	public void closingTheSettingsStopsItsPoller() throws Exception {
		// The screen is destroyed first. If its poller kept running, it would post through the
		// handler field being replaced below.
		PopupSettingActivity activity =
				Robolectric.buildActivity(PopupSettingActivity.class).setup().destroy().get();
		Thread.sleep(50);
		AtomicInteger posts = new AtomicInteger();
		activity.handler = new Handler(Looper.getMainLooper()) {
			@Override
			public boolean sendMessageAtTime(Message message, long uptimeMillis) {
				// Counts each attempted post and reports it as queued without queuing it.
				return posts.incrementAndGet() > 0;
			}
		};
		Thread.sleep(50);
		assertEquals(0, posts.get());
	}

	/** A surface holder over a bitmap, since Robolectric's SurfaceView has no surface. */
	static class BitmapHolder implements SurfaceHolder {
		/**
		 * The size is read from AnimalApp when the holder is built, so the screen fields must be
		 * set before construction.
		 */
		final Bitmap bitmap = Bitmap.createBitmap(AnimalApp.screenWidth, AnimalApp.screenHeight,
				Bitmap.Config.ARGB_8888);
		/**
		 * The surface reports itself as valid whatever its texture holds.
		 */
		final Surface surface = new Surface(new SurfaceTexture(false)) {
			@Override
			public boolean isValid() {
				return true;
			}
		};

		public Surface getSurface() { return surface; }
		/**
		 * Each lock returns a new Canvas over the same bitmap, so every frame lands in it;
		 * unlocking posts nothing.
		 */
		public Canvas lockCanvas() { return new Canvas(bitmap); }
		public Canvas lockCanvas(Rect dirty) { return lockCanvas(); }
		public void unlockCanvasAndPost(Canvas canvas) { }
		public Rect getSurfaceFrame() { return new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()); }
		public void addCallback(Callback callback) { }
		public void removeCallback(Callback callback) { }
		public boolean isCreating() { return false; }
		public void setType(int type) { }
		public void setFixedSize(int width, int height) { }
		public void setSizeFromLayout() { }
		public void setFormat(int format) { }
		public void setKeepScreenOn(boolean screenOn) { }
	}

	@Test
	public void serviceShowsTheFramesAfterTheDelayThenStops() throws Exception {
		Point size = new Point();
		((WindowManager) app.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getSize(size);
		// FlyAnimationView and BitmapHolder read the screen size from these static fields.
		AnimalApp.screenWidth = size.x;
		AnimalApp.screenHeight = size.y;
		// Every media source reports a 1000 ms duration.
		ShadowMediaPlayer.setMediaInfoProvider(
				(DataSource source) -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		// A 2-second delay, with the pop-up marked as running.
		prefs.edit().putInt("duration", 2).putBoolean("showflies", true).commit();
		Robolectric.buildService(Popup_Service.class).create();
		ShadowWindowManagerImpl windows = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));

		// At 1.9 s no window exists yet; after another 0.2 s (2.1 s in all) exactly one view has
		// been added.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
		assertTrue(windows.getViews().isEmpty());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		List<View> views = windows.getViews();
		assertEquals(1, views.size());
		FlyAnimationView view = (FlyAnimationView) views.get(0);

		// Waits up to 2 s for the view's own thread to end, so that only the test's thread draws
		// into the holder.
		FlyAnimationView.thread.join(2000);
		BitmapHolder holder = new BitmapHolder();
		FlyAnimationView.holder = holder;
		FlyAnimationView.running = true;
		Thread frames = new Thread(view);
		frames.start();
		// Waits at most 10 s of wall-clock time for the animation to clear "showflies".
		long end = System.currentTimeMillis() + 10000;
		while (prefs.getBoolean("showflies", false) && System.currentTimeMillis() < end) {
			Thread.sleep(20);
		}
		// Ends the frame loop, and join waits for its thread to finish.
		FlyAnimationView.stopAnimation();
		frames.join(2000);

		assertFalse(prefs.getBoolean("showflies", true));
		Intent stopped = shadowOf(app).getNextStoppedService();
		// Finishing the animation also stops the service.
		assertEquals(Popup_Service.class.getName(), stopped.getComponent().getClassName());
		assertTrue(FlyAnimationView.mediaPlayer.isLooping());
		// The last frame (its dot centred at 147,90 of 180x320) is drawn stretched to the screen.
		assertEquals(0xFFF57C00, holder.bitmap.getPixel(147 * size.x / 180, 90 * size.y / 320));
	}
}
