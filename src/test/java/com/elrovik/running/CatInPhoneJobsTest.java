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
import android.os.Looper;
import android.widget.ImageView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import jaltezo.catwalksinphone.catinphone.MainActivity1;
import jaltezo.catwalksinphone.catinphone.R;

/** Cat in phone, J1 to J5: toggle, delayed overlay, sound toggle, icon, notification stop, delay screen. */
@RunWith(RobolectricTestRunner.class)
public class CatInPhoneJobsTest {

	private Application app;
	private SharedPreferences prefs;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		prefs = app.getSharedPreferences("SharedPrefIntilize", Context.MODE_PRIVATE);
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
	}

	private static int drawableRes(ImageView view) {
		return shadowOf(view.getDrawable()).getCreatedFromResId();
	}

	private CatService startCat(int delayMs) {
		prefs.edit().putInt("duration_animal_run", delayMs).commit();
		ServiceStartStopActivity screen = Robolectric.buildActivity(ServiceStartStopActivity.class).setup().get();
		screen.butterflyImage.performClick();
		Intent start = shadowOf(screen).getNextStartedService();
		return Robolectric.buildService(CatService.class, start).create().startCommand(0, 1).get();
	}

	// J1: the butterfly starts CatService with the clip and sound, and a second tap stops it
	@Test
	public void butterflyStartsAndStopsCatService() {
		ServiceStartStopActivity screen = Robolectric.buildActivity(ServiceStartStopActivity.class).setup().get();
		screen.butterflyImage.performClick();
		Intent start = shadowOf(screen).getNextStartedService();
		assertEquals(CatService.class.getName(), start.getComponent().getClassName());
		assertEquals("main.service.action.start", start.getAction());
		assertEquals("run_elements/animals/video/cat_running.mp4", start.getStringExtra("nameVideoPortrait"));
		assertEquals("run_elements/animals/sound/cat_sound.mp3", start.getStringExtra("sound"));
		assertTrue(prefs.getBoolean("showflies_in_phone", false));

		screen.butterflyImage.performClick();
		assertEquals("main.service.action.stop", shadowOf(screen).getNextStartedService().getAction());
		assertFalse(prefs.getBoolean("showflies_in_phone", true));
	}

	// J1 and M10: the overlay and the notification wait for the saved delay
	@Test
	public void overlayWaitsForTheSavedDelay() {
		CatService cat = startCat(3000);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
		assertNull(shadowOf(cat).getLastForegroundNotification());
		assertNull(cat.overlay.getParent());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		assertNotNull(shadowOf(cat).getLastForegroundNotification());
		assertNotNull(cat.overlay.getParent());
	}

	// M10: a stop during the wait cancels the pending start
	@Test
	public void stopDuringTheDelayCancelsTheStart() {
		CatService cat = startCat(3000);
		cat.onStartCommand(new Intent(app, CatService.class).setAction("main.service.action.stop"), 0, 2);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		assertNull(shadowOf(cat).getLastForegroundNotification());
		assertNull(cat.overlay.getParent());
	}

	// J2
	@Test
	public void soundIconTogglesTheSoundKey() {
		ServiceStartStopActivity screen = Robolectric.buildActivity(ServiceStartStopActivity.class).setup().get();
		assertEquals(R.drawable.btn_no_sound, drawableRes(screen.soundButton));
		screen.soundButton.performClick();
		assertTrue(prefs.getBoolean("soundKey", false));
		assertEquals(R.drawable.btn_sound, drawableRes(screen.soundButton));
		screen.soundButton.performClick();
		assertFalse(prefs.getBoolean("soundKey", true));
		assertEquals(R.drawable.btn_no_sound, drawableRes(screen.soundButton));
	}

	// J3
	@Test
	public void butterflyIconFollowsTheServiceFlag() throws Exception {
		prefs.edit().putBoolean("showflies_in_phone", true).commit();
		ServiceStartStopActivity screen = Robolectric.buildActivity(ServiceStartStopActivity.class).setup().get();
		for (int i = 0; i < 100 && drawableRes(screen.butterflyImage) != R.drawable.background_stop; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(R.drawable.background_stop, drawableRes(screen.butterflyImage));
	}

	// J4: the notification opens the main menu, which stops the cat and clears the flag
	@Test
	public void notificationStopsTheCat() {
		CatService cat = startCat(0);
		shadowOf(Looper.getMainLooper()).idle();
		Notification notification = shadowOf(cat).getLastForegroundNotification();
		Intent open = shadowOf(notification.contentIntent).getSavedIntent();
		assertEquals(MainActivity1.class.getName(), open.getComponent().getClassName());
		assertTrue(prefs.getBoolean("showflies_in_phone", false));

		MainActivity1 menu = Robolectric.buildActivity(MainActivity1.class, open).setup().get();
		Intent stop = shadowOf(menu).getNextStartedService();
		assertEquals(CatService.class.getName(), stop.getComponent().getClassName());
		assertEquals("main.service.action.stop", stop.getAction());
		assertFalse(prefs.getBoolean("showflies_in_phone", true));
	}

	// J5: the settings icon opens the delay screen, which saves milliseconds
	@Test
	public void settingsIconOpensDelayScreenThatSavesMs() {
		ServiceStartStopActivity screen = Robolectric.buildActivity(ServiceStartStopActivity.class).setup().get();
		screen.findViewById(R.id.settings).performClick();
		Intent opened = shadowOf(screen).getNextStartedActivity();
		assertEquals(RunnigTimeActivity.class.getName(), opened.getComponent().getClassName());

		RunnigTimeActivity delay = Robolectric.buildActivity(RunnigTimeActivity.class, opened).setup().get();
		delay.findViewById(R.id.setTime2).performClick();
		delay.findViewById(R.id.textViewSaveTime).performClick();
		assertEquals(10000, prefs.getInt("duration_animal_run", 0));
		assertEquals("Time :  10 second", ShadowToast.getTextOfLatestToast());
		assertTrue(delay.isFinishing());
	}
}
