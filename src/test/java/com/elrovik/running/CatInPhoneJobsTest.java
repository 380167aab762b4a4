/*
 * Robolectric tests drive the running-cat feature through its screens and services. The start/stop
 * screen writes flags and a delay into the preference file opened in setUp, then sends start or
 * stop intents to CatService. The tests build the service from the captured intent and advance the
 * main looper's fake clock to see when its overlay and foreground notification appear. Other tests
 * cover the sound and butterfly icons, the delay screen, the notification's path back to the menu,
 * a second service, the custom time picker and the sprite helpers. Values such as the delay are
 * committed before the screen or service that reads them is built.
 */
package com.elrovik.running;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.ImageView;

import java.time.Duration;
import java.util.Calendar;
import java.util.Collections;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import jaltezo.catwalksinphone.catinphone.MainActivity1;
import jaltezo.catwalksinphone.catinphone.R;

/** Cat in phone: toggle, delayed overlay, sound toggle, icon, notification stop, delay screen. */
@RunWith(RobolectricTestRunner.class)
public class CatInPhoneJobsTest {

	private Application app;
	private SharedPreferences prefs;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		// The file name must match the one the screens and services read; every key checked below
		// ("duration_animal_run", "showflies_in_phone", "soundKey") lives in it.
		prefs = app.getSharedPreferences("SharedPrefIntilize", Context.MODE_PRIVATE);
		// Every shadow MediaPlayer reports a 1000 ms clip with a preparation delay of 0, so the
		// sound asset paths load without real media files.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
	}

	/**
	 * Returns the resource id the view's current drawable was created from, so icons are compared
	 * by R.drawable id rather than by pixels.
	 */
	private static int drawableRes(ImageView view) {
		return shadowOf(view.getDrawable()).getCreatedFromResId();
	}

	/**
	 * Saves the delay, taps the butterfly so the screen builds the start intent itself, then
	 * creates the service from that same intent as start id 1; the looper is not advanced here, so
	 * callers idle it to let delayed work run.
	 */
	private CatService startCat(int delayMs) {
		// commit() writes synchronously, so the value is stored before the screen or service reads
		// it.
		prefs.edit().putInt("duration_animal_run", delayMs).commit();
		ServiceStartStopActivity screen = Robolectric.buildActivity(ServiceStartStopActivity.class).setup().get();
		screen.butterflyImage.performClick();
		Intent start = shadowOf(screen).getNextStartedService();
		return Robolectric.buildService(CatService.class, start).create().startCommand(0, 1).get();
	}

	/**
	 * Same action and asset extras as the butterfly sends; only the target service class varies.
	 */
	private Intent startIntent(Class<?> service) {
		return new Intent(app, service).setAction("main.service.action.start")
				.putExtra("nameVideoPortrait", "run_elements/animals/video/cat_running.mp4")
				.putExtra("sound", "run_elements/animals/sound/cat_sound.mp3");
	}

	// The butterfly starts CatService with the clip and sound, and a second tap stops it
	@Test
	public void butterflyStartsAndStopsCatService() {
		ServiceStartStopActivity screen = Robolectric.buildActivity(ServiceStartStopActivity.class).setup().get();
		screen.butterflyImage.performClick();
		Intent start = shadowOf(screen).getNextStartedService();
		assertEquals(CatService.class.getName(), start.getComponent().getClassName());
		assertEquals("main.service.action.start", start.getAction());
		assertEquals("run_elements/animals/video/cat_running.mp4", start.getStringExtra("nameVideoPortrait"));
		assertEquals("run_elements/animals/sound/cat_sound.mp3", start.getStringExtra("sound"));
		// The first tap sets the flag, which later decides both the butterfly icon and what the
		// next tap sends.
		assertTrue(prefs.getBoolean("showflies_in_phone", false));

		// With the flag set, the second tap sends the stop action and clears the flag.
		screen.butterflyImage.performClick();
		assertEquals("main.service.action.stop", shadowOf(screen).getNextStartedService().getAction());
		assertFalse(prefs.getBoolean("showflies_in_phone", true));
	}

	// The overlay and the notification wait for the saved delay
	@Test
	public void overlayWaitsForTheSavedDelay() {
		CatService cat = startCat(3000);
		// 2900 ms is just under the 3000 ms delay, so neither the foreground notification nor the
		// overlay exists yet.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
		assertNull(shadowOf(cat).getLastForegroundNotification());
		assertNull(cat.overlay.getParent());
		// 200 more ms takes the clock to 3100, past the delay; getParent() is non-null only once
		// the overlay view is attached to a window.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		assertNotNull(shadowOf(cat).getLastForegroundNotification());
		assertNotNull(cat.overlay.getParent());
	}

	// A stop during the wait cancels the pending start
	@Test
	public void stopDuringTheDelayCancelsTheStart() {
		CatService cat = startCat(3000);
		// Sent as start id 2 before any time passes; five idle seconds later, well past the 3000
		// ms delay, neither notification nor overlay exists.
		cat.onStartCommand(new Intent(app, CatService.class).setAction("main.service.action.stop"), 0, 2);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		assertNull(shadowOf(cat).getLastForegroundNotification());
		assertNull(cat.overlay.getParent());
	}

	@Test
	public void soundIconTogglesTheSoundKey() {
		ServiceStartStopActivity screen = Robolectric.buildActivity(ServiceStartStopActivity.class).setup().get();
		// A fresh install starts with sound off; each tap flips "soundKey" and the icon together.
		assertEquals(R.drawable.btn_no_sound, drawableRes(screen.soundButton));
		screen.soundButton.performClick();
		assertTrue(prefs.getBoolean("soundKey", false));
		assertEquals(R.drawable.btn_sound, drawableRes(screen.soundButton));
		screen.soundButton.performClick();
		assertFalse(prefs.getBoolean("soundKey", true));
		assertEquals(R.drawable.btn_no_sound, drawableRes(screen.soundButton));
	}

	@Test
	public void butterflyIconFollowsTheServiceFlag() throws Exception {
		// Set before the screen is built, as if the service were already running.
		prefs.edit().putBoolean("showflies_in_phone", true).commit();
		ServiceStartStopActivity screen = Robolectric.buildActivity(ServiceStartStopActivity.class).setup().get();
		// The icon follows the flag through a poller that runs in real time, so the loop sleeps 20
		// ms and drains the main looper up to 100 times, about two seconds, until the stop icon
		// shows.
		for (int i = 0; i < 100 && drawableRes(screen.butterflyImage) != R.drawable.background_stop; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(R.drawable.background_stop, drawableRes(screen.butterflyImage));
	}

	// The notification opens the main menu, which stops the cat and clears the flag
	@Test
	public void notificationStopsTheCat() {
		// A zero delay lets a single idle post the notification.
		CatService cat = startCat(0);
		shadowOf(Looper.getMainLooper()).idle();
		Notification notification = shadowOf(cat).getLastForegroundNotification();
		// Reads the intent wrapped in the notification's PendingIntent; it must target the main
		// menu.
		Intent open = shadowOf(notification.contentIntent).getSavedIntent();
		assertEquals(MainActivity1.class.getName(), open.getComponent().getClassName());
		assertTrue(prefs.getBoolean("showflies_in_phone", false));

		// Building the menu from that intent while the flag is set sends a stop to CatService and
		// clears the flag.
		MainActivity1 menu = Robolectric.buildActivity(MainActivity1.class, open).setup().get();
		Intent stop = shadowOf(menu).getNextStartedService();
		assertEquals(CatService.class.getName(), stop.getComponent().getClassName());
		assertEquals("main.service.action.stop", stop.getAction());
		assertFalse(prefs.getBoolean("showflies_in_phone", true));
	}

	// The settings icon opens the delay screen, which saves milliseconds
	@Test
	public void settingsIconOpensDelayScreenThatSavesMs() {
		ServiceStartStopActivity screen = Robolectric.buildActivity(ServiceStartStopActivity.class).setup().get();
		screen.findViewById(R.id.settings).performClick();
		Intent opened = shadowOf(screen).getNextStartedActivity();
		assertEquals(RunnigTimeActivity.class.getName(), opened.getComponent().getClassName());

		RunnigTimeActivity delay = Robolectric.buildActivity(RunnigTimeActivity.class, opened).setup().get();
		// setTime2 is the preset that, as asserted, stores 10000 ms; Save writes it, shows it in
		// seconds (10000 ms gives "10 second") and closes the screen.
		delay.findViewById(R.id.setTime2).performClick();
		delay.findViewById(R.id.textViewSaveTime).performClick();
		assertEquals(10000, prefs.getInt("duration_animal_run", 0));
		assertEquals("Time :  10 second", ShadowToast.getTextOfLatestToast());
		assertTrue(delay.isFinishing());
	}

	// The overlay lets touches and keys through, and a second start keeps the one overlay
	@Test
	public void overlayPassesInputAndSurvivesASecondStart() {
		CatService cat = startCat(0);
		shadowOf(Looper.getMainLooper()).idle();
		// Both flags must be set so touches and key focus pass to the apps underneath; masking
		// with wanted ignores any other flags.
		int wanted = WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
		assertEquals(wanted, ((WindowManager.LayoutParams) cat.overlay.getLayoutParams()).flags & wanted);
		// A second start to the live service, then one idle second, must leave the single overlay
		// attached.
		cat.onStartCommand(startIntent(CatService.class), 0, 2);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertNotNull(cat.overlay.getParent());
	}

	// Lion_Service shows its overlay after a start with clip names; a stop to a fresh CatService does not crash
	@Test
	public void lionShowsItsOverlayAndAFreshStopIsQuiet() {
		// Built and started directly with clip names, without the start/stop screen.
		Lion_Service lion = Robolectric.buildService(Lion_Service.class, startIntent(Lion_Service.class)).create().startCommand(0, 1).get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertNotNull(lion.overlay.getParent());
		// A stop delivered to a CatService that was never started; the test has no assertion and
		// passes by completing without an exception.
		Intent stop = new Intent(app, CatService.class).setAction("main.service.action.stop");
		Robolectric.buildService(CatService.class, stop).create().startCommand(0, 1);
	}

	// The custom picker opens on the hour of the day, in the afternoon too
	@Test
	public void customPickerOpensOnTheHourOfTheDay() {
		// Saved so finally can restore the JVM-wide default that other tests share.
		TimeZone zone = TimeZone.getDefault();
		int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
		// Puts local time at 15:00 whatever the UTC hour: utcHour 10 gives (17 % 24 - 12) = 5, so
		// UTC+5 and hour 15; utcHour 0 gives (3 - 12) = -9, so UTC-9 and again 15; adding 27 keeps
		// the modulo operand positive and subtracting 12 keeps the offset within -12..+11 hours.
		TimeZone.setDefault(new SimpleTimeZone(((27 - utcHour) % 24 - 12) * 3600000, "afternoon"));
		try {
			RunnigTimeActivity delay = Robolectric.buildActivity(RunnigTimeActivity.class).setup().get();
			delay.findViewById(R.id.setTimeOwn).performClick();
			// The hour the shown picker saved in its instance state must equal the local hour of
			// day, 15 here, not a 12-hour value.
			int hour = ShadowDialog.getLatestDialog().onSaveInstanceState().getInt("hour");
			assertEquals(Calendar.getInstance().get(Calendar.HOUR_OF_DAY), hour);
		} finally {
			TimeZone.setDefault(zone);
		}
	}

	// The icon poller ends with the screen
	@Test
	public void pollerStopsAtDestroy() throws Exception {
		// setup() runs create, start and resume; the chain below then takes the screen to
		// destroyed.
		ActivityController<ServiceStartStopActivity> controller = Robolectric.buildActivity(ServiceStartStopActivity.class).setup();
		controller.pause().stop().destroy();
		// The sleeps give the poller real time to run; the flag is set only after destroy, so the
		// start icon still showing means the poller no longer updates it.
		Thread.sleep(100);
		shadowOf(Looper.getMainLooper()).idle();
		prefs.edit().putBoolean("showflies_in_phone", true).commit();
		Thread.sleep(100);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(R.drawable.background_start, drawableRes(controller.get().butterflyImage));
	}

	// A new manager draws and takes touches, a moved rectangle is centred, a held full-screen frame hits once
	@Test
	public void spritesDrawCentreAndHitOnce() {
		// A manager with no sprites must draw onto an empty canvas without error and decline a
		// touch by returning false.
		SpriteManager manager = new SpriteManager();
		manager.draw(new Canvas());
		assertFalse(manager.handleTouch(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0)));
		// Moves the 20×20 rectangle so its centre is at (100, 100): 100 ± 10 gives (90, 90, 110,
		// 110), size unchanged.
		RectF centred = SpriteMath.centerRectAt(new RectF(10, 10, 30, 30), 100, 100);
		assertEquals(new RectF(90, 90, 110, 110), centred);
		// A one-element array lets the anonymous listener add to a count the test can read.
		int[] hits = {0};
		// A single 4×4 frame; drawn onto the 4×4 bitmap below, it covers the whole bitmap.
		AnimalSprite sprite = new AnimalSprite(Collections.singletonList(new Rect(0, 0, 4, 4)), 100, 100, 1, 1, false, 1f, true, false);
		sprite.setListener(new HitListener() {
			public void onHit() {
			}

			public void onHitResult(int hit) {
				hits[0] += hit;
			}
		});
		Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
		// Three draws of the same frame must total one hit, so the hit is reported once and not
		// per draw.
		for (int i = 0; i < 3; i++) {
			sprite.draw(new Canvas(bitmap), bitmap);
		}
		assertEquals(1, hits[0]);
	}
}
