/*
 * Exercises the Blender screen end to end, through taps and faked activity results. It covers
 * background choice (presets, a colour picker, camera and album), adding layers through
 * ImageFlipActivity, then selecting, dragging, fading, softening, deleting and resetting layers,
 * and finally saving the composition and moving to the share screen. MixerActivity keeps its
 * selection, cached bitmap, sliders and panel state in statics, so setUp resets them before each
 * activity is built. A small content provider registered under the media authority answers the
 * scanner call made when the camera starts, and a subclass of it models a provider that returns no
 * rows.
 */
package com.elrovik.mixer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.elrovik.creation.AnimalApp;

import jaltezo.catwalksinphone.catinphone.R;
import jaltezo.catwalksinphone.catinphone.ShareActivity;

/** The Blender's jobs, tapped through MixerActivity as a user does. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MixerJobsTest {

	/**
	 * Colours the tests expect at the centre of preset scenes 1, 2 and 3.
	 */
	private static final int SCENE_1 = 0xFF1565C0, SCENE_2 = 0xFF2E7D32, SCENE_3 = 0xFFC62828;
	/**
	 * Fill colours of the pictures the tests write themselves.
	 */
	private static final int YELLOW = 0xFFFFEB3B, PINK = 0xFFFF4081;
	private MixerActivity activity;

	@Before
	public void setUp() {
		// The screen keeps its state in statics, which outlive one activity.
		MixerActivity.previewImage = null;
		MixerActivity.cachedBitmap = null;
		// Both panels start as hidden, so the first opacity tap in a test shows its sliders.
		MixerActivity.dialogHidden = true;
		MixerActivity.seekBarHidden = true;
		// A mounted external storage lets writePng and the camera output file use it.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// With target 23, starting the camera has the media scanner turn its file:// output into
		// a content:// one.
		Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
		// setup() runs the activity through create, start and resume; idling then runs any work
		// onCreate posted.
		activity = Robolectric.buildActivity(MixerActivity.class).setup().get();
		idle();
	}

	/**
	 * Registered under MediaStore.AUTHORITY. Its call() answers every method with one fixed
	 * content URI under EXTRA_STREAM, query returns null, and the write methods change nothing.
	 */
	public static class MediaScanner extends ContentProvider {
		@Override
		public Bundle call(String method, String arg, Bundle extras) {
			Bundle out = new Bundle();
			out.putParcelable(Intent.EXTRA_STREAM, Uri.parse("content://media/external/images/media/1"));
			return out;
		}

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
			return null;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String s, String[] a) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String s, String[] a) {
			return 0;
		}
	}

	/**
	 * Runs every task already due on the main looper, such as posted UI updates and activity
	 * results.
	 */
	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private View view(int id) {
		return activity.findViewById(id);
	}

	/**
	 * Writes a 200x200 solid PNG into the root of external storage and returns the file.
	 */
	private static File writePng(String name, int colour) throws Exception {
		Bitmap b = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
		b.eraseColor(colour);
		File file = new File(Environment.getExternalStorageDirectory(), name);
		try (FileOutputStream out = new FileOutputStream(file)) {
			b.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file;
	}

	/**
	 * Reads the centre pixel of the stage picture. This fails with a cast error if the drawable is
	 * not a BitmapDrawable.
	 */
	private int stageColour() {
		Bitmap b = ((BitmapDrawable) activity.stageImage.getDrawable()).getBitmap();
		return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
	}

	/** Taps a picker button and answers the chooser with the given file. */
	private void pick(int buttonId, File picture) {
		view(buttonId).performClick();
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK,
				new Intent().setData(Uri.fromFile(picture)));
		idle();
	}

	/** Crop/Add: pick, then Done on the crop/flip screen, whose result comes back to the stage. */
	private RelativeLayout addLayer() throws Exception {
		pick(R.id.buttonCropImage, writePng("layer.png", YELLOW));
		// A successful crop pick starts ImageFlipActivity with an intent the test can run on its
		// own.
		Intent flipIntent = shadowOf(activity).getNextStartedActivity();
		assertEquals(ImageFlipActivity.class.getName(), flipIntent.getComponent().getClassName());
		ImageFlipActivity flip = Robolectric.buildActivity(ImageFlipActivity.class, flipIntent).setup().get();
		flip.findViewById(R.id.done).performClick();
		assertTrue(flip.isFinishing());
		// The flip screen's own result code is passed back with no data intent.
		shadowOf(activity).receiveResult(flipIntent, shadowOf(flip).getResultCode(), null);
		idle();
		// A newly added layer is the last child of stageLayout2.
		return (RelativeLayout) activity.stageLayout2.getChildAt(activity.stageLayout2.getChildCount() - 1);
	}

	private static void touch(View v, int action, float x, float y) {
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	private RelativeLayout addAndSelectLayer() throws Exception {
		RelativeLayout layer = addLayer();
		// A tap without movement selects the layer under it.
		touch(layer, MotionEvent.ACTION_DOWN, 100, 100);
		touch(layer, MotionEvent.ACTION_UP, 100, 100);
		return layer;
	}

	@Test
	public void opensWithDefaultPictureBarAndFont() {
		// onCreate also loads selector_button as the bar's slide-in animation.
		assertEquals(SCENE_1, stageColour());
		View bar = view(R.id.linearBottomBtn);
		assertEquals(View.VISIBLE, bar.getVisibility());
		// The header uses a typeface other than the system default.
		assertNotSame(Typeface.DEFAULT, ((TextView) view(R.id.textHeader)).getTypeface());
		assertEquals(View.GONE, view(R.id.relativeDialogBg).getVisibility());
	}

	@Test
	public void backgroundTogglesChooserPanel() {
		view(R.id.buttonBackground).performClick();
		assertEquals(View.VISIBLE, view(R.id.relativeDialogBg).getVisibility());
		view(R.id.buttonBackground).performClick();
		// A second tap on the same button hides the panel again.
		assertEquals(View.GONE, view(R.id.relativeDialogBg).getVisibility());
	}

	@Test
	public void presetShowsItsPicture() {
		view(R.id.buttonBackground).performClick();
		view(R.id.btnBG3).performClick();
		assertEquals(SCENE_3, stageColour());
		// Choosing a preset also closes the background panel.
		assertEquals(View.GONE, view(R.id.relativeDialogBg).getVisibility());
		view(R.id.btnBG2).performClick();
		assertEquals(SCENE_2, stageColour());
	}

	@Test
	public void colourMakesPlainStage() {
		view(R.id.buttonBackground).performClick();
		view(R.id.btnBGColor).performClick();
		idle();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		View hue = dialog.findViewById(yuku.ambilwarna.R.id.ambilwarna_viewHue);
		touch(hue, MotionEvent.ACTION_DOWN, 0, hue.getMeasuredHeight() / 2f); // hue 180, cyan
		View square = dialog.findViewById(yuku.ambilwarna.R.id.ambilwarna_viewSatBri);
		touch(square, MotionEvent.ACTION_DOWN, square.getMeasuredWidth(), 0); // full saturation and value
		// The positive button applies the chosen colour.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		// A colour replaces the picture: the stage gets a plain ColorDrawable, and the stage
		// image's bitmap is null.
		assertEquals(0xFF00FFFF, ((ColorDrawable) activity.stageLayout1.getBackground()).getColor());
		assertNull(((BitmapDrawable) activity.stageImage.getDrawable()).getBitmap());
		assertEquals(View.GONE, view(R.id.relativeDialogBg).getVisibility());
	}

	@Test
	public void cameraPhotoBecomesBackground() throws Exception {
		view(R.id.btnBGCamera).performClick();
		Intent camera = shadowOf(activity).getNextStartedActivity();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		// The camera must be told where to write its photo.
		assertNotNull(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
		// The camera writes its photo where it was asked to.
		writePng(new File(activity.imageUri.getPath()).getName(), PINK);
		// The result carries no data, so the activity has to read the photo from imageUri.
		shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
		idle();
		assertEquals(PINK, stageColour());
	}

	@Test
	public void albumPhotoBecomesBackground() throws Exception {
		pick(R.id.btnBGAlbum, writePng("album.png", PINK));
		assertEquals(PINK, stageColour());
		// After an album pick, the stage is given a width of 320 px.
		assertEquals(320, activity.stageLayout1.getLayoutParams().width);
	}

	@Test
	public void cropAddGivesSoftLayerAtAlpha125() throws Exception {
		RelativeLayout layer = addLayer();
		// Each add puts one layer on the stage.
		assertEquals(1, activity.stageLayout2.getChildCount());
		ImageView shown = (ImageView) layer.getChildAt(1);
		// A layer holds two ImageViews: child 0 is invisible, and child 1 is shown at alpha 125.
		assertEquals(View.INVISIBLE, layer.getChildAt(0).getVisibility());
		assertEquals(125, shown.getImageAlpha());
		Bitmap b = ((BitmapDrawable) shown.getDrawable()).getBitmap();
		int mid = b.getHeight() / 2;
		// The left edge is nearly transparent (alpha below 0x20) while the middle keeps full
		// yellow, which shows the edge was softened.
		assertTrue(Color.alpha(b.getPixel(0, mid)) < 0x20);
		assertEquals(YELLOW, b.getPixel(b.getWidth() / 2, mid));
	}

	@Test
	public void flipMirrorsPicture() throws Exception {
		// Top-left quarter pink, the rest yellow.
		Bitmap b = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
		b.eraseColor(YELLOW);
		for (int x = 0; x < 100; x++) {
			for (int y = 0; y < 100; y++) {
				b.setPixel(x, y, PINK);
			}
		}
		File file = new File(Environment.getExternalStorageDirectory(), "flip.png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			b.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		ImageFlipActivity flip = Robolectric.buildActivity(ImageFlipActivity.class,
				new Intent().putExtra("uri", file.getPath())).setup().get();
		// For a 200 px picture, last is 199.
		int last = flip.bitmap.getWidth() - 1;
		// A horizontal flip moves the pink quarter from the top-left to the top-right.
		flip.findViewById(R.id.horizontalflip).performClick();
		assertEquals(PINK, flip.bitmap.getPixel(last, 0));
		assertEquals(YELLOW, flip.bitmap.getPixel(0, 0));
		// A vertical flip then moves it to the bottom-right.
		flip.findViewById(R.id.verticalflip).performClick();
		assertEquals(PINK, flip.bitmap.getPixel(last, last));
		flip.findViewById(R.id.done).performClick();
		// Done publishes the flipped bitmap in the static resultBitmap.
		assertEquals(PINK, ImageFlipActivity.resultBitmap.getPixel(last, last));
	}

	@Test
	public void touchSelectsAndDragsLayer() throws Exception {
		RelativeLayout layer = addLayer();
		// The slider is zeroed first, so the selection below has to rewrite it.
		MixerActivity.alphaSeekBar.setProgress(0);
		touch(layer, MotionEvent.ACTION_DOWN, 100, 100);
		assertSame(layer.getChildAt(1), MixerActivity.previewImage);
		assertNotNull(MixerActivity.cachedBitmap);
		// The alpha slider holds 255 minus the image alpha: 255 − 125 = 130.
		assertEquals(255 - 125, MixerActivity.alphaSeekBar.getProgress());
		// The blur slider's maximum is 320 / 3 = 106, and selection puts it halfway, at 53.
		assertEquals(320 / 3, MixerActivity.blurSeekBar.getMax());
		assertEquals(320 / 3 / 2, MixerActivity.blurSeekBar.getProgress());
		touch(layer, MotionEvent.ACTION_MOVE, 130, 120);
		touch(layer, MotionEvent.ACTION_UP, 130, 120);
		// The drag from (100, 100) to (130, 120) shifts the whole layer by (30, 20).
		assertEquals(30f, layer.getTranslationX(), 0.5f);
		assertEquals(20f, layer.getTranslationY(), 0.5f);
	}

	@Test
	public void opacityNeedsSelectionThenTogglesSliders() throws Exception {
		view(R.id.buttonOpacity).performClick();
		// With nothing selected, the opacity tap only shows a toast and leaves the sliders hidden.
		assertEquals("Please Select Image First ?", ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, view(R.id.relativeSeekbarAlpha1).getVisibility());
		addAndSelectLayer();
		view(R.id.buttonOpacity).performClick();
		assertEquals(View.VISIBLE, view(R.id.relativeSeekbarAlpha1).getVisibility());
		view(R.id.buttonOpacity).performClick();
		assertEquals(View.GONE, view(R.id.relativeSeekbarAlpha1).getVisibility());
	}

	@Test
	public void slidersSetAlphaAndEdgeSoftness() throws Exception {
		RelativeLayout layer = addAndSelectLayer();
		ImageView shown = (ImageView) layer.getChildAt(1);
		MixerActivity.alphaSeekBar.setProgress(55);
		// An alpha slider value of 55 gives image alpha 255 − 55 = 200.
		assertEquals(200, shown.getImageAlpha());
		// A small radius leaves the edge nearly opaque; 0 counts as 1.
		MixerActivity.blurSeekBar.setProgress(0);
		// The content description records the radius actually used.
		assertEquals("1", shown.getContentDescription());
		Bitmap b = ((BitmapDrawable) shown.getDrawable()).getBitmap();
		// Four pixels in from the left edge, the picture stays above alpha 0xF0.
		assertTrue(Color.alpha(b.getPixel(4, b.getHeight() / 2)) > 0xF0);
	}

	@Test
	public void deleteRemovesSelectedLayer() throws Exception {
		addAndSelectLayer();
		view(R.id.btnDeleteHeader).performClick();
		assertEquals(0, activity.stageLayout2.getChildCount());
		// Deleting also clears the selection.
		assertNull(MixerActivity.previewImage);
		// Clearing earlier toasts makes sure the next assertion reads the toast from the second
		// delete.
		ShadowToast.reset();
		view(R.id.btnDeleteHeader).performClick();
		assertEquals("Please Select Image First ?", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void resetAsksThenClearsStage() throws Exception {
		view(R.id.btnBG2).performClick();
		addLayer();
		view(R.id.btnResetHeader).performClick();
		((AlertDialog) ShadowAlertDialog.getLatestAlertDialog())
				.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		// Answering no keeps the layer.
		assertEquals(1, activity.stageLayout2.getChildCount());
		view(R.id.btnResetHeader).performClick();
		((AlertDialog) ShadowAlertDialog.getLatestAlertDialog())
				.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		// Answering yes removes every layer and restores the first scene.
		assertEquals(0, activity.stageLayout2.getChildCount());
		assertEquals(SCENE_1, stageColour());
	}

	@Test
	public void saveWritesPngAndOpensShare() throws Exception {
		view(R.id.btnBG2).performClick();
		addLayer();
		idle();
		view(R.id.btnSaveHeader).performClick();
		Intent next = null;
		// Saving finishes off the main thread. The loop polls every 10 ms, for up to 500 rounds
		// (about 5 s), idling the looper each time so the posted completion can start the share
		// screen.
		for (int i = 0; i < 500 && next == null; i++) {
			Thread.sleep(10);
			idle();
			next = shadowOf(activity).getNextStartedActivity();
		}
		assertEquals(ShareActivity.class.getName(), next.getComponent().getClassName());
		// AnimalApp.selectedPath holds the path of the file just written.
		File saved = new File(AnimalApp.selectedPath);
		assertEquals(new File(Environment.getExternalStorageDirectory(), "DCIM/CatInPhone/saved"),
				saved.getParentFile());
		Bitmap png = BitmapFactory.decodeFile(saved.getPath());
		// Below the layer: the scene. On the layer: the half-transparent picture over it.
		assertEquals(SCENE_2, png.getPixel(160, 380));
		// At (160, 160) the half-transparent layer blends yellow with the scene, so the pixel
		// matches neither colour.
		int blend = png.getPixel(160, 160);
		assertNotEquals(SCENE_2, blend);
		assertNotEquals(YELLOW, blend);
		// The loading dialog is dismissed once saving ends.
		assertFalse(activity.loadingDialog.isShowing());
	}

	/**
	 * The cursor has a DATA column but no rows, so a URI served by this provider resolves to no
	 * file path.
	 */
	public static class EmptyRows extends MediaScanner {
		@Override
		public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
			return new MatrixCursor(new String[] {MediaStore.Images.Media.DATA});
		}
	}

	@Test
	public void unreadablePickLeavesStage() {
		// Picking a file that does not exist leaves the default scene in place.
		pick(R.id.btnBGAlbum, new File(Environment.getExternalStorageDirectory(), "missing.png"));
		assertEquals(SCENE_1, stageColour());
		Robolectric.setupContentProvider(EmptyRows.class, "empty");
		view(R.id.btnBGAlbum).performClick();
		shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK,
				new Intent().setData(Uri.parse("content://empty/1")));
		idle();
		assertEquals(SCENE_1, stageColour());
	}

	@Test
	public void unreadableCropOpensNoFlipScreen() {
		File missing = new File(Environment.getExternalStorageDirectory(), "missing.png");
		ImageFlipActivity flip = Robolectric.buildActivity(ImageFlipActivity.class,
				new Intent().putExtra("uri", missing.getPath())).setup().get();
		// Opened on a missing file, the flip screen finishes right away.
		assertTrue(flip.isFinishing());
		pick(R.id.buttonCropImage, missing);
		// A crop pick of an unreadable file starts no flip screen: pick() has already consumed the
		// chooser, so nothing else was started.
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void saveReplacesSameNameAndFailsWhenUnwritable() throws Exception {
		File dir = new File(Environment.getExternalStorageDirectory(), "DCIM/CatInPhone/saved");
		dir.mkdirs();
		// Three junk bytes under the target name; a successful save must replace them with a
		// decodable PNG.
		Files.write(new File(dir, "same.png").toPath(), new byte[] {1, 2, 3});
		Bitmap b = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
		// tempName decides the saved file's name.
		AnimalApp.tempName = "same";
		assertTrue(activity.saveBitmapToGallery("", 100, b));
		assertNotNull(BitmapFactory.decodeFile(new File(dir, "same.png").getPath()));
		AnimalApp.tempName = "taken";
		// A directory already holds the name "taken.png", so the write fails and the call returns
		// false.
		new File(dir, "taken.png").mkdir();
		assertFalse(activity.saveBitmapToGallery("", 100, b));
	}
}
