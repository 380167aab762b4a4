/*
 * Home screen: ten image buttons each get a listener built with this activity, a banner ad shows
 * when online, and MainAdListener keeps an interstitial loaded. getImages opens GalleryActivity,
 * and onActivityResult decodes the returned path into the static selectedBitmap, at a size chosen
 * from the image bounds. It then starts the cropper's MainActivity and finishes this one. The
 * storage, audio and overlay checks start the system permission flows, whose answers come back
 * through onRequestPermissionsResult and onActivityResult. When launched with the "mBoolean1"
 * extra set, it first stops CatService and clears the "showflies_in_phone" preference.
 */
package jaltezo.catwalksinphone.catinphone;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrovik.album.GalleryActivity;
import com.elrovik.album.ImageDecoder;
import com.elrovik.creation.AnimalApp;
import com.elrovik.running.CatService;
import com.elrovik.running.SharedPrefsHelper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.theartofdev.edmodo.cropper.sample.MainActivity;

public class MainActivity1 extends Activity {
    private ImageView cutImage;
    private ImageView cropSaveImage;
    private ImageView creationImage;
    private ImageView frameImage;
    private ImageView makeGhostImage;
    private ImageView blenderImage;
    private ImageView inPhoneImage;
    private ImageView popupImage;
    private ImageView speakingImage;
    private ImageView editorImage;

    private InterstitialAd interstitialAd;

    private AdView adView;

    /**
     * Static so the decoded image outlives this activity, which finishes right after setting it;
     * getImages recycles the previous one before a new pick.
     */
    public static Bitmap selectedBitmap = null;
    /**
     * Set to true only after Settings.canDrawOverlays confirms the permission, either at once or
     * when the settings screen returns with request 123.
     */
    boolean overlayPermitted = false;

