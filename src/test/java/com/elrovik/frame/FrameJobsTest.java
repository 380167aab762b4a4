/*
 * Tests run each frame screen through the same user actions under Robolectric with native
 * graphics, finding views by id and sending touches through ScreenDriver's helpers. Most tests
 * loop over SCREENS, opening a fresh activity for each one and naming the screen class in
 * assertion messages, so a failure shows which screen broke. On every screen, pasting a photo
 * through pastePhoto must come before stickers, text or saving; without it those buttons only show
 * a toast. StickerView state such as inEdit, bitmap and matrix is read by reflection because the
 * tests cannot see it any other way.
 */
package com.elrovik.frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static com.elrovik.frame.ScreenDriver.addSticker;
import static com.elrovik.frame.ScreenDriver.build;
import static com.elrovik.frame.ScreenDriver.cell;
import static com.elrovik.frame.ScreenDriver.idle;
import static com.elrovik.frame.ScreenDriver.inEdit;
import static com.elrovik.frame.ScreenDriver.onSticker;
import static com.elrovik.frame.ScreenDriver.open;
import static com.elrovik.frame.ScreenDriver.tap;
import static com.elrovik.frame.ScreenDriver.touch;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.elrovik.album.GalleryActivity;
import com.elrovik.creation.AnimalApp;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import jaltezo.catwalksinphone.catinphone.MainActivity1;
import jaltezo.catwalksinphone.catinphone.R;
import jaltezo.catwalksinphone.catinphone.ShareActivity;
import jaltezo.catwalksinphone.catinphone.StickerData;

