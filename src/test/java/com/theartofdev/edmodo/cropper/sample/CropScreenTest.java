/*
 * Tests the crop screen, which takes its input from the static MainActivity1.selectedBitmap set
 * before the activity is built. Done must leave a bitmap there, open the erase screen and finish;
 * Back must reopen the menu and finish. Native graphics mode gives bitmaps real pixels.
 */
package com.theartofdev.edmodo.cropper.sample;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import jaltezo.catwalksinphone.catinphone.EraseActivity;
import jaltezo.catwalksinphone.catinphone.MainActivity1;
import jaltezo.catwalksinphone.catinphone.R;

/** The crop screen: Done hands the cropped picture to the erase screen; Back returns to the menu. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropScreenTest {

	@Test
	public void doneOpensEraseWithTheCroppedPicture() {
		// Set first, since the crop screen reads it when it is created.
		MainActivity1.selectedBitmap = Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888);
		MainActivity crop = Robolectric.buildActivity(MainActivity.class).setup().get();
		crop.findViewById(R.id.done).performClick();
		assertNotNull(MainActivity1.selectedBitmap);
		// After Done the shared bitmap is still 120 wide, so the default crop keeps the full
		// width.
		assertEquals(120, MainActivity1.selectedBitmap.getWidth());
		assertEquals(EraseActivity.class.getName(),
				shadowOf(crop).getNextStartedActivity().getComponent().getClassName());
		assertTrue(crop.isFinishing());
	}

	@Test
	public void backReopensTheMenu() {
		// Any picture will do here; the test checks only where Back leads.
		MainActivity1.selectedBitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
		MainActivity crop = Robolectric.buildActivity(MainActivity.class).setup().get();
		crop.onBackPressed();
		assertEquals(MainActivity1.class.getName(),
				shadowOf(crop).getNextStartedActivity().getComponent().getClassName());
		assertTrue(crop.isFinishing());
	}
}
