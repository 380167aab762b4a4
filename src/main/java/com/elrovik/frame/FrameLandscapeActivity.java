/*
 * Runs a landscape photo-frame editor. The user picks a picture through GalleryActivity, places it
 * in the frame, adds image stickers and styled text on a layer above it, and saves the composed
 * save layer as a PNG. onCreate binds each of the five buttons to a listener class built with this
 * activity. The picked picture does not come back in the result intent; onActivityResult reads it
 * from AnimalApp.cachedBitmap. Stickers share one selection held in selectedSticker, and the
 * image's touch listeners share one Deselectable. Banner and interstitial ads are loaded here, and
 * the banner follows the activity's pause, resume and destroy.
 */
package com.elrovik.frame;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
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

import com.elrovik.album.GalleryActivity;
import com.elrovik.creation.AnimalApp;
import com.elrovik.editor.ColorPaletteAdapter;
import com.elrovik.editor.EditText1;
import com.elrovik.editor.FontAdapter;
import com.elrovik.editor.ImageStickerAdapter;
import com.elrovik.editor.SelectionListener;
import com.elrovik.editor.StickerAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import jaltezo.catwalksinphone.catinphone.LoadingDialog;
import jaltezo.catwalksinphone.catinphone.R;
import jaltezo.catwalksinphone.catinphone.StickerData;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class FrameLandscapeActivity extends Activity implements SelectionListener
{
    /**
     * A new builder is made on each back press, so this holds only the most recent confirmation.
     */
    private android.support.v7.app.AlertDialog.Builder alertBuilder;
    boolean firstText;
    private AdView adView;
    /**
     * The one sticker in edit mode, or null until the first sticker is added. selectSticker
     * changes it and takes edit mode away from the previous sticker.
     */
    StickerView selectedSticker;
    HorizontalScrollView mirrorBgScroll;
    GridView colorGrid;
    ColorPaletteAdapter colorAdapter;
    /**
     * Raw list of every StickerView created in onStickerSelected, in the order they were added.
     */
    ArrayList stickerViews;
    private Dialog stickerDialog;
    private GridView stickerGrid;
    private ImageStickerAdapter stickerAdapter;
    LoadingDialog loadingDialog;
    private InterstitialAd interstitialAd;
    private SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;
    /**
     * Starts at 1 and becomes 2 once onActivityResult has shown a picked picture.
     */
    int stage = 1;
    /**
     * Last text background colour chosen in onBackgroundColorSelected. The clearing entry sets it
     * to transparent.
     */
    int backgroundColor;
    ImageView mainImage;
    ImageView pasteBg;
    FrameLayout stickerLayer;
    FrameLayout saveLayer;
    private SeekBar alphaSeekBar;
    Dialog textDialog;
    ImageView keyboardIcon;
    ImageView fontIcon;
    ImageView colorIcon;
    ImageView colorBgIcon;
    ImageView alignIcon;
    ImageView doneIcon;
    EditText1 textInput;
    StickerAdapter bgAdapter;
    FontAdapter fontAdapter;
    GridView fontGrid;
    GridView bgColorGrid;
    LinearLayout textOptionsLayout;
    private RelativeLayout pasteButton, bgButton, textButton, stickerButton, savedButton;
    private ImageButton mirrorAlbumButton, mirrorBg1Button, mirrorBg2Button, mirrorBg3Button, mirrorBg4Button, mirrorBg5Button;
    int alignment = 1;
    /**
     * This one deselector is shared by every TransformTouchListener on the main image and is
     * cleared again in onResume.
     */
    Deselectable deselector = new DeselectStickerListener(this);
    /**
     * Stays false until onActivityResult has put a picked picture into mainImage.
     */
    Boolean imageReady = Boolean.valueOf(false);
    String fontPaths[];

    public FrameLandscapeActivity()
    {
        super();
        firstText = true;
        // Fifteen asset paths, some ending in upper-case .TTF. Asset names are case-sensitive, so
        // each entry must match its file name exactly.
        fontPaths = (new String[]{
            "fonts/font_type_face1.ttf", "fonts/font_type_face2.ttf", "fonts/font_type_face3.TTF", "fonts/font_type_face4.ttf", "fonts/font_type_face5.ttf", "fonts/font_type_face6.ttf", "fonts/font_type_face7.ttf", "fonts/font_type_face8.ttf", "fonts/font_type_face9.TTF", "fonts/font_type_face10.ttf", 
            "fonts/font_type_face11.ttf", "fonts/font_type_face12.ttf", "fonts/font_type_face13.ttf", "fonts/font_type_face14.TTF", "fonts/font_type_face15.ttf"
        });
    }

    /**
     * Draws a view into a new ARGB_8888 bitmap the size of the view. At 4 bytes per pixel, a
     * 1280x720 view needs 1280*720*4 = 3,686,400 bytes.
     */
    public static Bitmap captureView(View view)
    {
        // A view that has never been laid out has no size. It is measured unconstrained
        // (UNSPECIFIED) and laid out at the origin first, because createBitmap throws on a zero
        // width or height.
        if (view.getMeasuredHeight() <= 0)
        {
            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), android.graphics.Bitmap.Config.ARGB_8888);
            Canvas canvas1 = new Canvas(bitmap);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            view.draw(canvas1);
            return bitmap;
        } else
        {
            // A view that is already laid out is captured at its current width and height.
            Bitmap bitmap1 = Bitmap.createBitmap(view.getWidth(), view.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap1);
            // Layout is repeated at the view's existing bounds, so its position does not change
            // before drawing.
            view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
            view.draw(canvas);
            return bitmap1;
        }
    }

    /**
     * The keyboard is hidden for the window that holds the given view, so the view must be
     * attached to get a token. Flag 0 requests no special hide behaviour.
     */
    public static void hideKeyboard(Context context, View view)
    {
        ((InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * The save runs in LandscapeSaveCollageTask off the UI thread. The bitmap must already be
     * captured before this is called.
     */
    void startSave(Bitmap bitmap)
    {
        (new LandscapeSaveCollageTask(this, this, bitmap)).execute(new Void[0]);
    }

    /**
     * At most one sticker keeps edit mode through this path. The argument must be non-null,
     * because it is dereferenced after the old selection is cleared.
     */
    void selectSticker(StickerView stickerview)
    {
        if (selectedSticker != null)
        {
            selectedSticker.setInEdit(false);
        }
        selectedSticker = stickerview;
        stickerview.setInEdit(true);
    }

    final Bitmap captureSaveLayer()
    {
        // The save layer is looked up by id here rather than through the saveLayer field that
        // onCreate bound to the same id.
        FrameLayout framelayout = (FrameLayout)findViewById(R.id.relativeSave123);
        // Unlike captureView, this has no measuring fallback. The layer must already be laid out,
        // because createBitmap throws on a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(framelayout.getWidth(), framelayout.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        framelayout.draw(canvas);
        return bitmap;
    }

    /**
     * If no ad is ready, nothing is shown now and a load is started, so a later call can show it.
     */
    final void showInterstitial()
    {
        if (interstitialAd != null && interstitialAd.isLoaded())
        {
            interstitialAd.show();
            return;
        } else
        {
            loadInterstitial();
            return;
        }
    }

    /**
     * interstitialAd must already exist, and onCreate creates it before its first call here. A new
     * request is sent only when no ad is loaded, and it is tagged as child-directed.
     */
    final void loadInterstitial()
    {
        if (!interstitialAd.isLoaded())
        {
            AdRequest adrequest = (new com.google.android.gms.ads.AdRequest.Builder()).tagForChildDirectedTreatment(true).build();
            interstitialAd.loadAd(adrequest);
        }
    }

    /**
     * A new full-screen dialog is built on every call, and stickerDialog is reassigned, so
     * onStickerSelected dismisses the latest one.
     */
    protected void showStickerDialog()
    {
        stickerDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        stickerDialog.setContentView(R.layout.mdialog_sticker_land);
        stickerDialog.setCancelable(true);
        stickerDialog.setCanceledOnTouchOutside(true);
        try
        {
            // The banner of an earlier sticker dialog is released before this dialog's one is taken.
            if (adView != null)
            {
                adView.destroy();
            }
            // With a network, the banner is shown and a request is loaded. Without one, its height
            // is set to 0 so it takes no space in the dialog.
            if (AnimalApp.isNetworkAvailable(getApplicationContext()))
            {
                adView = (AdView)stickerDialog.findViewById(R.id.mainLayout123);
                adView.setVisibility(View.VISIBLE);
                com.google.android.gms.ads.AdRequest adrequest = (new com.google.android.gms.ads.AdRequest.Builder()).addTestDevice("TEST_DEVICE_ID_PLACEHOLDER").tagForChildDirectedTreatment(true).build();
                adView.loadAd(adrequest);
            } else
            {
                adView = (AdView)stickerDialog.findViewById(R.id.mainLayout123);
                adView.getLayoutParams().height = 0;
            }
        }
        catch (Exception exception)
        {
        }
        stickerGrid = (GridView)stickerDialog.findViewById(R.id.gridViewSticker);
        // This activity is passed as the listener, and StickerData.stickers supplies the grid's
        // images.
        stickerAdapter = new ImageStickerAdapter(this, R.layout.mitem_g, StickerData.stickers, this);
        stickerGrid.setAdapter(stickerAdapter);
        stickerDialog.show();
    }

    @Override
    public void onStickerSelected(int drawableId)
    {
        StickerView stickerview = new StickerView(this);
        stickerview.setImageResource(drawableId);
        // The handler gets both the activity and this sticker, so layer events can act on this
        // view.
        stickerview.setOperationListener(new LayerEventHandler(this, stickerview));
        // These fill-parent, centred params are the ones addView applies. They
        // replace the 200x200 params set on the next line.
        FrameLayout.LayoutParams layoutparams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        stickerview.setLayoutParams(new FrameLayout.LayoutParams(200, 200, Gravity.CENTER));
        stickerLayer.addView(stickerview, layoutparams);
        stickerViews.add(stickerview);
        selectSticker(stickerview);
        if (stickerDialog.isShowing())
        {
            stickerDialog.dismiss();
        }
    }

    @Override
    public void onFontSelected(Object obj)
    {
        Typeface typeface = Typeface.createFromAsset(getAssets(), obj.toString());
        textInput.setTypeface(typeface);
    }

    public boolean saveImage(String imageName, int quality, Bitmap bitmap)
    {
        boolean success = true;
        // The folder is made if missing before the file is written.
        String folderPath = (new StringBuilder(String.valueOf(Environment.getExternalStorageDirectory().toString()))).append("/DCIM/").append(getApplicationContext().getResources().getString(R.string.app_name)).append("/").append("saved").append("/").toString();
        try
        {
            File file = new File(folderPath);
            if (!file.exists())
            {
                file.mkdirs();
            }
            ByteArrayOutputStream byteoutputstream = new ByteArrayOutputStream();
            // The media-scanner broadcast is sent after the file is closed, so gallery apps index
            // the finished PNG.
            Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
            File imageFile = new File(folderPath, (new StringBuilder(String.valueOf(AnimalApp.tempName))).append(".png").toString());
            // createNewFile returns false if the file already exists. The FileOutputStream below
            // truncates it either way.
            imageFile.createNewFile();
            FileOutputStream fileoutputstream = new FileOutputStream(imageFile);
            // The whole image is encoded into memory first. PNG is lossless, so the quality of 100
            // does not change the output.
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, byteoutputstream);
            try
            {
                fileoutputstream.write(byteoutputstream.toByteArray());
            }
            finally
            {
                fileoutputstream.close();
            }
            intent.setData(Uri.fromFile(imageFile));
            sendBroadcast(intent);
        }
        catch (FileNotFoundException filenotfoundexception)
        {
            filenotfoundexception.printStackTrace();
            success = false;
        }
        catch (IOException ioexception)
        {
            ioexception.printStackTrace();
            success = false;
        }
        // Returns false only when one of the two caught exceptions occurred.
        return success;
    }

    protected void openGallery()
    {
        Intent intent = new Intent(this, GalleryActivity.class);
        intent.setType("image/*");
        intent.putExtra("cropDialog", true);
        intent.putExtra("portLand", 3);
        startActivityForResult(intent, 108);
    }

    // "#123123" marks the entry that opens the custom colour picker
    @Override
    public void onColorSelected(int color)
    {
        if (Color.parseColor("#123123") == color)
        {
            (new yuku.ambilwarna.AmbilWarnaDialog(this, Color.RED, true, new TextColorPickListener(this))).show();
            return;
        } else
        {
            textInput.setTextColor(color);
            return;
        }
    }

    protected void toggleMirrorBar()
    {
        if (mirrorBgScroll.getVisibility() == View.VISIBLE)
        {
            mirrorBgScroll.setVisibility(View.GONE);
        } else
        {
            mirrorBgScroll.setVisibility(View.VISIBLE);
        }
        mirrorAlbumButton = (ImageButton)findViewById(R.id.ibMirrorAlbum);
        mirrorBg1Button = (ImageButton)findViewById(R.id.ibMirrorBg1);
        mirrorBg2Button = (ImageButton)findViewById(R.id.ibMirrorBg2);
        mirrorBg3Button = (ImageButton)findViewById(R.id.ibMirrorBg3);
        mirrorBg4Button = (ImageButton)findViewById(R.id.ibMirrorBg4);
        mirrorBg5Button = (ImageButton)findViewById(R.id.ibMirrorBg5);
        mirrorAlbumButton.setOnClickListener(new LandscapeNoOpClickListener(this));
        mirrorBg1Button.setOnClickListener(new MirrorBg1ClickListener(this));
        mirrorBg2Button.setOnClickListener(new MirrorBg2ClickListener(this));
        mirrorBg3Button.setOnClickListener(new MirrorBg3ClickListener(this));
        mirrorBg4Button.setOnClickListener(new MirrorBg4ClickListener(this));
        mirrorBg5Button.setOnClickListener(new MirrorBg5ClickListener(this));
    }

    // "#f2f1f0" opens the custom colour picker, "#123123" clears the text background
    @Override
    public void onBackgroundColorSelected(int color)
    {
        if (Color.parseColor("#f2f1f0") == color)
        {
            (new yuku.ambilwarna.AmbilWarnaDialog(this, Color.RED, true, new BackgroundColorPickListener(this))).show();
        } else
        if (Color.parseColor("#123123") == color)
        {
            // A fully transparent colour removes the text background.
            backgroundColor = Color.TRANSPARENT;
            textInput.setBackgroundColor(Color.TRANSPARENT);
        } else
        {
            backgroundColor = color;
            textInput.setBackgroundColor(color);
        }
        alphaSeekBar.setProgress(255);
    }

    protected void showTextDialog()
    {
        textDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        textDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        textDialog.setContentView(R.layout.mdialog_text_land);
        ((RelativeLayout)textDialog.findViewById(R.id.textdialog_relative2)).getLayoutParams().height = AnimalApp.screenHeight / 2;
        keyboardIcon = (ImageView)textDialog.findViewById(R.id.textdialog_keyboard);
        fontIcon = (ImageView)textDialog.findViewById(R.id.textdialog_font);
        colorIcon = (ImageView)textDialog.findViewById(R.id.textdialog_color);
        colorBgIcon = (ImageView)textDialog.findViewById(R.id.textdialog_colorbg);
        alignIcon = (ImageView)textDialog.findViewById(R.id.textdialog_alighn);
        doneIcon = (ImageView)textDialog.findViewById(R.id.textdialog_done);
        textInput = (EditText1)textDialog.findViewById(R.id.textdialog_edittext);
        fontGrid = (GridView)textDialog.findViewById(R.id.textdialog_gv1);
        colorGrid = (GridView)textDialog.findViewById(R.id.textdialog_gv2);
        bgColorGrid = (GridView)textDialog.findViewById(R.id.textdialog_gv3);
        textOptionsLayout = (LinearLayout)textDialog.findViewById(R.id.textdialog_linear2);
        alphaSeekBar = (SeekBar)textDialog.findViewById(R.id.textdialog_seekbar1);
        textInput.setGravity(Gravity.CENTER);
        alphaSeekBar.setOnSeekBarChangeListener(new AlphaSeekBarListener(this));
        doneIcon.setOnClickListener(new AddTextClickListener(this));
        colorBgIcon.setOnClickListener(new LandscapeBgColorTabClick(this));
        alignIcon.setOnClickListener(new AlignToggleClickListener(this));
        colorIcon.setOnClickListener(new LandscapeColorTabClick(this));
        fontIcon.setOnClickListener(new LandscapeFontTabClick(this));
        keyboardIcon.setOnClickListener(new ShowKeyboardClickListener(this));
        ((InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        textDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only the gallery request is handled. A null intent leaves the current picture, stage and
        // imageReady unchanged.
        if (requestCode == 108 && intent != null)
        {
            try
            {
                mirrorBgScroll.setVisibility(View.GONE);
                mainImage.setImageBitmap(AnimalApp.cachedBitmap);
                // A new transform listener replaces the earlier one but still uses the shared
                // deselector.
                mainImage.setOnTouchListener(new TransformTouchListener(deselector));
                // These two flags are set only if setting the bitmap did not throw.
                imageReady = Boolean.valueOf(true);
                stage = 2;
            }
            catch (Exception exception)
            {
                exception.printStackTrace();
            }
        }
    }

    @Override
    public void onBackPressed()
    {
        alertBuilder = new android.support.v7.app.AlertDialog.Builder(this);
        alertBuilder.setMessage("Are you sure want to go back?");
        alertBuilder.setCancelable(true);
        alertBuilder.setPositiveButton("Yes", new ExitToMainClickListener(this));
        alertBuilder.setNegativeButton("No", new DismissDialogClickListener(this));
        alertBuilder.create().show();
    }

    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        // The no-title feature must be requested before setContentView, or the call throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.mact_frame_land);
        // The preferences file is private to the app. Its editor is kept in a field for later use.
        prefs = getSharedPreferences("myshare", MODE_PRIVATE);
        prefsEditor = prefs.edit();
        // The interstitial is created and its first load starts before any view is bound, so
        // showInterstitial may find it ready.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstialAds));
        interstitialAd.setAdListener(new LandscapeAdClosedListener(this));
        loadInterstitial();
        saveLayer = (FrameLayout)findViewById(R.id.relativeSave123);
        pasteBg = (ImageView)findViewById(R.id.imgPasteBg);
        pasteBg.setOnTouchListener(new LandscapeTouchListener(this));
        mainImage = (ImageView)findViewById(R.id.iv_img1);
        mainImage.setOnTouchListener(new TransformTouchListener(deselector));
        stickerLayer = (FrameLayout)findViewById(R.id.fl_Sticker);
        stickerViews = new ArrayList();
        pasteButton = (RelativeLayout)findViewById(R.id.relativePasteBtn);
        bgButton = (RelativeLayout)findViewById(R.id.relativeBgBtn);
        textButton = (RelativeLayout)findViewById(R.id.relativeTextBtn);
        stickerButton = (RelativeLayout)findViewById(R.id.relativeStickerBtn);
        savedButton = (RelativeLayout)findViewById(R.id.relativeSavedBtn);
        mirrorBgScroll = (HorizontalScrollView)findViewById(R.id.hscMirrorBg);
        // The mirror background bar starts hidden, and toggleMirrorBar or a picked picture changes
        // it.
        mirrorBgScroll.setVisibility(View.GONE);
        pasteButton.setOnClickListener(new LandscapeGalleryClick(this));
        bgButton.setOnClickListener(new LandscapeMirrorBarClick(this));
        textButton.setOnClickListener(new LandscapeTextDialogClick(this));
        stickerButton.setOnClickListener(new LandscapeStickerDialogClick(this));
        savedButton.setOnClickListener(new SaveImageClickListener(this));
    }

    @Override
    protected void onDestroy()
    {
        if (adView != null)
        {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause()
    {
        if (adView != null)
        {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        deselector.deselect();
        if (adView != null)
        {
            adView.resume();
        }
    }

}
