/*
 * Runs a landscape photo editor: a background image inside a save container, a FrameLayout layer
 * of stickers, and dialogs for choosing stickers, text styling and saved images. Toolbar layouts
 * bound in onCreate open those dialogs or toggle the mirror background strip, and adapters and
 * pickers call back into the SelectionListener methods. The callbacks use fields that the dialog
 * builders set, so onFontSelected and the color callbacks need showTextDialog to have run first,
 * and onStickerSelected needs showStickerDialog. Compositions become bitmaps through captureLayout
 * or captureView and are written by saveBitmap or saveImage. Interstitial and banner ads follow
 * the activity lifecycle.
 */
package com.elrovik.editor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.elrovik.creation.AnimalApp;
import com.elrovik.creation.ImageGridAdapter;
import com.elrovik.creation.ImageItem;
import com.elrovik.frame.Deselectable;
import com.elrovik.frame.StickerView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import jaltezo.catwalksinphone.catinphone.LoadingDialog;
import jaltezo.catwalksinphone.catinphone.R;
import jaltezo.catwalksinphone.catinphone.StickerData;
import yuku.ambilwarna.AmbilWarnaDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

public class EditorLandscapeActivity extends Activity implements
        SelectionListener {

    private ImageButton mirrorAlbumButton;

    private RelativeLayout pasteBtnLayout;

    private RelativeLayout bgBtnLayout;

    private RelativeLayout textBtnLayout;

    private RelativeLayout stickerBtnLayout;

    private RelativeLayout savedBtnLayout;

    LoadingDialog loadingDialog;

    /**
     * Same view that captureLayout looks up again by id and renders into the output bitmap.
     */
    RelativeLayout saveLayout;

    ImageView pasteBgImage;

    FrameLayout stickerLayer;

    /**
     * At most one sticker is in edit mode at a time; setActiveSticker clears the previous one
     * before marking the new one.
     */
    StickerView selectedSticker;

    /**
     * Every sticker created by onStickerSelected, in the order it was added to stickerLayer.
     */
    ArrayList<StickerView> stickerViews;

    HorizontalScrollView mirrorBgScroll;

    private ImageButton mirrorBg1Button;

    private ImageButton mirrorBg2Button;

    private ImageButton mirrorBg3Button;

    private ImageButton mirrorBg4Button;

    private ImageButton mirrorBg5Button;

    private Dialog stickerDialog;

    private GridView stickerGrid;

    private ImageStickerAdapter stickerAdapter;

    Dialog textDialog;

    ImageView keyboardIcon;

    ImageView fontIcon;

    ImageView colorIcon;

    ImageView colorBgIcon;

    ImageView alignIcon;

    ImageView doneIcon;

    EditText1 textEdit;

    GridView fontGrid;

    GridView colorGrid;

    GridView colorBgGrid;

    LinearLayout textOptionsLayout;

    /**
     * Current text background color, set by onBackgroundColorSelected; Color.TRANSPARENT when the
     * no-background entry is chosen.
     */
    int textBgColor;

    private SeekBar alphaSeekBar;

    ColorPaletteAdapter colorAdapter;

    StickerAdapter colorBgAdapter;

    FontAdapter fontAdapter;

    /**
     * Asset paths passed to Typeface.createFromAsset; asset lookup is case-sensitive, so the mixed
     * .ttf/.TTF extensions must match the packaged file names exactly.
     */
    String[] fontPaths = { "fonts/font_type_face1.ttf",
            "fonts/font_type_face2.ttf", "fonts/font_type_face3.TTF",
            "fonts/font_type_face4.ttf", "fonts/font_type_face5.ttf",
            "fonts/font_type_face6.ttf", "fonts/font_type_face7.ttf",
            "fonts/font_type_face8.ttf", "fonts/font_type_face9.TTF",
            "fonts/font_type_face10.ttf", "fonts/font_type_face11.ttf",
            "fonts/font_type_face12.ttf", "fonts/font_type_face13.ttf",
            "fonts/font_type_face14.TTF", "fonts/font_type_face15.ttf" };

    int alignment = 1;

    private InterstitialAd interstitialAd;

    private AdView stickerAdView;

    private AdView trimAdView;

    private AlertDialog.Builder exitDialogBuilder;

    private SharedPreferences prefs;

    SharedPreferences.Editor prefsEditor;

    /**
     * Invoked on every onResume, before the banner ads are resumed.
     */
    Deselectable deselector = new LandscapeEditStateListener(this);

    void saveBitmap(Bitmap result) {
        new SaveImageTask(this, this, result).execute();
    }

    /**
     * Renders a view into a new ARGB_8888 bitmap. A view with no measured height is first measured
     * at wrap-content and laid out at the origin. Otherwise its current size and position are
     * used.
     */
    public static Bitmap captureView(View view) {
        Bitmap b;
        // A height of zero or less means the view has not been measured yet, for example because
        // it was never attached to a window.
        if (view.getMeasuredHeight() <= 0) {
            // UNSPECIFIED with size 0 lets the view report its natural wrap-content size instead
            // of being constrained.
            int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(w, h);
            // Bitmap.createBitmap throws IllegalArgumentException if the view still measures zero
            // in either dimension.
            b = Bitmap.createBitmap(view.getMeasuredWidth(),
                    view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(b);
            // Laying out at the origin gives the view bounds matching its measured size, so draw
            // paints into the bitmap starting at (0,0).
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            view.draw(c);
        } else {
            b = Bitmap
                    .createBitmap(view.getWidth(), view.getHeight(),
                            Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(b);
            // Re-applies the view's existing bounds so it draws at its current size without
            // moving.
            view.layout(view.getLeft(), view.getTop(), view.getRight(),
                    view.getBottom());
            view.draw(c);
        }
        return b;
    }

    /**
     * Closes the soft keyboard for the window holding mEditTextView; the view must be attached, or
     * it has no window token to pass.
     */
    public static void hideKeyboard(Context ctx, View mEditTextView) {
        InputMethodManager imm = (InputMethodManager) ctx
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mEditTextView.getWindowToken(), 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, otherwise Android throws an
        // AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.mact_editor_land);

        prefs =getSharedPreferences("myshare", MODE_PRIVATE);
        // One shared editor for the "myshare" preferences; nothing in this class commits changes
        // through it.
        prefsEditor = prefs.edit();

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstialAds));
        interstitialAd.setAdListener(new AdClosedListener(this));
        // Starts loading at creation so showInterstitial can display the ad later without waiting.
        loadInterstitial();

        saveLayout = (RelativeLayout) findViewById(R.id.relativeSave123);
        stickerLayer = (FrameLayout) findViewById(R.id.fl_Sticker);
        stickerViews = new ArrayList<StickerView>();

        pasteBgImage = (ImageView) findViewById(R.id.imgPasteBg);

        pasteBgImage.setOnTouchListener(new LandscapeTouchListener(this));

        pasteBtnLayout = (RelativeLayout) findViewById(R.id.relativePasteBtn);

        bgBtnLayout = (RelativeLayout) findViewById(R.id.relativeBgBtn);

        textBtnLayout = (RelativeLayout) findViewById(R.id.relativeTextBtn);

        stickerBtnLayout = (RelativeLayout) findViewById(R.id.relativeStickerBtn);

        savedBtnLayout = (RelativeLayout) findViewById(R.id.relativeSavedBtn);

        mirrorBgScroll = (HorizontalScrollView) findViewById(R.id.hscMirrorBg);
        // The background strip stays hidden until toggleMirrorBar shows it, and it is hidden again
        // after a gallery result arrives in onActivityResult.
        mirrorBgScroll.setVisibility(View.GONE);

        pasteBtnLayout.setOnClickListener(new ShowTrimListener(this));

        bgBtnLayout.setOnClickListener(new ShowMirrorBgListener(this));

        textBtnLayout.setOnClickListener(new ShowTextListener(this));

        stickerBtnLayout.setOnClickListener(new ShowStickerListener(this));

        savedBtnLayout.setOnClickListener(new SaveImageListener(this));
    }

    /**
     * Draws saveLayout's current state at its laid-out size. Unlike captureView it never measures
     * the view, so it needs the layout to have a non-zero width and height or createBitmap throws.
     */
    final Bitmap captureLayout() {
        final RelativeLayout layout = (RelativeLayout) findViewById(R.id.relativeSave123);
        final Bitmap bitmap = Bitmap.createBitmap(layout.getWidth(),
                layout.getHeight(), Bitmap.Config.ARGB_8888);
        layout.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * If no ad is ready, this call shows nothing and only starts a load, so a later call can show
     * it.
     */
    final void showInterstitial() {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            loadInterstitial();
        }
    }

    /**
     * Does nothing when an ad is already loaded. interstitialAd is dereferenced without a null
     * check, so it must be called after onCreate has created it.
     */
    final void loadInterstitial() {
        if (!interstitialAd.isLoaded()) {
            AdRequest interstitialRequest = new AdRequest.Builder()
                    .tagForChildDirectedTreatment(true).build();

            interstitialAd.loadAd(interstitialRequest);
        }
    }

    /**
     * Builds a new fullscreen dialog on each call. Any earlier banner is destroyed before its
     * field is replaced, and onDestroy releases the current one.
     */
    protected void showStickerDialog() {
        stickerDialog = new Dialog(EditorLandscapeActivity.this,
                android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        stickerDialog.setContentView(R.layout.mdialog_sticker_land);
        stickerDialog.setCancelable(true);
        stickerDialog.setCanceledOnTouchOutside(true);
        if (stickerAdView != null) {
            stickerAdView.destroy();
        }
        // Any exception while setting up the banner is swallowed, so the sticker grid is still
        // bound and shown.
        try {
            if (AnimalApp.isNetworkAvailable(getApplicationContext())) {
                stickerAdView = (AdView) stickerDialog
                        .findViewById(R.id.mainLayout123);
                stickerAdView.setVisibility(View.VISIBLE);

                AdRequest adRequestStickerLayout = new AdRequest.Builder()
                        .addTestDevice("YOUR_TEST_DEVICE_ID").tagForChildDirectedTreatment(true).build();
                stickerAdView.loadAd(adRequestStickerLayout);
            } else {
                stickerAdView = (AdView) stickerDialog
                        .findViewById(R.id.mainLayout123);
                ViewGroup.LayoutParams layoutParams = stickerAdView
                        .getLayoutParams();
                // Collapsing the banner to zero height while offline keeps the grid from leaving
                // an empty ad gap; it applies when the dialog is first laid out on show.
                layoutParams.height = 0;
            }
        } catch (Exception e) {
        }
        stickerGrid = (GridView) stickerDialog
                .findViewById(R.id.gridViewSticker);
        // Passing this activity as the listener routes a tapped grid item to onStickerSelected.
        stickerAdapter = new ImageStickerAdapter(this, R.layout.mitem_g,
                StickerData.stickers, this);
        stickerGrid.setAdapter(stickerAdapter);
        stickerDialog.show();
    }

    void setActiveSticker(StickerView s) {
        if (selectedSticker != null)
            selectedSticker.setInEdit(false);
        selectedSticker = s;
        // s must be non-null; it becomes the only sticker in edit mode.
        s.setInEdit(true);
    }

    @Override
    public void onStickerSelected(int stickerId) {
        // Creates the sticker, gives it a callback that knows both the activity and this view,
        // then adds it to the layer and the list and selects it.
        StickerView s = new StickerView(this);
        s.setImageResource(stickerId);
        s.setOperationListener(new LandscapeStickerCallback(this, s));
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT,
                Gravity.CENTER);
        s.setLayoutParams(new FrameLayout.LayoutParams(200, 200, Gravity.CENTER));
        // The params passed to addView replace the 200x200 params set on the line above, so the
        // sticker view fills the layer with center gravity.
        stickerLayer.addView(s, layoutParams);
        stickerViews.add(s);
        setActiveSticker(s);
        // Expects stickerDialog to exist, as it does when this callback comes from the sticker
        // grid; the dialog closes once a sticker is placed.
        if (stickerDialog.isShowing())
            stickerDialog.dismiss();
    }

    /**
     * Flips the strip between VISIBLE and GONE, then looks up the six strip buttons again and
     * attaches fresh listeners on every call.
     */
    protected void toggleMirrorBar() {
        if (mirrorBgScroll.getVisibility() == View.VISIBLE)
            mirrorBgScroll.setVisibility(View.GONE);
        else
            mirrorBgScroll.setVisibility(View.VISIBLE);

        mirrorAlbumButton = (ImageButton) findViewById(R.id.ibMirrorAlbum);
        mirrorBg1Button = (ImageButton) findViewById(R.id.ibMirrorBg1);
        mirrorBg2Button = (ImageButton) findViewById(R.id.ibMirrorBg2);
        mirrorBg3Button = (ImageButton) findViewById(R.id.ibMirrorBg3);
        mirrorBg4Button = (ImageButton) findViewById(R.id.ibMirrorBg4);
        mirrorBg5Button = (ImageButton) findViewById(R.id.ibMirrorBg5);
        mirrorAlbumButton.setOnClickListener(new LandscapeGalleryClickListener(this));
        mirrorBg1Button.setOnClickListener(new LandscapeBackgroundClickListener(
                this));
        mirrorBg2Button
                .setOnClickListener(new LandscapeBackground2ClickListener(this));
        mirrorBg3Button
                .setOnClickListener(new LandscapeBackground3ClickListener(this));
        mirrorBg4Button
                .setOnClickListener(new LandscapeBackground4ClickListener(this));
        mirrorBg5Button
                .setOnClickListener(new LandscapeBackground5ClickListener(this));
    }

    @Override
    public void onFontSelected(Object fontPath) {
        // fontPath is used through toString() as an asset path such as an entry of fontPaths;
        // createFromAsset throws a RuntimeException if the asset is missing.
        Typeface typeface = Typeface
                .createFromAsset(getAssets(), fontPath.toString());
        textEdit.setTypeface(typeface);
    }


    @Override
    public void onColorSelected(int colorId) {
        // A colorId equal to the parsed "#123123" opens the custom color picker; any other value
        // is applied directly to the text.
        final int colorpalette = Color.parseColor("#123123");

        if (colorpalette == colorId) {
            AmbilWarnaDialog dialog = new AmbilWarnaDialog(this, Color.RED,
                    true, new TextColorPickerListener(this));
            dialog.show();
        } else {
            textEdit.setTextColor(colorId);
        }

    }

    /**
     * Three cases: the value of "#f2f1f0" opens a picker, the value of "#123123" clears the
     * background to transparent, and any other color is applied as-is.
     */
    @Override
    public void onBackgroundColorSelected(int colorId) {
        final int colorpalette = Color.parseColor("#f2f1f0");
        final int customcolor = Color.parseColor("#123123");

        if (colorpalette == colorId) {
            AmbilWarnaDialog dialog = new AmbilWarnaDialog(this, Color.RED,
                    true, new BackgroundColorPickerListener(this));
            dialog.show();
        }

        else if (customcolor == colorId) {
            textBgColor = Color.TRANSPARENT;
            textEdit.setBackgroundColor(Color.TRANSPARENT);
        }

        else {
            textBgColor = colorId;
            textEdit.setBackgroundColor(colorId);
        }
        // The alpha slider returns to 255, fully opaque, after every choice, including the
        // transparent one.
        alphaSeekBar.setProgress(255);

    }

    /**
     * Writes bm as a PNG to external storage under DCIM/<app name>/saved/ with the name
     * AnimalApp.tempName plus ".png", then asks the media scanner to index it. Returns false if a
     * FileNotFoundException or IOException occurs, and true otherwise.
     */
    public boolean saveImage(String folder_name, int quality, Bitmap bm) {
        boolean flag = true;
        String path = "";

        // The folder_name argument is overwritten, so files always go into the "saved" subfolder
        // whatever the caller passes.
        folder_name = "saved";

        String appname = getApplicationContext().getResources().getString(
                R.string.app_name);
        String folder = Environment.getExternalStorageDirectory().toString()
                + "/"
                + Environment.DIRECTORY_DCIM + "/" + appname + "/";

        path = folder + folder_name + "/";

        try {
            File dir = new File(path);
            if (!dir.exists())

                dir.mkdirs();

            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            Intent mediaScanIntent = new Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            File f = new File(path, AnimalApp.tempName + ".png");
            Uri contentUri = Uri.fromFile(f);
            // createNewFile returns false for an existing file; that result is ignored, and the
            // FileOutputStream below truncates and overwrites it.
            f.createNewFile();

            FileOutputStream fo = new FileOutputStream(f);
            // The image is compressed fully into memory before any bytes reach the file. PNG is
            // lossless, so the 100 quality value has no effect, and the quality parameter is never
            // read.
            bm.compress(Bitmap.CompressFormat.PNG, 100, stream);

            try {
                fo.write(stream.toByteArray());
            } finally {
                // Closes the file even if the write throws, and the IOException still reaches the
                // catch below.
                fo.close();
            }
            mediaScanIntent.setData(contentUri);
            // The scan broadcast is sent only after a successful write, so a failed save is not
            // announced.
            sendBroadcast(mediaScanIntent);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            flag = false;

        } catch (IOException e) {
            e.printStackTrace();
            flag = false;
        }
        return flag;
    }

    private ImageGridAdapter creationAdapter;

    private SimpleDateFormat dateFormat;

    ArrayList<ImageItem> savedItems;

    private GridView creationGrid;

    private TextView titleText;

    Dialog trimDialog;

    @SuppressLint("SimpleDateFormat")
    protected void showTrimDialog() {
        trimDialog = new Dialog(this,
                android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        trimDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        trimDialog.setContentView(R.layout.mact_creation_trim_images);

        if (trimAdView != null) {
            trimAdView.destroy();
        }
        try {
            if (AnimalApp.isNetworkAvailable(getApplicationContext())) {
                trimAdView = (AdView) trimDialog
                        .findViewById(R.id.mainLayout1);
                trimAdView.setVisibility(View.VISIBLE);

                AdRequest adRequestTrimLayout = new AdRequest.Builder()
                        .addTestDevice("YOUR_TEST_DEVICE_ID").tagForChildDirectedTreatment(true).build();
                trimAdView.loadAd(adRequestTrimLayout);
            } else {
                trimAdView = (AdView) trimDialog
                        .findViewById(R.id.mainLayout1);
                ViewGroup.LayoutParams layoutParams = trimAdView
                        .getLayoutParams();
                layoutParams.height = 0;
            }
        } catch (Exception e) {
        }

        savedItems = new ArrayList<>();
        // Formats each file's last-modified time as abbreviated month, day, and 12-hour time with
        // an AM/PM marker.
        dateFormat = new SimpleDateFormat("MMM dd hh:mm aaa");

        titleText = (TextView) trimDialog.findViewById(R.id.txtNames123);
        titleText.setText("Saved Trim Photo");

        File dir = new File(Environment.getExternalStorageDirectory()
                .getPath()
                + "/"
                + Environment.DIRECTORY_DCIM
                + "/"
                + getApplicationContext().getResources().getString(
                R.string.app_name) + "/");

        if (dir.exists()) {
            File[] files = dir.listFiles(new PngFileFilter(this));

            // listFiles returns null when the path is not a readable directory, leaving savedItems
            // empty.
            if (files != null) {
                Arrays.sort(files, new FileDateComparator(this));

                for (int i = 0; i < files.length; i++) {
                    String dateModify = dateFormat.format(new Date(files[i].lastModified()));
                    savedItems
                            .add(new ImageItem(dateModify, files[i].getAbsolutePath()));

                }
            }

        }
        creationGrid = (GridView) trimDialog
                .findViewById(R.id.gv_viewcreation);
        TextView textInfo = (TextView) trimDialog
                .findViewById(R.id.text_viewcreation);
        // With an empty list the grid is hidden and text_viewcreation shown, so no adapter or
        // click listener is set.
        if (savedItems.size() > 0) {
            textInfo.setVisibility(View.GONE);
            creationAdapter = new ImageGridAdapter(this, R.layout.mitem_e,
                    savedItems);
            creationGrid.setAdapter(creationAdapter);
            creationGrid.setOnItemClickListener(new LandscapeStickerItemClickListener
                    (this));
            creationAdapter.setItems(savedItems);
        }
        else{
            creationGrid.setVisibility(View.GONE);
            textInfo.setVisibility(View.VISIBLE);
        }
        trimDialog.show();
    }

    /**
     * Builds the text editing dialog and stores its views in fields that onFontSelected,
     * onColorSelected and onBackgroundColorSelected use later. Each call replaces those references
     * with the new dialog's views.
     */
    protected void showTextDialog() {

        textDialog = new Dialog(EditorLandscapeActivity.this,
                android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        textDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        textDialog.setContentView(R.layout.mdialog_text_land);
        
        RelativeLayout dialogLayoutOne = (RelativeLayout) textDialog.findViewById(R.id.textdialog_relative2);
        ViewGroup.LayoutParams layoutOne = dialogLayoutOne.getLayoutParams();
        // Integer division; an odd screenHeight rounds down, so 1081 gives 540.
        layoutOne.height = AnimalApp.screenHeight / 2;

        keyboardIcon = (ImageView) textDialog.findViewById(R.id.textdialog_keyboard);
        fontIcon = (ImageView) textDialog.findViewById(R.id.textdialog_font);
        colorIcon = (ImageView) textDialog.findViewById(R.id.textdialog_color);
        colorBgIcon = (ImageView) textDialog.findViewById(R.id.textdialog_colorbg);
        alignIcon = (ImageView) textDialog.findViewById(R.id.textdialog_alighn);
        doneIcon = (ImageView) textDialog.findViewById(R.id.textdialog_done);
        textEdit = (EditText1) textDialog.findViewById(R.id.textdialog_edittext);
        fontGrid = (GridView) textDialog.findViewById(R.id.textdialog_gv1);
        colorGrid = (GridView) textDialog.findViewById(R.id.textdialog_gv2);
        colorBgGrid = (GridView) textDialog.findViewById(R.id.textdialog_gv3);
        textOptionsLayout = (LinearLayout) textDialog.findViewById(R.id.textdialog_linear2);
        alphaSeekBar = (SeekBar) textDialog.findViewById(R.id.textdialog_seekbar1);

        textEdit.setGravity(Gravity.CENTER);

        alphaSeekBar
                .setOnSeekBarChangeListener(new TextBackgroundAlphaListener(this));

        doneIcon.setOnClickListener(new AddTextClickListener(this));

        colorBgIcon.setOnClickListener(new ColorBgTabClickListener(this));

        alignIcon.setOnClickListener(new AlignmentClickListener(this));

        colorIcon.setOnClickListener(new ColorTabClickListener(this));

        fontIcon.setOnClickListener(new FontTabClickListener(this));

        keyboardIcon
                .setOnClickListener(new KeyboardOpenClickListener(this));

        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED opens the keyboard even though the EditText has not been focused by a touch.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,
                InputMethodManager.HIDE_IMPLICIT_ONLY);

        textDialog.show();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Only request code 108 with non-null data is handled; resultCode and the Intent's
            // contents are not read, and the new background comes from AnimalApp.cachedBitmap.
            if (requestCode == 108) {
                if (data != null) {

                    mirrorBgScroll.setVisibility(View.GONE);
                    // A null cachedBitmap would give a BitmapDrawable with no image; exceptions
                    // thrown here are only printed.
                    pasteBgImage.setBackgroundDrawable(new BitmapDrawable(
                            AnimalApp.cachedBitmap));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {

        exitDialogBuilder = new AlertDialog.Builder(
                this);
        exitDialogBuilder.setMessage("Are you sure want to go back?");
        exitDialogBuilder.setCancelable(true);
        exitDialogBuilder.setPositiveButton("Yes",
                new ExitConfirmListener(this));
        exitDialogBuilder.setNegativeButton("No", new CancelDialogListener
                (this));
        exitDialogBuilder.create().show();
    }

    @Override
    protected void onDestroy() {
        // The adapter and both banners are released before super.onDestroy; each may be null if
        // its dialog was never opened.
        if (creationAdapter != null)
            creationAdapter.releaseResources();
        if (trimAdView != null) {
            trimAdView.destroy();
        }
        if (stickerAdView != null) {
            stickerAdView.destroy();
        }
        super.onDestroy();

    }

    @Override
    public void onPause() {
        if (trimAdView != null) {
            trimAdView.pause();
        }
        if (stickerAdView != null) {
            stickerAdView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs the deselector each time the activity returns to the foreground, before the banners
        // resume.
        deselector.deselect();
        if (trimAdView != null) {
            trimAdView.resume();
        }
        if (stickerAdView != null) {
            stickerAdView.resume();
        }

    }
}
