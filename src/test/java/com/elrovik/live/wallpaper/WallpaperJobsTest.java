/*
 * Tests the live wallpaper's service and engine together: drawing the background and a fixed set
 * of stars, the timed loop that grows each star's scale and alpha, settings chosen in
 * WallpaperSettingActivity reaching the service, and a touch restarting a stopped loop. The engine
 * and the tests share star state through the static AnimalApp.imageList.
 */
package com.elrovik.live.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;

import com.elrovik.creation.AnimalApp;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import jaltezo.catwalksinphone.catinphone.R;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperJobsTest {

	private LiveWallpaperServices service;
	private LiveWallpaperEngine engine;

	@Before
	public void setUp() {
		// imageList is static and outlives a test, so it is emptied to let star counts start at
		// zero.
		AnimalApp.imageList.clear();
		service = Robolectric.buildService(LiveWallpaperServices.class).create().get();
		engine = (LiveWallpaperEngine) service.onCreateEngine();
		// The surface must be 320x480 before drawing, so the background stretch can be checked at
		// the frame's far corner. The holder passed is null.
		engine.onSurfaceChanged(null, 0, 320, 480);
	}

	@Test
	public void engineDrawsTheBackgroundAndPulsesTheStars() {
		Bitmap frame = Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888);
		engine.drawStars(new Canvas(frame));
		// big_livewallpaper_1, the default, stretched over the whole frame.
		assertEquals(0xFF4A148C, frame.getPixel(319, 479));
		// After one engine is created and drawn, the shared list holds 15 stars.
		assertEquals(15, AnimalApp.imageList.size());

		float scale = AnimalApp.imageList.get(0).scale;
		int alpha = AnimalApp.imageList.get(0).alpha;
		engine.onVisibilityChanged(true);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		// One step of the default speed 0.02 and one alpha step per 40 ms frame.
		int frames = Math.round((AnimalApp.imageList.get(0).scale - scale) / 0.02f);
		// Scale and alpha must have advanced by the same number of frames. For example, five
		// frames give +0.10 scale and +5 alpha.
		assertEquals(frames, AnimalApp.imageList.get(0).alpha - alpha);
		// A nonzero count shows the loop actually ran while the looper idled.
		assertNotEquals(0, frames);
	}

	@Test
	public void aNewEngineKeepsFifteenStars() {
		service.onCreateEngine();
		// Creating a second engine leaves the shared list at 15 stars rather than adding another
		// set.
		assertEquals(15, AnimalApp.imageList.size());
	}

	@Test
	public void settingsAreSavedAndReadBackByTheEngine() {
		WallpaperSettingActivity settings =
				Robolectric.buildActivity(WallpaperSettingActivity.class).setup().get();

		settings.findViewById(R.id.fast).performClick();
		assertEquals("Star speed is : fast", ShadowToast.getTextOfLatestToast());
		settings.findViewById(R.id.txtBG3).performClick();

		// The service holds the saved choices: the "fast" speed of 0.06 and the third background,
		// which the next drawn frame then uses.
		assertEquals(0.06f, service.speed, 0f);
		assertEquals(0xFF1B5E20, service.background.getPixel(0, 0));
		Bitmap frame = Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888);
		engine.drawStars(new Canvas(frame));
		assertEquals(0xFF1B5E20, frame.getPixel(319, 479));
	}

	@Test
	public void touchRestartsAStoppedLoop() {
		engine.onVisibilityChanged(false);
		engine.onTouchEvent(android.view.MotionEvent.obtain(0, 0,
				android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
		// The loop was stopped by going invisible; a touch-down sets it animating again.
		assertEquals(true, service.animating);
	}
}
