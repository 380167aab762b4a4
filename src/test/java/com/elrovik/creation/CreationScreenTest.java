/*
 * Robolectric tests of CreationActivity. With trim false it lists the PNGs in
 * DCIM/CatInPhone/saved, newest modification time first. Tapping an item starts
 * DeleteShareActivity with the picture's path as imgPath. The list is rebuilt when the screen
 * comes back from stop. With trim true the title changes, and a list with nothing to show swaps
 * the grid for the empty text.
 */
package com.elrovik.creation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import jaltezo.catwalksinphone.catinphone.DeleteShareActivity;
import jaltezo.catwalksinphone.catinphone.R;

/** The saved-picture lists, newest first; a tap opens the picture; deletes show on return. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CreationScreenTest {

	/**
	 * Writes an 8x8 PNG under any name and sets its modification time, which drives the expected
	 * order. Some calls give the PNG a non-.png name on purpose.
	 */
	private static File png(File folder, String name, long modified) throws Exception {
		folder.mkdirs();
		File file = new File(folder, name);
		try (FileOutputStream out = new FileOutputStream(file)) {
			Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		file.setLastModified(modified);
		return file;
	}

	private static ActivityController<CreationActivity> open(boolean trim) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreationActivity.class).putExtra("trim", trim);
		return Robolectric.buildActivity(CreationActivity.class, intent).setup();
	}

	@Test
	public void creationsNewestFirstAndTapOpensPicture() throws Exception {
		File folder = new File(Environment.getExternalStorageDirectory(), "DCIM/CatInPhone/saved");
		File old = png(folder, "old.png", 1_000_000_000_000L);
		// The upper-case extension is still listed, so the extension match ignores case.
		File newest = png(folder, "new.PNG", 1_600_000_000_000L);
		// Despite PNG content, the .txt name keeps this file out of the list, so filtering goes by
		// name.
		png(folder, "notes.txt", 1_700_000_000_000L);
		// This file sits in the parent folder, which the trim-false list does not read.
		png(folder.getParentFile(), "cut.png", 1_650_000_000_000L);
		ActivityController<CreationActivity> controller = open(false);
		CreationActivity screen = controller.get();
		GridView grid = screen.findViewById(R.id.gv_viewcreation);
		assertEquals("My Creation", ((TextView) screen.findViewById(R.id.txtNames123)).getText().toString());
		// Only old.png and new.PNG qualify; the newer one comes first.
		assertEquals(2, grid.getAdapter().getCount());
		assertEquals(newest.getAbsolutePath(), ((ImageItem) grid.getAdapter().getItem(0)).getPath());
		assertEquals(old.getAbsolutePath(), ((ImageItem) grid.getAdapter().getItem(1)).getPath());

		// Position 1 is the older file, so the started intent must carry old.png's path.
		grid.performItemClick(null, 1, 1);
		Intent opened = shadowOf(screen).getNextStartedActivity();
		assertEquals(DeleteShareActivity.class.getName(), opened.getComponent().getClassName());
		assertEquals(old.getAbsolutePath(), opened.getStringExtra("imgPath"));

		// The file is deleted while the screen is stopped. The shorter list after restart shows
		// the grid is refilled on return.
		controller.pause().stop();
		old.delete();
		controller.restart().start().resume();
		assertEquals(1, grid.getAdapter().getCount());
	}

	@Test
	public void missingFolderShowsEmptyText() {
		// The trim list in this test has nothing to show, so the grid is GONE and the empty text
		// VISIBLE.
		CreationActivity screen = open(true).get();
		assertEquals("Saved Trim Photo", ((TextView) screen.findViewById(R.id.txtNames123)).getText().toString());
		assertEquals(View.GONE, screen.findViewById(R.id.gv_viewcreation).getVisibility());
		assertEquals(View.VISIBLE, screen.findViewById(R.id.text_viewcreation).getVisibility());
	}
}