/**
 * The frame screens' jobs, each run on the portrait, landscape and square screens, which share
 * their view ids but not their classes.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FrameJobsTest {

	/**
	 * Order matters: the main menu test expects the frame dialog's row i to open SCREENS[i], and
	 * FRAMES is indexed in parallel.
	 */
	private static final Class<?>[] SCREENS = { FramePortraitActivity.class,
			FrameLandscapeActivity.class, FrameSquareActivity.class };
	/**
	 * Drawable name part for the screen at the same index; the square screen reuses the portrait
	 * frames, so square button 3 expects big_frame_portrait_3.
	 */
	private static final String[] FRAMES = { "portrait", "landscape", "portrait" };

	/** Paste, then the gallery's answer: the pick in AnimalApp.cachedBitmap and a non-null Intent. */
	private static Bitmap pastePhoto(Activity activity) {
		activity.findViewById(R.id.relativePasteBtn).performClick();
		// The request is taken from the queue here so its intent can be answered below.
		ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
		// Also drains the plain started-activity queue, so later getNextStartedActivity checks in
		// the saved and back tests see only the intents those actions start.
		shadowOf(activity).getNextStartedActivity();
		// A fresh bitmap on each call lets callers check with assertSame that this exact object
		// ends up on the screen.
		Bitmap photo = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888);
		photo.eraseColor(Color.rgb(200, 120, 40));
		// Static field, so the pick survives across activities; the result Intent carries no data
		// of its own.
		AnimalApp.cachedBitmap = photo;
		// receiveResult matches the answer to the recorded request, so the screen's result handler
		// sees its own request code.
		shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent());
		// Runs work the result handler posted to the main looper before the photo is read back.
		idle();
		return photo;
	}

	/**
	 * Holds one child view per sticker in drawing order, with the last child on top, as addSticker
	 * and the raise checks rely on.
	 */
	private static ViewGroup stickerLayer(Activity activity) {
		return activity.findViewById(R.id.fl_Sticker);
	}

	@Test
	public void mainMenuFrameButtonOpensTheChosenScreen() {
		// Storage write permission is granted up front so the menu runs as if the user had already
		// allowed it.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		MainActivity1 menu = Robolectric.buildActivity(MainActivity1.class).setup().get();
		// Each round opens the frame choice again; for example, row 1 must start
		// FrameLandscapeActivity.
		for (int row = 0; row < 3; row++) {
			menu.findViewById(R.id.slash_ghost_frame).performClick();
			idle();
			// The dialog comes from the support library, so it is cast to that AlertDialog and not
			// android.app's.
			android.support.v7.app.AlertDialog choice = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
			ListView list = choice.getListView();
			// performItemClick needs a row view, so the adapter builds one with no view to
			// recycle; the id passed is just the row.
			list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
			idle();
			// getNextStartedActivity removes the intent it returns, so each round sees only the
			// activity its own click started.
			assertEquals(SCREENS[row].getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void pastePutsTheGalleryPickOnThePhoto() {
		for (Class<?> screen : SCREENS) {
			Activity activity = open(screen);
			activity.findViewById(R.id.relativePasteBtn).performClick();
			// Peek leaves the queue unchanged for pastePhoto below, which clicks paste again and
			// answers the request.
			ShadowActivity.IntentForResult request = shadowOf(activity).peekNextStartedActivityForResult();
			assertEquals(GalleryActivity.class.getName(), request.intent.getComponent().getClassName());
			// The gallery is asked for a cropped pick with request code 108 and portLand 3.
			assertEquals(108, request.requestCode);
			assertTrue(request.intent.getBooleanExtra("cropDialog", false));
			assertEquals(3, request.intent.getIntExtra("portLand", 0));

			Bitmap photo = pastePhoto(activity);

			ImageView view = activity.findViewById(R.id.iv_img1);
			// assertSame checks the very bitmap placed in AnimalApp.cachedBitmap, not an equal
			// copy.
			assertSame(screen.getName(), photo, ((BitmapDrawable) view.getDrawable()).getBitmap());
		}
	}

	@Test
	public void draggingThePhotoMovesItAndDeselectsTheSticker() {
		for (Class<?> screen : SCREENS) {
			Activity activity = open(screen);
			pastePhoto(activity);
			// Cell 0 of the sticker grid; a newly added sticker starts selected.
			StickerView sticker = addSticker(activity, 0);
			assertTrue(inEdit(sticker));
			View photo = activity.findViewById(R.id.iv_img1);

			// Layer point (5, 5) lies off the sticker, so the drag goes to the photo; moving to
			// (35, 25) is a step of (30, 20), which must show up as the photo's translation within
			// half a pixel.
			touch(activity, MotionEvent.ACTION_DOWN, 5, 5);
			touch(activity, MotionEvent.ACTION_MOVE, 35, 25);
			touch(activity, MotionEvent.ACTION_UP, 35, 25);

			assertEquals(screen.getName(), 30f, photo.getTranslationX(), 0.5f);
			assertEquals(20f, photo.getTranslationY(), 0.5f);
			assertFalse(inEdit(sticker));
		}
	}

	@Test
	public void bgShowsTheFrameBarAndEachButtonLaysItsFrame() {
		// s indexes both SCREENS and FRAMES.
		for (int s = 0; s < SCREENS.length; s++) {
			Activity activity = open(SCREENS[s]);
			View bar = activity.findViewById(R.id.hscMirrorBg);
			// The frame bar starts hidden; the BG button toggles it.
			assertEquals(View.GONE, bar.getVisibility());

			activity.findViewById(R.id.relativeBgBtn).performClick();
			assertEquals(View.VISIBLE, bar.getVisibility());
			int[] buttons = { R.id.ibMirrorBg1, R.id.ibMirrorBg2, R.id.ibMirrorBg3, R.id.ibMirrorBg4, R.id.ibMirrorBg5 };
			// Buttons are numbered from 1, so buttons[n - 1]; on the landscape screen, n = 2 must
			// lay big_frame_landscape_2.
			for (int n = 1; n <= 5; n++) {
				activity.findViewById(buttons[n - 1]).performClick();
				int frame = activity.getResources().getIdentifier("big_frame_" + FRAMES[s] + "_" + n, "drawable",
						activity.getPackageName());
				assertEquals(SCREENS[s].getName() + " frame " + n, frame,
						shadowOf(activity.findViewById(R.id.imgPasteBg).getBackground()).getCreatedFromResId());
			}

			activity.findViewById(R.id.relativeBgBtn).performClick();
			assertEquals(View.GONE, bar.getVisibility());
		}
	}

	@Test
	public void stickerNeedsAPhotoThenAddsTheTappedStickerSelected() {
		for (Class<?> screen : SCREENS) {
			Activity activity = open(screen);
			activity.findViewById(R.id.relativeStickerBtn).performClick();
			// With no photo, the sticker button only shows this toast and adds nothing.
			assertEquals("First Select Image From Gallery??", ShadowToast.getTextOfLatestToast());
			assertEquals(0, stickerLayer(activity).getChildCount());

			pastePhoto(activity);
			StickerView sticker = addSticker(activity, 0);

			assertEquals(screen.getName(), 1, stickerLayer(activity).getChildCount());
			assertTrue(inEdit(sticker));
		}
	}

	@Test
	public void stickersAreSelectedRaisedDeletedAndDeselected() {
		for (Class<?> screen : SCREENS) {
			// build keeps the controller so the screen can be paused and resumed later in the
			// test.
			ActivityController<Activity> controller = build(screen);
			Activity activity = controller.get();
			pastePhoto(activity);
			StickerView first = addSticker(activity, 0);
			StickerView second = addSticker(activity, 0);
			// Adding a sticker deselects the one that was selected before.
			assertFalse(inEdit(first));
			// The second is dragged off the first, right by 100.
			float[] centre = onSticker(second, 0.5f, 0.5f);
			// onSticker maps the bitmap centre through the sticker's matrix into layer
			// coordinates, so the touch lands on the sticker wherever it was drawn.
			touch(activity, MotionEvent.ACTION_DOWN, centre[0], centre[1]);
			touch(activity, MotionEvent.ACTION_MOVE, centre[0] + 100, centre[1]);
			touch(activity, MotionEvent.ACTION_UP, centre[0] + 100, centre[1]);

			// 10% across the first sticker's width, a part the moved second sticker no longer
			// covers.
			tap(activity, onSticker(first, 0.1f, 0.5f));
			assertTrue(screen.getName(), inEdit(first));
			assertFalse(inEdit(second));
			ViewGroup layer = stickerLayer(activity);
			// Selecting a sticker raises it to the top of the layer, so it becomes child 1 of 2.
			assertSame(first, layer.getChildAt(1));

			// The bitmap's top-left corner of a selected sticker deletes it, leaving only the
			// second sticker.
			tap(activity, onSticker(first, 0, 0));
			assertEquals(1, layer.getChildCount());
			assertSame(second, layer.getChildAt(0));

			// A touch beside the sticker falls through to the frame and the photo.
			tap(activity, onSticker(second, 0.5f, 0.5f));
			assertTrue(inEdit(second));
			// Layer point (3, 3) is off every sticker.
			tap(activity, new float[] { 3, 3 });
			assertFalse(inEdit(second));

			tap(activity, onSticker(second, 0.5f, 0.5f));
			// Pressing the BG button also clears the sticker selection.
			activity.findViewById(R.id.relativeBgBtn).performClick();
			assertFalse(inEdit(second));

			tap(activity, onSticker(second, 0.5f, 0.5f));
			// A pause and resume clears the selection too.
			controller.pause().resume();
			assertFalse(inEdit(second));
		}
	}

	@Test
	public void textDialogStylesTheTextAndDoneAddsIt() {
		for (Class<?> screen : SCREENS) {
			Activity activity = open(screen);
			activity.findViewById(R.id.relativeTextBtn).performClick();
			// Text also needs a photo first.
			assertEquals("First Select Image From Gallery??", ShadowToast.getTextOfLatestToast());
			pastePhoto(activity);
			Dialog dialog = openTextDialog(activity);
			TextView text = dialog.findViewById(R.id.textdialog_edittext);

			// Done with empty text shows a toast and keeps the dialog open.
			dialog.findViewById(R.id.textdialog_done).performClick();
			assertEquals("Please Add Text", ShadowToast.getTextOfLatestToast());
			assertTrue(dialog.isShowing());

			text.setText("Hi");
			dialog.findViewById(R.id.textdialog_font).performClick();
			GridView fonts = dialog.findViewById(R.id.textdialog_gv1);
			assertEquals(View.VISIBLE, fonts.getVisibility());
			// The font grid offers 15 typefaces; picking cell 4 must replace the TextView's
			// Typeface object.
			assertEquals(15, fonts.getAdapter().getCount());
			Typeface before = text.getTypeface();
			cell(fonts, 4).performClick();
			assertNotSame(before, text.getTypeface());

			dialog.findViewById(R.id.textdialog_alighn).performClick();
			// One press of the align button sets left alignment; the mask drops the vertical
			// gravity bits before comparing.
			assertEquals(Gravity.LEFT, text.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);

			dialog.findViewById(R.id.textdialog_colorbg).performClick();
			assertEquals(View.VISIBLE, dialog.findViewById(R.id.textdialog_linear2).getVisibility());
			// Cell 2 of the background grid applies StickerData.colors[2] unchanged.
			int swatch = StickerData.colors[2];
			cell((GridView) dialog.findViewById(R.id.textdialog_gv3), 2).performClick();
			assertEquals(swatch, ((ColorDrawable) text.getBackground()).getColor());
			((SeekBar) dialog.findViewById(R.id.textdialog_seekbar1)).setProgress(128);
			assertEquals(screen.getName(), Color.argb(128, Color.red(swatch), Color.green(swatch), Color.blue(swatch)),
					((ColorDrawable) text.getBackground()).getColor());

			// Done with text closes the dialog and adds one text sticker, already selected.
			dialog.findViewById(R.id.textdialog_done).performClick();
			idle();
			assertFalse(dialog.isShowing());
			assertEquals(1, stickerLayer(activity).getChildCount());
			assertTrue(inEdit((StickerView) stickerLayer(activity).getChildAt(0)));
		}
	}

	@Test
	public void textStickerRaisedFromBelowGoesLast() {
		for (Class<?> screen : SCREENS) {
			Activity activity = open(screen);
			pastePhoto(activity);
			Dialog dialog = openTextDialog(activity);
			((TextView) dialog.findViewById(R.id.textdialog_edittext)).setText("Hi");
			dialog.findViewById(R.id.textdialog_done).performClick();
			idle();
			// The text sticker is the only child so far; the image sticker added next goes on top
			// of it.
			StickerView text = (StickerView) stickerLayer(activity).getChildAt(0);
			StickerView image = addSticker(activity, 0);
			float[] centre = onSticker(image, 0.5f, 0.5f);
			touch(activity, MotionEvent.ACTION_DOWN, centre[0], centre[1]);
			touch(activity, MotionEvent.ACTION_MOVE, centre[0] + 100, centre[1]);
			touch(activity, MotionEvent.ACTION_UP, centre[0] + 100, centre[1]);

			// Tapping the text sticker's exposed left edge selects and raises it.
			tap(activity, onSticker(text, 0.1f, 0.5f));
			// The sticker list field is named stickerViews on the landscape screen and stickers on
			// the others; the raised sticker must move to the end of it.
			List<?> stickers = ReflectionHelpers.getField(activity,
					screen == FrameLandscapeActivity.class ? "stickerViews" : "stickers");
			assertEquals(screen.getName(), Arrays.asList(image, text), stickers);
		}
	}

	/**
	 * A photo must have been pasted first; otherwise the text button only shows a toast and this
	 * returns whatever dialog was shown last.
	 */
	private static Dialog openTextDialog(Activity activity) {
		activity.findViewById(R.id.relativeTextBtn).performClick();
		idle();
		return ShadowDialog.getLatestDialog();
	}

	/** OK on the colour picker that the last marker cell opened: its starting colour is red. */
	private static void pickRed() {
		// The picker is a framework AlertDialog, found through ShadowAlertDialog, unlike the
		// support-library dialogs elsewhere.
		AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(picker.isShowing());
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
	}

	@Test
	public void paletteMarkerCellsOpenThePickerOrClearTheBackground() {
		for (Class<?> screen : SCREENS) {
			Activity activity = open(screen);
			pastePhoto(activity);
			Dialog dialog = openTextDialog(activity);
			TextView text = dialog.findViewById(R.id.textdialog_edittext);

			// In the text-colour grid, cell 0 opens the picker and cell 2 is a plain swatch.
			dialog.findViewById(R.id.textdialog_color).performClick();
			GridView colours = dialog.findViewById(R.id.textdialog_gv2);
			assertEquals(View.VISIBLE, colours.getVisibility());
			cell(colours, 2).performClick();
			assertEquals(StickerData.colors[2], text.getCurrentTextColor());
			cell(colours, 0).performClick();
			pickRed();
			assertEquals(screen.getName(), Color.RED, text.getCurrentTextColor());

			dialog.findViewById(R.id.textdialog_colorbg).performClick();
			GridView backgrounds = dialog.findViewById(R.id.textdialog_gv3);
			// In the background grid, cell 1 opens the picker and cell 0 clears the background to
			// transparent.
			cell(backgrounds, 1).performClick();
			pickRed();
			assertEquals(Color.RED, ((ColorDrawable) text.getBackground()).getColor());
			cell(backgrounds, 0).performClick();
			assertEquals(Color.TRANSPARENT, ((ColorDrawable) text.getBackground()).getColor());
		}
	}

	@Test
	public void savedWritesThePngAndOpensShare() throws Exception {
		// Folder under external storage where the save is expected to write its PNG.
		File saved = new File(Environment.getExternalStorageDirectory(), "DCIM/CatInPhone/saved");
		for (Class<?> screen : SCREENS) {
			Activity activity = open(screen);
			activity.findViewById(R.id.relativeSavedBtn).performClick();
			assertEquals("First Select Image From Gallery??", ShadowToast.getTextOfLatestToast());
			// Without a photo, Saved shows a toast and starts nothing.
			assertEquals(null, shadowOf(activity).getNextStartedActivity());

			pastePhoto(activity);
			// The length of the file that the gallery scan is asked for, when it is asked.
			long[] scanned = { -1 };
			// Swaps in a new base context (the activity's ContextWrapper field mBase) whose
			// sendBroadcast records the length of the file it names; -1 means no scan was
			// requested.
			ReflectionHelpers.setField(activity, "mBase", new ContextWrapper(activity.getBaseContext()) {
				@Override
				public void sendBroadcast(Intent intent) {
					scanned[0] = new File(intent.getData().getPath()).length();
					super.sendBroadcast(intent);
				}
			});
			// Lower bound for the millisecond suffix in the saved file's name.
			long before = System.currentTimeMillis();
			activity.findViewById(R.id.relativeSavedBtn).performClick();
			Intent share = null;
			// The share screen starts only after the save finishes, so this polls up to 200 times
			// at 20 ms each (about 4 s), running the main looper each time.
			for (int i = 0; i < 200 && share == null; i++) {
				Thread.sleep(20);
				idle();
				share = shadowOf(activity).getNextStartedActivity();
			}

			assertNotNull(screen.getName(), share);
			assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
			assertEquals("Saving photo in your Creations", ShadowToast.getTextOfLatestToast());
			String name = AnimalApp.tempName;
			assertTrue(name, name.startsWith("CatInPhone_"));
			// For example, CatInPhone_ followed by a millisecond time no earlier than before.
			assertTrue(Long.parseLong(name.substring("CatInPhone_".length())) >= before);
			File png = new File(saved, name + ".png");
			assertTrue(png.length() > 0);
			// The scan was requested only once the file had reached its final length.
			assertEquals(png.length(), scanned[0]);
			assertEquals(png.getPath(), new File(AnimalApp.selectedPath).getPath());
			SharedPreferences prefs = activity.getSharedPreferences("myshare", 0);
			// sharecollage is set to 2 and path points at the new PNG.
			assertEquals(2, prefs.getInt("sharecollage", 0));
			assertTrue(prefs.getString("path", "").endsWith(name + ".png"));
		}
	}

	@Test
	public void backAsksThenYesGoesToTheMainMenu() {
		for (Class<?> screen : SCREENS) {
			Activity activity = open(screen);
			// Back opens a confirmation dialog instead of leaving at once.
			activity.onBackPressed();
			idle();
			android.support.v7.app.AlertDialog ask = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
			assertEquals("Are you sure want to go back?", ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
			// No closes the dialog and leaves the screen running.
			ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
			idle();
			assertFalse(ask.isShowing());
			assertFalse(activity.isFinishing());

			activity.onBackPressed();
			idle();
			ask = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
			// Yes starts the main menu and finishes this screen.
			ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			idle();
			assertEquals(screen.getName(), MainActivity1.class.getName(),
					shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
			assertTrue(activity.isFinishing());
		}
	}
}