    /**
     * A call made before loading completes shows nothing this time; the ad can appear only on a
     * later call.
     */
    final void showInterstitial() {
        // Show the ad if it's ready. Otherwise reload the ad.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            loadInterstitial();
        }
    }

    // Load the ad for the interstitial.这个方法加载广告
    final void loadInterstitial() {
        // interstitialAd must already be set, as onCreate does before its first call; a loaded ad
        // is kept rather than replaced.
        if (!interstitialAd.isLoaded()) {
            AdRequest adRequest = new AdRequest.Builder()
                    .tagForChildDirectedTreatment(true)
                    .build();

            interstitialAd.loadAd(adRequest);
        }
    }

    private void showPermissionDialog() {
        // A full-screen theme with no title plus a transparent window background, so only the
        // layout's own content is visible.
        final Dialog confirmationDialog = new Dialog(MainActivity1.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        confirmationDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        confirmationDialog.setContentView(R.layout.mdialog_permission);
        confirmationDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        // Outside touches don't close it, but the back key still can, because setCancelable keeps
        // its default; each button listener receives both this activity and the dialog.
        confirmationDialog.setCanceledOnTouchOutside(false);
        Button later = (Button) confirmationDialog.findViewById(R.id.warning_later);
        Button settings = (Button) confirmationDialog.findViewById(R.id.warning_dos);
        later.setOnClickListener(new WarningLaterClickListener(this, confirmationDialog));
        settings.setOnClickListener(new WarningSettingsClickListener(this, confirmationDialog));
        confirmationDialog.show();
    }

    @SuppressLint("NewApi")
    public boolean checkStoragePermission() {
        // Before API 23 permissions are granted at install, so true is returned without asking.
        // Otherwise a missing grant starts a request with code 1 and returns false, and the answer
        // arrives later in onRequestPermissionsResult, so false means "asked", not "denied".
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        } else if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    1);
            return false;
        }
        return true;
    }

    @SuppressLint("NewApi")
    public boolean checkAudioPermission() {
        // Same flow as checkStoragePermission, for RECORD_AUDIO; it also uses request code 1, so
        // onRequestPermissionsResult can't tell the two requests apart.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        } else if (checkSelfPermission(Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.RECORD_AUDIO},
                    1);
            return false;
        }
        return true;
    }

    // Check for permission to draw on top of other apps
    @SuppressLint("NewApi")
    public void requestOverlayPermission() {
        // When overlays aren't allowed, this opens the system settings page for this package with
        // request code 123, and overlayPermitted stays false until onActivityResult checks again.
        if (!Settings.canDrawOverlays(this)) {
            Intent overlayIntent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + this.getPackageName()));
            startActivityForResult(overlayIntent, 123);
        } else {
            overlayPermitted = true;
        }
    }

    /**
     * Recycles and drops the previous static bitmap before the pick, so its memory is freed even
     * if the user cancels; the gallery result comes back with request code 0x64 (100).
     */
    public void getImages(View v) {
        if (selectedBitmap != null) {
            selectedBitmap.recycle();
            selectedBitmap = null;
        }

        Intent galleryIntent = new Intent(this, GalleryActivity.class);
        galleryIntent.setType("image/*");
        startActivityForResult(galleryIntent, 0x64);
    }

    @Override
    @SuppressLint("NewApi")
    public void onActivityResult(int req, int res, Intent data) {
        // res isn't checked for this request; the permission itself is queried again.
        if (req == 123) {
            if (Settings.canDrawOverlays(this)) {
                overlayPermitted = true;
            }
        }
        // This check doesn't depend on the 123 check above; a gallery pick needs RESULT_OK, and a
        // null data intent ends the method with no change.
        if (res == RESULT_OK && req == 0x64) {
            if (data != null) {
                try {
                    final String path = data.getStringExtra("path");
                    //reading the size of the image
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // Decode just to get the size
                    options.inJustDecodeBounds = true;
                    // With inJustDecodeBounds set, decodeFile allocates no pixels and only fills
                    // outWidth and outHeight.
                    BitmapFactory.decodeFile(path, options);

                    int width = AnimalApp.screenWidth, height = AnimalApp.screenHeight;
                    // An image over 1000 px on either side is decoded for half the screen size. On
                    // a 1080x1920 screen, a 1200x800 image targets 540x960, while an 800x600 image
                    // targets the full 1080x1920.
                    if (options.outWidth > 1000 || options.outHeight > 1000) {
                        width = AnimalApp.screenWidth / 2;
                        height = AnimalApp.screenHeight / 2;
                    }

                    selectedBitmap = ImageDecoder.decodeSampledBitmap(this, width, height, true, null, path);
                } catch (Exception ex) {
                    // Any exception prints its trace and returns, keeping this screen open without
                    // starting the cropper.
                    ex.printStackTrace();
                    return;
                }


                // Finishing after the start removes this screen from the back stack, so back from
                // the cropper doesn't return here.
                startActivity(new Intent(this, MainActivity.class));
                finish();
            }
        }
    }

    @Override
    @SuppressLint("NewApi")
    public void onBackPressed() {
        // finishAffinity closes this activity and those below it in the task that share its
        // affinity, so back leaves the app rather than returning to an earlier screen.
        finishAffinity();
    }

    @Override
    @SuppressLint({"SetJavaScriptEnabled", "NewApi"})
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mact_main);

        // The stop action goes to the service through startService, and commit writes the
        // preference synchronously before onCreate continues.
        if (getIntent().getBooleanExtra("mBoolean1", false)) {
            Intent serviceStopIntent = new Intent(this, CatService.class);
            serviceStopIntent.setAction("main.service.action.stop");
            startService(serviceStopIntent);
            SharedPreferences intilizer = getSharedPreferences("SharedPrefIntilize", MODE_PRIVATE);
            SharedPreferences.Editor editor = intilizer.edit();
            editor.putBoolean("showflies_in_phone", false);
            editor.commit();
        }
        // This runs on every creation, whether or not the extra was set.
        SharedPrefsHelper.putBoolean(MainActivity1.this, true, "soundKey");

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstialAds));
        interstitialAd.setAdListener(new MainAdListener(this));
        loadInterstitial();

        // Any exception in the banner setup is swallowed. Online, the title text is hidden and the
        // banner is requested; offline, the title shows and the banner height becomes 0. adView is
        // assigned in both branches, so the lifecycle methods act on it either way.
        try {
            TextView titleText = (TextView) findViewById(R.id.slashText123);

            if (AnimalApp.isNetworkAvailable(this.getApplicationContext())) {
                adView = (AdView) findViewById(R.id.mainLayout1);
                titleText.setVisibility(View.GONE);
                adView.setVisibility(View.VISIBLE);
                AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").tagForChildDirectedTreatment(true).build();
                adView.loadAd(adRequest);
            } else {
                adView = (AdView) findViewById(R.id.mainLayout1);
                titleText.setVisibility(View.VISIBLE);
                adView.getLayoutParams().height = 0;
            }
        } catch (Exception ex) {
        }

        cutImage = (ImageView) findViewById(R.id.slash_ghost_cut_image);
        cropSaveImage = (ImageView) findViewById(R.id.slash_ghost_crop_save);
        creationImage = (ImageView) findViewById(R.id.slash_ghost_creation);
        frameImage = (ImageView) findViewById(R.id.slash_ghost_frame);
        makeGhostImage = (ImageView) findViewById(R.id.slash_make_me_ghost);
        blenderImage = (ImageView) findViewById(R.id.slash_ghost_blender);
        inPhoneImage = (ImageView) findViewById(R.id.slash_ghost_in_phone);
        popupImage = (ImageView) findViewById(R.id.slash_ghost_popup);
        speakingImage = (ImageView) findViewById(R.id.slash_ghost_speaking);
        editorImage = (ImageView) findViewById(R.id.slash_ghost_Editor);

        cutImage.setOnClickListener(new CutImageClickListener(this));
        cropSaveImage.setOnClickListener(new CropSaveClickListener(this));
        creationImage.setOnClickListener(new CreationClickListener(this));
        frameImage.setOnClickListener(new FrameClickListener(this));
        makeGhostImage.setOnClickListener(new MakeGhostClickListener(this));
        blenderImage.setOnClickListener(new BlenderClickListener(this));
        inPhoneImage.setOnClickListener(new InPhoneClickListener(this));
        popupImage.setOnClickListener(new PopupClickListener(this));
        speakingImage.setOnClickListener(new SpeakingClickListener(this));
        editorImage.setOnClickListener(new EditorClickListener(this));

    }

    @Override
    public void onDestroy() {
        // The banner is destroyed before super.onDestroy, paused before super.onPause and resumed
        // after super.onResume.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }

        super.onPause();
    }

    @Override
    @SuppressLint("NewApi")
    public void onRequestPermissionsResult(int req, String[] perm, int[] grant) {
        super.onRequestPermissionsResult(req, perm, grant);

        // Only the first result is checked. An empty array, which an interrupted request can
        // deliver, shows nothing; a denial opens the permission dialog.
        if (grant.length > 0 && grant[0] != PackageManager.PERMISSION_GRANTED) {
            showPermissionDialog();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (adView != null) {
            adView.resume();
        }
    }
}
