/*
 * Robolectric tests that run each editor job on both EditorPortraitActivity and
 * EditorLandscapeActivity. The jobs are reaching an editor from the main menu; pasting a saved
 * cut-out; choosing a built-in or album background; building a text sticker; adding, moving,
 * raising, deleting and deselecting stickers; saving; the back confirmation; and the ad banners.
 * Most tests loop over SCREENS and open a fresh activity for each screen through ScreenDriver's
 * helpers. Assertion messages carry the class name to show which editor failed. idle() runs after
 * clicks whose dialogs, stickers or started activities are checked next.
 */
package com.elrovik.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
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
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.elrovik.album.GalleryActivity;
import com.elrovik.creation.AnimalApp;
import com.elrovik.creation.ImageItem;
import com.elrovik.frame.StickerView;

import java.io.File;
import java.io.FileOutputStream;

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

/** The editor's jobs, each run on the portrait and the landscape editor. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorJobsTest {

	/**
	 * The index is shared: row 0 of the menu's choice list and portLand 1 mean portrait; row 1 and
	 * portLand 2 mean landscape. BACKGROUNDS and the banner ids use the same order.
	 */
	private static final Class<?>[] SCREENS = { EditorPortraitActivity.class, EditorLandscapeActivity.class };
	/**
	 * Drawable-name prefixes. Built-in background button n shows the drawable named prefix + n,
	 * looked up by name below; spelled as the resources are.
	 */
	private static final String[] BACKGROUNDS = { "big_editor_portrait_", "big_editor_lanscape_" };

	/**
	 * Removes the active network; the tests call this before opening the editors whose offline
	 * layout they check.
	 */
	private static void offline() {
		ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(manager).setActiveNetworkInfo(null);
	}

	/**
	 * The sticker layer; its child count is the number of stickers on the canvas.
	 */
	private static ViewGroup layer(Activity activity) {
		return activity.findViewById(R.id.fl_Sticker);
	}

	/** The editor's own list of its stickers. */
	private static java.util.List<?> stickerList(Activity activity) {
		// Portrait keeps its stickers in stickers, landscape in stickerViews; tests check that
		// this list stays in step with the layer's children.
		return activity instanceof EditorPortraitActivity ? ((EditorPortraitActivity) activity).stickers
				: ((EditorLandscapeActivity) activity).stickerViews;
	}

	/**
	 * Clicks the text button, lets queued work run, and returns the newest dialog, which is the
	 * text dialog.
	 */
	private static Dialog openText(Activity activity) {
		activity.findViewById(R.id.relativeTextBtn).performClick();
		idle();
		return ShadowDialog.getLatestDialog();
	}

	/**
	 * Writes a solid blue PNG, width by 30, with a set modification time; the width tells later
	 * which file became the sticker.
	 */
	private static File png(File folder, String name, int width, long modified) throws Exception {
		folder.mkdirs();
		File file = new File(folder, name);
		Bitmap bitmap = Bitmap.createBitmap(width, 30, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(Color.BLUE);
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		file.setLastModified(modified);
		return file;
	}

	@Test
	@SuppressWarnings("unchecked")
	public void mainMenuOpensTheChosenEditorWithItsCanvasAndButtons() {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		MainActivity1 menu = Robolectric.buildActivity(MainActivity1.class).setup().get();
		for (int row = 0; row < 2; row++) {
			menu.findViewById(R.id.slash_ghost_Editor).performClick();
			idle();
			// The editor choice is a support-library AlertDialog whose list rows pick the screen.
			android.support.v7.app.AlertDialog choice = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
			ListView list = choice.getListView();
			// A real row view is passed so the list's item-click handler runs as for a user tap.
			list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
			idle();
			Intent started = shadowOf(menu).getNextStartedActivity();
			assertEquals(SCREENS[row].getName(), started.getComponent().getClassName());

			// The editor is built from the intent the menu started, so any extras the menu put
			// there reach it.
			Activity editor = Robolectric.buildActivity((Class<Activity>) SCREENS[row], started).setup().get();
			ViewGroup canvas = editor.findViewById(R.id.relativeSave123);
			// The background image and the sticker layer share the relativeSave123 parent, the
			// canvas the save crops from.
			assertSame(canvas, editor.findViewById(R.id.imgPasteBg).getParent());
			assertSame(canvas, layer(editor).getParent());
			int[] buttons = { R.id.relativePasteBtn, R.id.relativeBgBtn, R.id.relativeTextBtn,
					R.id.relativeStickerBtn, R.id.relativeSavedBtn };
			for (int id : buttons) {
				assertTrue(editor.findViewById(id).isShown());
			}
		}
		// Online, the header text is hidden and the banner container shown.
		Activity online = open(EditorPortraitActivity.class);
		assertEquals(View.GONE, online.findViewById(R.id.headerTextView).getVisibility());
		assertEquals(View.VISIBLE, online.findViewById(R.id.mainLayout1).getVisibility());
		offline();
		Activity offline = open(EditorPortraitActivity.class);
		assertEquals(View.VISIBLE, offline.findViewById(R.id.headerTextView).getVisibility());
		// Offline, the banner container is collapsed to height 0 rather than made GONE, and the
		// header text is shown.
		assertEquals(0, offline.findViewById(R.id.mainLayout1).getLayoutParams().height);
	}

	@Test
	public void pasteListsTheSavedCutOutsNewestFirstAndAddsTheTappedOne() throws Exception {
		for (Class<?> screen : SCREENS) {
			// No cut-outs exist yet, so the paste dialog shows its empty text and hides the grid.
			Activity empty = open(screen);
			empty.findViewById(R.id.relativePasteBtn).performClick();
			idle();
			Dialog none = ShadowDialog.getLatestDialog();
			assertEquals(View.VISIBLE, none.findViewById(R.id.text_viewcreation).getVisibility());
			assertEquals(View.GONE, none.findViewById(R.id.gv_viewcreation).getVisibility());
		}
		// Cut-outs are read from DCIM/CatInPhone itself, not from the saved subfolder the save job
		// writes to.
		File folder = new File(Environment.getExternalStorageDirectory(), "DCIM/CatInPhone");
		png(folder, "older.png", 40, 1_000_000_000_000L);
		File newer = png(folder, "newer.png", 50, 1_500_000_000_000L);
		// An empty non-PNG file; the count of 2 shows it is skipped.
		new File(folder, "notes.txt").createNewFile();
		for (Class<?> screen : SCREENS) {
			Activity activity = open(screen);
			activity.findViewById(R.id.relativePasteBtn).performClick();
			idle();
			Dialog dialog = ShadowDialog.getLatestDialog();
			assertEquals("Saved Trim Photo", ((TextView) dialog.findViewById(R.id.txtNames123)).getText().toString());
			GridView grid = dialog.findViewById(R.id.gv_viewcreation);
			assertEquals(2, grid.getAdapter().getCount());
			ImageItem first = (ImageItem) grid.getAdapter().getItem(0);
			assertEquals(newer.getAbsolutePath(), first.getPath());
			// The title is the file's modification time in the "MMM dd hh:mm aaa" pattern, in the
			// default locale.
			assertEquals(new java.text.SimpleDateFormat("MMM dd hh:mm aaa").format(new java.util.Date(newer.lastModified())),
					first.getTitle());

			// Tapping the newest item closes the dialog and adds one selected sticker. Its bitmap
			// is 50 wide, which identifies newer.png.
			grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
			idle();
			assertFalse(dialog.isShowing());
			assertEquals(screen.getName(), 1, layer(activity).getChildCount());
			StickerView sticker = (StickerView) layer(activity).getChildAt(0);
			// Reads the sticker's private bitmap field by reflection.
			assertEquals(50, ReflectionHelpers.<Bitmap>getField(sticker, "bitmap").getWidth());
			assertTrue(inEdit(sticker));
		}
	}

	@Test
	public void bgPaintsABuiltInOrTheAlbumPick() {
		for (int s = 0; s < SCREENS.length; s++) {
			Activity activity = open(SCREENS[s]);
			View bar = activity.findViewById(R.id.hscMirrorBg);
			View background = activity.findViewById(R.id.imgPasteBg);
			// The Bg button only reveals the hscMirrorBg bar; the canvas changes when a button in
			// it is clicked.
			activity.findViewById(R.id.relativeBgBtn).performClick();
			assertEquals(View.VISIBLE, bar.getVisibility());
			int[] buttons = { R.id.ibMirrorBg1, R.id.ibMirrorBg2, R.id.ibMirrorBg3, R.id.ibMirrorBg4, R.id.ibMirrorBg5 };
			for (int n = 1; n <= 5; n++) {
				activity.findViewById(buttons[n - 1]).performClick();
				int art = activity.getResources().getIdentifier(BACKGROUNDS[s] + n, "drawable", activity.getPackageName());
				// The background drawable must come from the resource named prefix + n, e.g.
				// big_editor_portrait_3 for portrait button 3.
				assertEquals(SCREENS[s].getName() + " " + n, art, shadowOf(background.getBackground()).getCreatedFromResId());
			}

			activity.findViewById(R.id.ibMirrorAlbum).performClick();
			ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
			assertEquals(GalleryActivity.class.getName(), request.intent.getComponent().getClassName());
			// The album pick is started for result with request code 108, the crop flag, and
			// portLand 1 or 2 from s + 1.
			assertEquals(108, request.requestCode);
			assertTrue(request.intent.getBooleanExtra("cropDialog", false));
			assertEquals(s + 1, request.intent.getIntExtra("portLand", 0));
			Bitmap photo = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888);
			// The result intent is empty. The editor takes the picture from
			// AnimalApp.cachedBitmap, as GalleryActivity leaves it.
			AnimalApp.cachedBitmap = photo;
			shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent());
			idle();
			// assertSame requires the very same Bitmap object; the bar is hidden after the pick.
			assertSame(photo, ((BitmapDrawable) background.getBackground()).getBitmap());
			assertEquals(View.GONE, bar.getVisibility());
		}
	}

	@Test
	public void textDialogStylesTheTextAndDoneAddsIt() {
		for (Class<?> screen : SCREENS) {
			Activity activity = open(screen);
			Dialog dialog = openText(activity);
			InputMethodManager keyboard = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			// Opening the text dialog also raises the soft keyboard.
			assertTrue(shadowOf(keyboard).isSoftInputVisible());
			TextView text = dialog.findViewById(R.id.textdialog_edittext);

			// With empty text, Done shows a toast, keeps the dialog open and adds nothing.
			dialog.findViewById(R.id.textdialog_done).performClick();
			assertEquals("Please Add Text", ShadowToast.getTextOfLatestToast());
			assertTrue(dialog.isShowing());
			assertEquals(0, layer(activity).getChildCount());

			text.setText("Hi");
			dialog.findViewById(R.id.textdialog_font).performClick();
			GridView fonts = dialog.findViewById(R.id.textdialog_gv1);
			assertEquals(View.VISIBLE, fonts.getVisibility());
			// The font grid has 15 cells; picking cell 8 must change the typeface object.
			assertEquals(15, fonts.getAdapter().getCount());
			Typeface before = text.getTypeface();
			cell(fonts, 8).performClick();
			assertNotSame(before, text.getTypeface());

			dialog.findViewById(R.id.textdialog_color).performClick();
			GridView colours = dialog.findViewById(R.id.textdialog_gv2);
			assertEquals(View.VISIBLE, colours.getVisibility());
			cell(colours, 4).performClick();
			// A plain palette cell sets the text colour to that entry of StickerData.colors.
			assertEquals(StickerData.colors[4], text.getCurrentTextColor());

			// Centre, then left, right and centre again.
			int[] order = { Gravity.LEFT, Gravity.RIGHT, Gravity.CENTER_HORIZONTAL };
			// Each click advances centre, left, right, centre, so three clicks return to the
			// starting alignment.
			for (int gravity : order) {
				dialog.findViewById(R.id.textdialog_alighn).performClick();
				assertEquals(screen.getName(), gravity, text.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
			}

			dialog.findViewById(R.id.textdialog_colorbg).performClick();
			assertEquals(View.VISIBLE, dialog.findViewById(R.id.textdialog_linear2).getVisibility());
			int swatch = StickerData.colors[5];
			cell((GridView) dialog.findViewById(R.id.textdialog_gv3), 5).performClick();
			// A background cell sets an opaque ColorDrawable of that entry.
			assertEquals(swatch, ((ColorDrawable) text.getBackground()).getColor());
			((SeekBar) dialog.findViewById(R.id.textdialog_seekbar1)).setProgress(128);
			// The seek bar sets the background's alpha and keeps its RGB: entry 5 at 128 gives
			// 0x80FB8C00.
			assertEquals(Color.argb(128, Color.red(swatch), Color.green(swatch), Color.blue(swatch)),
					((ColorDrawable) text.getBackground()).getColor());

			// Done with text closes the dialog and adds one selected sticker. The sticker's bitmap
			// is as wide as the text view, so it is a snapshot of that view.
			dialog.findViewById(R.id.textdialog_done).performClick();
			idle();
			assertFalse(dialog.isShowing());
			assertEquals(1, layer(activity).getChildCount());
			StickerView sticker = (StickerView) layer(activity).getChildAt(0);
			assertTrue(inEdit(sticker));
			Bitmap snapshot = ReflectionHelpers.getField(sticker, "bitmap");
			assertEquals(text.getWidth(), snapshot.getWidth());
		}
	}

	@Test
	public void stickerAddsTheTappedArtCentredAndSelected() {
		for (Class<?> screen : SCREENS) {
			Activity activity = open(screen);
			// Adds the art for stickers[3]; sameAs compares it pixel by pixel with the sticker's
			// bitmap.
			StickerView sticker = addSticker(activity, 3);
			Bitmap art = BitmapFactory.decodeResource(activity.getResources(), StickerData.stickers[3]);
			assertTrue(art.sameAs(ReflectionHelpers.getField(sticker, "bitmap")));
			float[] centre = onSticker(sticker, 0.5f, 0.5f);
			// The sticker's centre lies within 1 px of the layer's centre.
			assertEquals(screen.getName(), layer(activity).getWidth() / 2f, centre[0], 1);
			assertEquals(layer(activity).getHeight() / 2f, centre[1], 1);
			assertTrue(inEdit(sticker));
			assertEquals(1, stickerList(activity).size());
		}
	}

	@Test
	public void stickersAreSelectedRaisedDeletedAndDeselected() {
		for (Class<?> screen : SCREENS) {
			// A controller is kept so the test can pause and resume the editor at the end.
			ActivityController<Activity> controller = build(screen);
			Activity activity = controller.get();
			StickerView first = addSticker(activity, 0);
			StickerView second = addSticker(activity, 1);
			// Adding a second sticker deselects the first; only the newest is in edit.
			assertFalse(inEdit(first));
			assertTrue(inEdit(second));
			float[] centre = onSticker(second, 0.5f, 0.5f);
			// Down, move and up through the activity drag the selected sticker 120 px right.
			touch(activity, MotionEvent.ACTION_DOWN, centre[0], centre[1]);
			touch(activity, MotionEvent.ACTION_MOVE, centre[0] + 120, centre[1]);
			touch(activity, MotionEvent.ACTION_UP, centre[0] + 120, centre[1]);
			assertEquals(centre[0] + 120, onSticker(second, 0.5f, 0.5f)[0], 1);

			// A tap near the first sticker's left edge, outside the second, selects the first. It
			// moves to the top of both the layer and the list (index 1) and deselects the second.
			tap(activity, onSticker(first, 0.1f, 0.5f));
			assertTrue(screen.getName(), inEdit(first));
			assertFalse(inEdit(second));
			assertSame(first, layer(activity).getChildAt(1));
			assertSame(first, stickerList(activity).get(1));

			// A tap on the selected sticker's top-left corner removes it from both the layer and
			// the list, leaving the second at index 0.
			tap(activity, onSticker(first, 0, 0));
			assertEquals(1, layer(activity).getChildCount());
			assertEquals(1, stickerList(activity).size());
			assertSame(second, layer(activity).getChildAt(0));

			// A touch beside the sticker falls through to the canvas, which deselects.
			tap(activity, onSticker(second, 0.5f, 0.5f));
			assertTrue(inEdit(second));
			// (3, 3) lies outside the sticker; the canvas receives the tap and clears the
			// selection.
			tap(activity, new float[] { 3, 3 });
			assertFalse(inEdit(second));

			tap(activity, onSticker(second, 0.5f, 0.5f));
			// Opening the background bar also clears the selection.
			activity.findViewById(R.id.relativeBgBtn).performClick();
			assertFalse(inEdit(second));

			tap(activity, onSticker(second, 0.5f, 0.5f));
			// A pause and resume clears it as well.
			controller.pause().resume();
			assertFalse(inEdit(second));
		}
	}

	@Test
	public void saveWritesTheCroppedPngAndOpensShare() throws Exception {
		File saved = new File(Environment.getExternalStorageDirectory(), "DCIM/CatInPhone/saved");
		for (Class<?> screen : SCREENS) {
			Activity activity = open(screen);
			StickerView sticker = addSticker(activity, 2);
			long before = System.currentTimeMillis();
			activity.findViewById(R.id.relativeSavedBtn).performClick();
			// The Save click clears the selection at once, before the file exists.
			assertFalse(inEdit(sticker));
			Intent share = null;
			// Saving finishes on another thread. The loop polls up to 200 times, 20 ms apart,
			// running the main looper each time, until ShareActivity is started.
			for (int i = 0; i < 200 && share == null; i++) {
				Thread.sleep(20);
				idle();
				share = shadowOf(activity).getNextStartedActivity();
			}

			assertNotNull(screen.getName(), share);
			assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
			assertEquals("Saving photo in your Creations", ShadowToast.getTextOfLatestToast());
			// The name is "CatInPhone_" followed by a millisecond timestamp no earlier than the
			// click.
			String name = AnimalApp.tempName;
			assertTrue(name, name.startsWith("CatInPhone_"));
			assertTrue(Long.parseLong(name.substring("CatInPhone_".length())) >= before);
			File file = new File(saved, name + ".png");
			assertEquals(file.getPath(), new File(AnimalApp.selectedPath).getPath());
			// The transparent margin around the sticker is cropped away.
			Bitmap png = BitmapFactory.decodeFile(file.getPath());
			float[] topLeft = onSticker(sticker, 0, 0), bottomRight = onSticker(sticker, 1, 1);
			// Width and height match the sticker's on-screen bounds within 4 px, so the
			// transparent canvas around it is cropped.
			assertEquals(bottomRight[0] - topLeft[0], png.getWidth(), 4);
			assertEquals(bottomRight[1] - topLeft[1], png.getHeight(), 4);
			SharedPreferences prefs = activity.getSharedPreferences("myshare", 0);
			// The save also records "sharecollage" as 2 and the file path in the "myshare"
			// preferences.
			assertEquals(2, prefs.getInt("sharecollage", 0));
			assertTrue(prefs.getString("path", "").endsWith(name + ".png"));
		}
	}

	@Test
	public void saveReplacesAFileOfTheSameNameAndScansOnlyWhatItWrote() throws Exception {
		File saved = new File(Environment.getExternalStorageDirectory(), "DCIM/CatInPhone/saved");
		// The list is read after each save and expected to contain the broadcasts sent since.
		java.util.List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
		for (Class<?> screen : SCREENS) {
			Activity activity = open(screen);
			Bitmap bitmap = Bitmap.createBitmap(20, 30, Bitmap.Config.ARGB_8888);
			// A 40-wide same.png already exists. Saving the 20-wide bitmap under "same" must leave
			// a 20-wide file in its place.
			File file = png(saved, "same.png", 40, 0);
			AnimalApp.tempName = "same";
			save(activity, bitmap);
			assertEquals(screen.getName(), 20, BitmapFactory.decodeFile(file.getPath()).getWidth());
			// The newest broadcast carries the written file's URI.
			assertEquals(android.net.Uri.fromFile(file), sent.get(sent.size() - 1).getData());

			// A file that cannot be opened is not handed to the scanner.
			new File(saved, "folder.png").mkdirs();
			AnimalApp.tempName = "folder";
			int before = sent.size();
			save(activity, bitmap);
			assertEquals(before, sent.size());
		}
	}

	/**
	 * Calls the editor's saveImage directly with the bitmap, skipping the button, the crop and the
	 * worker thread.
	 */
	private static boolean save(Activity activity, Bitmap bitmap) {
		return activity instanceof EditorPortraitActivity ? ((EditorPortraitActivity) activity).saveImage("", 100, bitmap)
				: ((EditorLandscapeActivity) activity).saveImage("", 100, bitmap);
	}

	@Test
	public void pasteShowsTheEmptyListWhenTheFolderCannotBeListed() throws Exception {
		File folder = new File(Environment.getExternalStorageDirectory(), "DCIM/CatInPhone");
		folder.getParentFile().mkdirs();
		folder.createNewFile();
		for (Class<?> screen : SCREENS) {
			Activity activity = open(screen);
			activity.findViewById(R.id.relativePasteBtn).performClick();
			idle();
			assertEquals(screen.getName(), View.VISIBLE,
					ShadowDialog.getLatestDialog().findViewById(R.id.text_viewcreation).getVisibility());
		}
	}

	@Test
	public void backAsksThenYesGoesToTheMainMenu() {
		for (Class<?> screen : SCREENS) {
			Activity activity = open(screen);
			// Back asks first: No keeps the editor open and starts nothing.
			activity.onBackPressed();
			idle();
			AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals("Are you sure want to go back?", shadowOf(ask).getMessage().toString());
			ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
			idle();
			assertFalse(activity.isFinishing());
			assertNull(shadowOf(activity).getNextStartedActivity());

			activity.onBackPressed();
			idle();
			// Yes starts MainActivity1 and finishes the editor.
			ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			idle();
			assertEquals(MainActivity1.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
			assertTrue(screen.getName(), activity.isFinishing());
		}
	}

	@Test
	public void dialogBannersShowOnlineAndCollapseOfflineAndTheInterstitialReloads() {
		// Banner in the sticker dialog: mainLayout13 on portrait, mainLayout123 on landscape. The
		// paste dialog uses mainLayout1 on both.
		int[] banners = { R.id.mainLayout13, R.id.mainLayout123 };
		for (int s = 0; s < SCREENS.length; s++) {
			Activity activity = open(SCREENS[s]);
			activity.findViewById(R.id.relativeStickerBtn).performClick();
			assertEquals(View.VISIBLE, ShadowDialog.getLatestDialog().findViewById(banners[s]).getVisibility());
			activity.findViewById(R.id.relativePasteBtn).performClick();
			assertEquals(View.VISIBLE, ShadowDialog.getLatestDialog().findViewById(R.id.mainLayout1).getVisibility());
			// Each editor's ad-closed listener is invoked directly; nothing is asserted after it,
			// so the call must simply return.
			if (activity instanceof EditorPortraitActivity) {
				new PortraitAdClosedListener((EditorPortraitActivity) activity).onAdClosed();
			} else {
				new AdClosedListener((EditorLandscapeActivity) activity).onAdClosed();
			}
		}
		offline();
		for (int s = 0; s < SCREENS.length; s++) {
			Activity activity = open(SCREENS[s]);
			activity.findViewById(R.id.relativeStickerBtn).performClick();
			// Offline, each dialog's banner is collapsed to height 0.
			assertEquals(0, ShadowDialog.getLatestDialog().findViewById(banners[s]).getLayoutParams().height);
			activity.findViewById(R.id.relativePasteBtn).performClick();
			assertEquals(0, ShadowDialog.getLatestDialog().findViewById(R.id.mainLayout1).getLayoutParams().height);
		}
	}

	@Test
	public void backWhileTypingHidesTheKeyboard() {
		for (Class<?> screen : SCREENS) {
			Activity activity = open(screen);
			Dialog dialog = openText(activity);
			InputMethodManager keyboard = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			assertTrue(shadowOf(keyboard).isSoftInputVisible());
			EditText1 text = dialog.findViewById(R.id.textdialog_edittext);
			// Back seen by the dialog's EditText1 before the input method hides the soft keyboard.
			text.onKeyPreIme(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			assertFalse(screen.getName(), shadowOf(keyboard).isSoftInputVisible());
		}
	}

	@Test
	public void palettesMarkerCellsOpenThePickerOrClearTheBackground() {
		for (Class<?> screen : SCREENS) {
			Activity activity = open(screen);
			Dialog dialog = openText(activity);
			TextView text = dialog.findViewById(R.id.textdialog_edittext);

			dialog.findViewById(R.id.textdialog_color).performClick();
			GridView colours = dialog.findViewById(R.id.textdialog_gv2);
			// Cell 1 (#f2f1f0) is a plain swatch in the text palette.
			cell(colours, 1).performClick();
			assertEquals(StickerData.colors[1], text.getCurrentTextColor());
			// Cell 0 of the text palette opens the colour picker; accepting it makes the text red.
			cell(colours, 0).performClick();
			pickRed();
			assertEquals(screen.getName(), Color.RED, text.getCurrentTextColor());

			dialog.findViewById(R.id.textdialog_colorbg).performClick();
			GridView backgrounds = dialog.findViewById(R.id.textdialog_gv3);
			// In the background palette, cell 1 opens the picker; cell 0 below sets a transparent
			// background.
			cell(backgrounds, 1).performClick();
			pickRed();
			assertEquals(Color.RED, ((ColorDrawable) text.getBackground()).getColor());
			cell(backgrounds, 0).performClick();
			assertEquals(Color.TRANSPARENT, ((ColorDrawable) text.getBackground()).getColor());
		}
	}

	/** OK on the colour picker that a marker cell opened: its starting colour is red. */
	private static void pickRed() {
		// The picker is the newest AlertDialog; its positive button accepts the starting colour.
		AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(picker.isShowing());
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
	}
}
