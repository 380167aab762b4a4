/*
 * Tests the app's main flows: the splash and exit screens with the offline exit dialog, the main
 * menu's buttons and permission gates, the gallery-to-crop path, deleting and sharing a saved
 * picture, and the Application's image loader. Helpers write small PNG files to Robolectric's
 * external storage, turn the network off, take the next started activity, and drain the main
 * looper around dialog clicks. The looper draining lets dialogs and their handlers run before
 * assertions. Several tests set static fields on AnimalApp or MainActivity1 first, because the
 * screens read them when built.
 */
package jaltezo.catwalksinphone.catinphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;

import com.elrovik.album.GalleryActivity;
import com.elrovik.creation.AnimalApp;
import com.elrovik.creation.CreationActivity;
import com.elrovik.editor.EditorLandscapeActivity;
import com.elrovik.frame.FrameSquareActivity;
import com.elrovik.mixer.MixerActivity;
import com.elrovik.popup.PopupSettingActivity;
import com.elrovik.running.ServiceStartStopActivity;
import com.elrovik.talking.TalkingActivity;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.theartofdev.edmodo.cropper.sample.MainActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

/** The core jobs: splash, exit, main menu, permission dialog, cut flow, delete/share, share. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CoreJobsTest {

	private Application app;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
	}

	/**
	 * Creates the parent folders, writes a blank w×h ARGB PNG, and returns the same file so a call
	 * can sit inside another expression.
	 */
	static File png(File file, int w, int h) throws Exception {
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file;
	}

	/**
	 * The app's save folder under Robolectric's external storage; delete and share tests put their
	 * files here.
	 */
	static File savedFolder() {
		return new File(Environment.getExternalStorageDirectory(), "DCIM/CatInPhone/saved");
	}

	private void offline() {
		// A null active network makes the app see no connection.
		shadowOf((ConnectivityManager) app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
	}

	/**
	 * Each call removes one recorded start, so a second call sees the following start or null.
	 */
	private static String next(Activity a) {
		return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
	}

	private MainActivity1 menu() {
		// Storage and recording are granted before building, so menu buttons open their screens
		// instead of asking for permission.
		shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
		return Robolectric.buildActivity(MainActivity1.class).setup().get();
	}

	private static AlertDialog latestDialog() {
		// Idling first lets a dialog posted to the looper show before it is fetched as the latest
		// one.
		shadowOf(Looper.getMainLooper()).idle();
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	private static void click(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		// Idling after the click lets the button handler's posted dismiss and follow-up actions
		// run.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void splashMeasuresTheScreenAndOpensMenuAndStore() {
		// Zeroed so the check proves the splash measured the screen itself.
		AnimalApp.screenWidth = 0;
		SlashActivity splash = Robolectric.buildActivity(SlashActivity.class).setup().get();
		assertTrue(AnimalApp.screenWidth > 0 && AnimalApp.screenHeight > 0);
		assertEquals("CatInPhone", AnimalApp.tempPath);
		splash.findViewById(R.id.startApps).performClick();
		assertEquals(MainActivity1.class.getName(), next(splash));
		splash.findViewById(R.id.rateus).performClick();
		// The rate button opens the store page for this package's own id.
		assertEquals("market://details?id=" + app.getPackageName(), shadowOf(splash).getNextStartedActivity().getDataString());
		splash.findViewById(R.id.moreapps).performClick();
		assertEquals("market://search?q=pub:Elrovik", shadowOf(splash).getNextStartedActivity().getDataString());
	}

	@Test
	public void backOnlineOpensExitScreenWhoseButtonsLeaveOrReturn() {
		SlashActivity splash = Robolectric.buildActivity(SlashActivity.class).setup().get();
		// The default network is online, so Back opens the exit screen and finishes the splash.
		splash.onBackPressed();
		assertEquals(ExitActivity.class.getName(), next(splash));
		assertTrue(splash.isFinishing());

		ExitActivity exit = Robolectric.buildActivity(ExitActivity.class).setup().get();
		// As asserted, editAds3 returns to the splash and finishes, while editAds2 only finishes.
		exit.findViewById(R.id.editAds3).performClick();
		assertEquals(SlashActivity.class.getName(), next(exit));
		assertTrue(exit.isFinishing());
		ExitActivity leave = Robolectric.buildActivity(ExitActivity.class).setup().get();
		leave.findViewById(R.id.editAds2).performClick();
		assertTrue(leave.isFinishing());
	}

	@Test
	public void backOfflineAsksYesNo() {
		offline();
		SlashActivity splash = Robolectric.buildActivity(SlashActivity.class).setup().get();
		splash.onBackPressed();
		AlertDialog dialog = latestDialog();
		assertTrue(dialog.isShowing());
		// Negative closes the dialog, leaves the splash running and starts nothing; the positive
		// button on a second dialog finishes it.
		click(dialog, DialogInterface.BUTTON_NEGATIVE);
		assertFalse(dialog.isShowing());
		assertFalse(splash.isFinishing());
		assertNull(shadowOf(splash).getNextStartedActivity());

		splash.onBackPressed();
		click(latestDialog(), DialogInterface.BUTTON_POSITIVE);
		assertTrue(splash.isFinishing());
	}

	@Test
	public void menuButtonsOpenTheirScreens() {
		// Overlay drawing allowed and permissions granted by menu(), so every button opens its
		// screen directly.
		ShadowSettings.setCanDrawOverlays(true);
		MainActivity1 menu = menu();
		// Parallel arrays: the i-th id must open the i-th screen; two buttons share
		// CreationActivity and two share MixerActivity.
		int[] ids = {R.id.slash_ghost_crop_save, R.id.slash_ghost_creation, R.id.slash_make_me_ghost,
				R.id.slash_ghost_blender, R.id.slash_ghost_in_phone, R.id.slash_ghost_popup, R.id.slash_ghost_speaking};
		Class<?>[] screens = {CreationActivity.class, CreationActivity.class, MixerActivity.class,
				MixerActivity.class, ServiceStartStopActivity.class, PopupSettingActivity.class, TalkingActivity.class};
		for (int i = 0; i < ids.length; i++) {
			menu.findViewById(ids[i]).performClick();
			Intent started = shadowOf(menu).getNextStartedActivity();
			assertEquals(screens[i].getName(), started.getComponent().getClassName());
			// The two CreationActivity buttons differ by the "trim" extra, true for the first and
			// false for the second; the default passed is the opposite of the expected value, so a
			// missing extra fails.
			if (i < 2) {
				assertEquals(i == 0, started.getBooleanExtra("trim", i != 0));
			}
		}
		menu.findViewById(R.id.slash_ghost_frame).performClick();
		// These buttons show a list dialog first; item 2 of the frame list opens the square frame
		// screen, item 1 of the editor list the landscape editor.
		latestDialog().getListView().performItemClick(null, 2, 2);
		assertEquals(FrameSquareActivity.class.getName(), next(menu));
		menu.findViewById(R.id.slash_ghost_Editor).performClick();
		latestDialog().getListView().performItemClick(null, 1, 1);
		assertEquals(EditorLandscapeActivity.class.getName(), next(menu));
	}

	// No storage permission, no screen; overlay asked in the system settings first
	@Test
	public void menuAsksPermissionsBeforeOpening() {
		// Built without menu(), so no permissions are granted.
		MainActivity1 menu = Robolectric.buildActivity(MainActivity1.class).setup().get();
		menu.findViewById(R.id.slash_ghost_creation).performClick();
		// Storage is asked with request code 1; Robolectric records the request as a started
		// activity with the platform's request-permissions action, and nothing else starts.
		assertEquals(1, shadowOf(menu).getLastRequestedPermission().requestCode);
		assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(menu).getNextStartedActivity().getAction());
		assertNull(shadowOf(menu).getNextStartedActivity());

		// With overlay drawing refused, the in-phone button opens the system overlay settings for
		// result with code 123.
		ShadowSettings.setCanDrawOverlays(false);
		menu.findViewById(R.id.slash_ghost_in_phone).performClick();
		ShadowActivity.IntentForResult asked = shadowOf(menu).getNextStartedActivityForResult();
		assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, asked.intent.getAction());
		assertEquals(123, asked.requestCode);
		// The result comes back cancelled, but overlay drawing is now allowed, so the next tap
		// opens the start/stop screen.
		ShadowSettings.setCanDrawOverlays(true);
		shadowOf(menu).receiveResult(asked.intent, Activity.RESULT_CANCELED, null);
		// Drops the earlier starts so next() reads only the start from this tap.
		shadowOf(menu).clearNextStartedActivities();
		menu.findViewById(R.id.slash_ghost_in_phone).performClick();
		assertEquals(ServiceStartStopActivity.class.getName(), next(menu));
	}

	@Test
	public void refusedPermissionDialogClosesOrOpensAppSettings() {
		MainActivity1 menu = Robolectric.buildActivity(MainActivity1.class).setup().get();
		String[] perm = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
		int[] denied = {PackageManager.PERMISSION_DENIED};
		// Simulates denial of request 1; each denial shows the custom warning dialog again.
		menu.onRequestPermissionsResult(1, perm, denied);
		Dialog later = ShadowDialog.getLatestDialog();
		// The later button only closes the dialog; the other button opens this package's details
		// page in system settings and closes it.
		later.findViewById(R.id.warning_later).performClick();
		assertFalse(later.isShowing());
		assertNull(shadowOf(menu).getNextStartedActivity());

		menu.onRequestPermissionsResult(1, perm, denied);
		Dialog dos = ShadowDialog.getLatestDialog();
		dos.findViewById(R.id.warning_dos).performClick();
		Intent settings = shadowOf(menu).getNextStartedActivity();
		assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
		assertEquals(Uri.fromParts("package", app.getPackageName(), null), settings.getData());
		assertFalse(dos.isShowing());
	}

	// Gallery, then the crop screen with the decoded picture
	@Test
	public void cutPicksFromGalleryThenOpensCropScreen() throws Exception {
		// Set by hand because no splash ran to measure the screen.
		AnimalApp.screenWidth = 480;
		AnimalApp.screenHeight = 800;
		MainActivity1 menu = menu();
		menu.findViewById(R.id.slash_ghost_cut_image).performClick();
		Intent gallery = shadowOf(menu).getNextStartedActivity();
		assertEquals(GalleryActivity.class.getName(), gallery.getComponent().getClassName());
		assertEquals("image/*", gallery.getType());
		// The gallery result carries a file path in the "path" extra; the menu decodes it into
		// MainActivity1.selectedBitmap (300 wide here), opens the crop screen and finishes.
		File picked = png(new File(app.getCacheDir(), "picked_image"), 300, 200);
		shadowOf(menu).receiveResult(gallery, Activity.RESULT_OK,
				new Intent().putExtra("path", picked.getAbsolutePath()));
		assertEquals(MainActivity.class.getName(), next(menu));
		assertEquals(300, MainActivity1.selectedBitmap.getWidth());
		assertTrue(menu.isFinishing());
	}

	@Test
	public void deleteAsksThenRemovesTheFile() throws Exception {
		File file = png(new File(savedFolder(), "a.png"), 20, 20);
		Intent open = new Intent(app, DeleteShareActivity.class).putExtra("imgPath", file.getAbsolutePath());
		DeleteShareActivity screen = Robolectric.buildActivity(DeleteShareActivity.class, open).setup().get();
		screen.findViewById(R.id.imageView_share_delete).performClick();
		// Negative keeps both the file and the screen; a second tap's positive deletes the file,
		// shows a toast and finishes.
		click(latestDialog(), DialogInterface.BUTTON_NEGATIVE);
		assertTrue(file.exists());
		assertFalse(screen.isFinishing());

		screen.findViewById(R.id.imageView_share_delete).performClick();
		click(latestDialog(), DialogInterface.BUTTON_POSITIVE);
		assertFalse(file.exists());
		assertNotNull(ShadowToast.getTextOfLatestToast());
		assertTrue(screen.isFinishing());
	}

	// Share previews the chosen file and sends it
	@Test
	public void shareOpensShareScreenWithTheChosenFile() throws Exception {
		File file = png(new File(savedFolder(), "b.png"), 20, 20);
		// Static state is set before the screens are built.
		AnimalApp.shareSource = 0;
		Intent open = new Intent(app, DeleteShareActivity.class).putExtra("imgPath", file.getAbsolutePath());
		DeleteShareActivity screen = Robolectric.buildActivity(DeleteShareActivity.class, open).setup().get();
		screen.findViewById(R.id.imageView_share_btn).performClick();
		Intent share = shadowOf(screen).getNextStartedActivity();
		assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());

		ShareActivity shareScreen = Robolectric.buildActivity(ShareActivity.class, share).setup().get();
		// The share screen receives the same file and decodes a bitmap from it.
		assertEquals(file, shareScreen.savedImageFile);
		assertNotNull(shareScreen.savedBitmap);
		shareScreen.findViewById(R.id.share_image_shareall).performClick();
		Intent chooser = shadowOf(shareScreen).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/*", send.getType());
		assertEquals(Uri.fromFile(file), send.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	// After a save, the share screen shows DCIM/<app_name>/saved/<tempName>.png
	@Test
	public void shareScreenAfterSaveSendsToWhatsappOrStore() throws Exception {
		AnimalApp.shareSource = 0;
		// With no path extra, the share screen builds the path from tempName: the saved folder
		// plus "CatInPhone_1" plus ".png".
		AnimalApp.tempName = "CatInPhone_1";
		File saved = png(new File(savedFolder(), "CatInPhone_1.png"), 20, 20);
		ShareActivity share = Robolectric.buildActivity(ShareActivity.class).setup().get();
		assertEquals(saved, share.savedImageFile);
		assertNotNull(share.savedBitmap);
		// This button targets one fixed app package directly, with the saved file's URI as the
		// stream.
		share.findViewById(R.id.share_image_whatsapp).performClick();
		Intent whatsapp = shadowOf(share).getNextStartedActivity();
		assertEquals("com.whatsapp", whatsapp.getPackage());
		assertEquals(Uri.fromFile(saved), whatsapp.getParcelableExtra(Intent.EXTRA_STREAM));
		share.findViewById(R.id.share_image_moreapps).performClick();
		assertEquals("market://search?q=pub:Elrovik", shadowOf(share).getNextStartedActivity().getDataString());

		// From here on, starting an intent that no installed activity resolves throws, so the
		// screen shows the not-installed toast instead.
		shadowOf(app).checkActivities(true);
		share.findViewById(R.id.share_image_whatsapp).performClick();
		assertEquals("WhatsApp not installed", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void processStartConfiguresTheImageLoader() {
		// Robolectric instantiates the manifest's Application class, so its onCreate has already
		// initialised the shared image loader.
		assertTrue(app instanceof Ghost_Universal_Loaders);
		assertTrue(ImageLoader.getInstance().isInited());
	}

	// Store listeners without a store app
	@Test
	public void rateUsWithoutStoreToasts() {
		SlashActivity splash = Robolectric.buildActivity(SlashActivity.class).setup().get();
		// Same mechanism for the rate button: with no store handler the start fails and a toast is
		// shown.
		shadowOf(app).checkActivities(true);
		splash.findViewById(R.id.rateus).performClick();
		assertEquals("No store app found", ShadowToast.getTextOfLatestToast());
	}
}
