/*
 * Drives the erase screen end to end under Robolectric with native graphics, so pixels drawn on
 * real bitmaps can be read back. setUp puts a known photo in MainActivity1.selectedBitmap, start()
 * builds EraseActivity from it, and each test then clicks tool buttons, moves seek bars and sends
 * touches to the erase view before reading alpha from its final bitmap. The main looper is paused,
 * so each step that expects posted work to have run calls idle(), directly or through click() and
 * latestAlert(). Work that ends later, such as undo, redo and save, is polled with waitFor().
 */
package jaltezo.catwalksinphone.catinphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.elrovik.creation.AnimalApp;
import com.elrovik.editor.EditorPortraitActivity;
import com.theartofdev.edmodo.cropper.sample.MainActivity;

import java.io.File;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** The erase screen's jobs, through its own views. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EraseJobsTest {

	/**
	 * The two colours are far apart in every channel, so a small auto threshold separates them,
	 * and a restored pixel can be compared exactly with RED.
	 */
	private static final int BLUE = Color.rgb(0, 0, 200);
	private static final int RED = Color.rgb(220, 0, 0);
	private EraseActivity activity;

	/** A blue 120x80 photo with a red 40x40 square in its middle, as the crop screen leaves it. */
	@Before
	public void setUp() {
		// The square covers x 40..79 and y 20..59, so the centre pixel (60, 40) is red and all
		// four corners are blue.
		Bitmap photo = Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888);
		photo.eraseColor(BLUE);
		for (int x = 40; x < 80; x++)
			for (int y = 20; y < 60; y++)
				photo.setPixel(x, y, RED);
		MainActivity1.selectedBitmap = photo;
	}

	private void start() {
		// setup() takes the activity through create, start and resume; the idle that follows lets
		// work posted during setup run before a test reads views or sizes.
		activity = Robolectric.buildActivity(EraseActivity.class).setup().get();
		idle();
	}

	private static void idle() {
		// Runs the tasks queued on the paused main looper that are due now; delayed work such as
		// animations needs idleFor instead, as the tool menu test does.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private View view(int id) {
		return activity.findViewById(id);
	}

	/**
	 * performClick calls the listener directly, and the idle afterwards lets any work it posted,
	 * dialogs included, complete.
	 */
	private void click(int id) {
		view(id).performClick();
		idle();
	}

	/**
	 * setProgress notifies the bar's change listener at once, so the new value is in force before
	 * the next touch without an idle.
	 */
	private void seek(int id, int progress) {
		((SeekBar) view(id)).setProgress(progress);
	}

	private boolean touch(View target, int action, float x, float y) {
		// A single-pointer event at time 0; dispatchTouchEvent routes it through the view's
		// listeners and handlers as a real finger would, and the result says whether any of them
		// consumed it.
		MotionEvent e = MotionEvent.obtain(0, 0, action, x, y, 0);
		boolean used = target.dispatchTouchEvent(e);
		e.recycle();
		return used;
	}

	private void tap(float x, float y) {
		// Down then up at one point with no move in between, which the brush, auto and restore
		// tests expect to act once.
		touch(activity.eraseView, MotionEvent.ACTION_DOWN, x, y);
		touch(activity.eraseView, MotionEvent.ACTION_UP, x, y);
	}

	/** Alpha of the result at a fraction of the picture's width and height. */
	private int alphaAt(float fx, float fy) {
		// Reads by fraction rather than view pixels, since the view is sized to fit the layout
		// while the bitmap keeps its own size; on a 120x80 result, (0.5, 0.5) reads pixel (60,
		// 40).
		Bitmap out = activity.eraseView.getFinalBitmap();
		return Color.alpha(out.getPixel((int) (fx * out.getWidth()), (int) (fy * out.getHeight())));
	}

	private float w() {
		return activity.eraseView.getWidth();
	}

	private float h() {
		return activity.eraseView.getHeight();
	}

	/** Manual tool, no offset, the given radius, and a tap at a fraction of the picture. */
	private void manualTap(int radius, float fx, float fy) {
		// The tool is chosen first so the seek bars set next are the ones it shows; offset
		// progress 300 means no shift, as the manual brush test shows by adding 20 to it for a
		// 20-pixel shift.
		click(R.id.maula_imgutton);
		seek(R.id.skbar_offset, 300);
		seek(R.id.skbar_radius, radius);
		tap(fx * w(), fy * h());
	}

	private void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
		// Polls for up to about five seconds, 500 steps of 10 ms, idling each time so results
		// posted to the main thread get delivered; the final assert fails the test if the
		// condition never came true.
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			Thread.sleep(10);
			idle();
		}
		assertTrue(done.getAsBoolean());
	}

	private static AlertDialog latestAlert() {
		// Idles first so a dialog that the last click posted is shown and registered before it is
		// fetched; the cast expects the support-library AlertDialog.
		idle();
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	@Test
	public void cropDoneOpensEraseScreenWithTheCropFitted() {
		// Clicking Done on the crop screen is expected to leave its crop in
		// MainActivity1.selectedBitmap and start EraseActivity, which is then built from that same
		// intent.
		MainActivity crop = Robolectric.buildActivity(MainActivity.class).setup().get();
		crop.findViewById(R.id.done).performClick();
		Intent next = shadowOf(crop).getNextStartedActivity();
		assertEquals(EraseActivity.class.getName(), next.getComponent().getClassName());
		Bitmap cropped = MainActivity1.selectedBitmap;
		activity = Robolectric.buildActivity(EraseActivity.class, next).setup().get();
		idle();

		ViewGroup imageLayout = (ViewGroup) view(R.id.imgrelatiview);
		assertEquals(2, imageLayout.getChildCount());
		assertEquals(activity.eraseView, imageLayout.getChildAt(1));
		// Fitting means the erase view fills the layout along one axis and keeps the crop's aspect
		// ratio, within 0.05, along the other.
		boolean fitsWidth = activity.eraseView.getWidth() == imageLayout.getWidth();
		boolean fitsHeight = activity.eraseView.getHeight() == imageLayout.getHeight();
		assertTrue(fitsWidth || fitsHeight);
		assertEquals((float) cropped.getWidth() / cropped.getHeight(), w() / h(), 0.05f);
		assertEquals(View.VISIBLE, activity.eraseView.getVisibility());
	}

	@Test
	public void manualBrushErasesUnderTheOffsetPoint() {
		start();
		click(R.id.maula_imgutton);
		assertEquals(View.VISIBLE, view(R.id.offset_redius_linyerskbar).getVisibility());
		// Offset progress 320 is 20 above the no-shift value, so a tap 20 pixels below the centre
		// should erase at the centre with radius 5, while a point 18 pixels below it stays opaque.
		seek(R.id.skbar_offset, 300 + 20);
		seek(R.id.skbar_radius, 5);
		tap(w() / 2, h() / 2 + 20);
		assertEquals(0, alphaAt(0.5f, 0.5f));
		assertEquals(255, alphaAt(0.5f, 0.5f + 18 / h()));
	}

	@Test
	public void autoErasesTheTouchedColourRegion() {
		start();
		click(R.id.auto_img_button);
		assertEquals(View.VISIBLE, view(R.id.ofsetandthreshold_ekbarlinyer).getVisibility());
		// Threshold 10 with a tap in the blue corner should clear the whole connected blue area,
		// both checked corners included, while the red square, far outside the threshold, stays.
		seek(R.id.ofsetskbarsecond, 300);
		seek(R.id.skbar_threshold, 10);
		tap(3, 3);
		assertEquals(0, alphaAt(0.05f, 0.05f));
		assertEquals(0, alphaAt(0.95f, 0.95f));
		assertEquals(255, alphaAt(0.5f, 0.5f));
	}

	@Test
	public void lassoThenCutInsideClearsTheShape() {
		start();
		click(R.id.lassoo_button);
		View offsetBar = view(R.id.ofsetrelthress);
		assertEquals(View.VISIBLE, view(R.id.lassocutlinyerview).getVisibility());
		seek(R.id.skabr_ofset_three, 300);
		View target = activity.eraseView;
		// The four points trace a square over the middle 40 percent of the view, closed by the up
		// event; the screen is then expected to hide the offset bar and animate the cut inside
		// choice until one is picked.
		touch(target, MotionEvent.ACTION_DOWN, w() * 0.3f, h() * 0.3f);
		touch(target, MotionEvent.ACTION_MOVE, w() * 0.7f, h() * 0.3f);
		touch(target, MotionEvent.ACTION_MOVE, w() * 0.7f, h() * 0.7f);
		touch(target, MotionEvent.ACTION_UP, w() * 0.3f, h() * 0.7f);
		assertEquals(View.GONE, offsetBar.getVisibility());
		assertNotNull(view(R.id.cut_insidetxtview).getAnimation());

		// Cutting inside clears the traced square, keeps the corners, brings the offset bar back
		// and leaves no animation on the cut outside choice.
		click(R.id.cut_insidetxtview);
		assertEquals(0, alphaAt(0.5f, 0.5f));
		assertEquals(255, alphaAt(0.1f, 0.1f));
		assertEquals(View.VISIBLE, offsetBar.getVisibility());
		assertNull(view(R.id.cut_outsidelinyer).getAnimation());
	}

	@Test
	public void restorePaintsTheOriginalBackOverATintedPreview() {
		start();
		// Erases a radius-10 spot at the centre; in restore mode the tinted preview, child 0 of
		// the image layout beneath the erase view, is shown, and a tap over the same spot brings
		// back the original red pixel exactly. Switching back to the manual tool hides the preview
		// again.
		manualTap(10, 0.5f, 0.5f);
		assertEquals(0, alphaAt(0.5f, 0.5f));
		click(R.id.btn_resote);
		View preview = ((ViewGroup) view(R.id.imgrelatiview)).getChildAt(0);
		assertEquals(View.VISIBLE, preview.getVisibility());
		tap(w() / 2, h() / 2);
		Bitmap out = activity.eraseView.getFinalBitmap();
		assertEquals(RED, out.getPixel(out.getWidth() / 2, out.getHeight() / 2));
		click(R.id.maula_imgutton);
		assertEquals(View.GONE, preview.getVisibility());
	}

	private void send(View target, int action, float... xy) {
		// Coordinates come in x, y pairs, one per pointer, with pointer ids 0, 1 and so on in
		// order; a trailing odd value is dropped by the integer division.
		int count = xy.length / 2;
		MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[count];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
		for (int i = 0; i < count; i++) {
			props[i] = new MotionEvent.PointerProperties();
			props[i].id = i;
			props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xy[2 * i];
			coords[i].y = xy[2 * i + 1];
			coords[i].pressure = 1;
			coords[i].size = 1;
		}
		MotionEvent e = MotionEvent.obtain(0, 0, action, count, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
		target.dispatchTouchEvent(e);
		e.recycle();
	}

	@Test
	public void pinchZoomsAndLaterBrushesKeepTheirScreenSize() {
		start();
		click(R.id.zoom_imgbuttond);
		View layout = view(R.id.imgrelatiview);
		float cx = layout.getWidth() / 2f, cy = layout.getHeight() / 2f;
		send(layout, MotionEvent.ACTION_DOWN, cx - 20, cy);
		// The second finger goes down as pointer index 1, encoded in the action's pointer index
		// bits; spreading the fingers from 40 to 80 pixels apart should double the layout's scale
		// without rotating it.
		send(layout, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT),
				cx - 20, cy, cx + 20, cy);
		send(layout, MotionEvent.ACTION_MOVE, cx - 40, cy, cx + 40, cy);
		assertEquals(2f, layout.getScaleX(), 0.05f);
		assertEquals(0f, layout.getRotation(), 0f);
		assertEquals(255, alphaAt(0.5f, 0.5f)); // zooming erased nothing

		// With the layout at scale 2, a brush radius of 10 should cover 10 / 2 = 5 view pixels,
		// the same 10 pixels on screen: a point 3 pixels below the centre is erased and one 7
		// pixels below is not.
		manualTap(10, 0.5f, 0.5f);
		float scale = layout.getScaleX();
		assertEquals(0, alphaAt(0.5f, 0.5f + 10 / scale / h() - 2 / h()));
		assertEquals(255, alphaAt(0.5f, 0.5f + 10 / scale / h() + 2 / h()));
	}

	@Test
	public void undoRedoRunBehindADialogAndEnableTheButtons() throws Exception {
		start();
		View undo = view(R.id.undoo_butnimgview), redo = view(R.id.redo_butn_imgview);
		// Undo starts disabled with no edits and the edit enables it; each undo or redo shows a
		// progress dialog while it runs, so the test waits for that dialog to close before
		// checking pixels and buttons.
		assertFalse(undo.isEnabled());
		manualTap(8, 0.5f, 0.5f);
		assertTrue(undo.isEnabled());

		click(R.id.undoo_butnimgview);
		Dialog progress = ShadowDialog.getLatestDialog();
		waitFor(() -> !progress.isShowing());
		assertEquals(255, alphaAt(0.5f, 0.5f));
		assertFalse(undo.isEnabled());
		assertTrue(redo.isEnabled());

		click(R.id.redo_butn_imgview);
		Dialog progress2 = ShadowDialog.getLatestDialog();
		waitFor(() -> !progress2.isShowing());
		assertEquals(0, alphaAt(0.5f, 0.5f));
		assertTrue(undo.isEnabled());
		assertFalse(redo.isEnabled());
	}

	@Test
	public void toolMenuClosesAndReopensAnimated() {
		start();
		View menu = view(R.id.rel_up_btns), bar = view(R.id.downupreativiews);
		click(R.id.rel_down);
		// Closing the menu is animated, so its visibility changes only after the delayed frames
		// run; idleFor advances the paused clock a second to play them out. Reopening shows the
		// menu at once and hides the bar only after its animation.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(View.GONE, menu.getVisibility());
		assertEquals(View.VISIBLE, bar.getVisibility());

		click(R.id.button_hide_arrow);
		assertEquals(View.VISIBLE, menu.getVisibility());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(View.GONE, bar.getVisibility());
	}

	@Test
	public void pickedColourFillsTheBackdrop() {
		start();
		click(R.id.color_imgbuttond);
		// The colour picker is a platform AlertDialog, unlike the confirmations fetched by
		// latestAlert(); accepting it without choosing is expected to fill the backdrop with
		// Color.RED.
		android.app.AlertDialog picker = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals(Color.RED, ((ColorDrawable) view(R.id.mainrelatiview).getBackground()).getColor());
	}

	@Test
	public void saveWritesTrimmedPngAndOpensTheEditor() throws Exception {
		start();
		click(R.id.auto_img_button);
		seek(R.id.ofsetskbarsecond, 300);
		// Confirming the save should write the PNG, start the editor and finish the activity,
		// which waitFor watches for.
		tap(3, 3); // only the red square is left
		click(R.id.btnDOness);
		latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(() -> activity.isFinishing());

		File file = new File(Environment.getExternalStorageDirectory(),
				"DCIM/" + activity.getString(R.string.app_name) + "/" + AnimalApp.tempName + ".png");
		assertTrue(file.exists());
		byte[] png = java.nio.file.Files.readAllBytes(file.toPath());
		Bitmap saved = android.graphics.BitmapFactory.decodeByteArray(png, 0, png.length);
		assertEquals(RED, saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2));
		// The saved image is trimmed to what is left: the square is a third of the picture's
		// width, so a trimmed result is narrower than half the view.
		assertTrue(saved.getWidth() < w() / 2);
		assertEquals(EditorPortraitActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void backArrowAsksThenGoesHome() {
		start();
		// The system back key and the back arrow both ask first; the negative button keeps the
		// screen open, the positive one starts MainActivity1 and finishes this activity.
		activity.onBackPressed();
		latestAlert().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(activity.isFinishing());

		click(R.id.backimgview);
		latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals(MainActivity1.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void bannerOnlineHeadingOffline() {
		start();
		// With the default connected network the banner layout shows and the heading is hidden;
		// after clearing the active network, a freshly started screen shows the heading and
		// collapses the banner to zero height.
		assertEquals(View.GONE, view(R.id.hedeingtxe).getVisibility());
		assertEquals(View.VISIBLE, view(R.id.mainLayout1).getVisibility());

		ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
		shadowOf(cm).setActiveNetworkInfo(null);
		start();
		assertEquals(View.VISIBLE, view(R.id.hedeingtxe).getVisibility());
		assertEquals(0, view(R.id.mainLayout1).getLayoutParams().height);
	}

	@Test
	public void saveReplacesAFileOfTheSameName() throws Exception {
		start();
		// The existing file holds three bytes that are not an image, so a non-null decode
		// afterwards shows saveToGallery wrote its own PNG over it under the same name.
		AnimalApp.tempName = "same";
		File file = new File(Environment.getExternalStorageDirectory(),
				"DCIM/" + activity.getString(R.string.app_name) + "/same.png");
		file.getParentFile().mkdirs();
		java.nio.file.Files.write(file.toPath(), new byte[] {1, 2, 3});
		assertTrue(activity.saveToGallery("", 100, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)));
		assertNotNull(android.graphics.BitmapFactory.decodeFile(file.getPath()));
	}
}
