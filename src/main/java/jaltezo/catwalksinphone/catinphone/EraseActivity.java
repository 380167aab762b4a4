/*
 * Hosts an image erase editor: loadImage scales MainActivity1.selectedBitmap to fit imageLayout
 * and stacks a green-tinted preview MaskImageView under the editable eraseView. onClick sends
 * tool-button taps through selectTool, which highlights the chosen tool, shows its seek-bar panel
 * and sets a numeric mode on eraseView. Undo and redo run on worker threads behind a blocking
 * progress dialog. Saving copies eraseView's final bitmap into the static finalBitmap and asks for
 * confirmation, and saveToGallery writes a PNG under DCIM. Banner and interstitial ads are set up
 * in onCreate and follow the activity's pause, resume and destroy calls.
 */
package jaltezo.catwalksinphone.catinphone;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.elrovik.creation.AnimalApp;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import yuku.ambilwarna.AmbilWarnaDialog;

public class EraseActivity extends Activity implements View.OnClickListener {

    RelativeLayout mainLayout;
    private ImageButton hideArrowButton;
    private ImageButton autoButton;
    private ImageButton manualButton;
    private ImageButton lassoButton;
    private ImageButton restoreButton;
    private ImageButton zoomButton;

    RelativeLayout upButtonsLayout;
    RelativeLayout upDownLayout;
    private RelativeLayout downLayout;
    private RelativeLayout bottomButtonLayout;

    private LinearLayout offsetRadiusLayout;
    private LinearLayout lassoDrawLayout;
    private LinearLayout offsetThresholdLayout;
    private RelativeLayout colorLayout;

    ImageButton undoButton;
    ImageButton redoButton;

    /**
     * Parallel arrays filled in bindViews with the same index order: 0 manual, 1 auto, 2 lasso, 3
     * restore, 4 zoom; selectTool walks them together, so they must stay the same length and
     * order.
     */
    private View[] optionLayouts = new View[5];
    private View[] optionIndicators = new View[5];
    private RelativeLayout imageLayout;
    private SeekBar offsetSeekBar, offsetSeekBarSecond, offsetSeekBarThird;
    private SeekBar radiusSeekBar;
    private SeekBar thresholdSeekBar;

    /**
     * Shown only while the restore tool is active, as a tinted copy of the image drawn beneath
     * eraseView.
     */
    private MaskImageView previewView;
    MaskImageView eraseView;
    RelativeLayout cutInsideLayout;
    RelativeLayout cutOutsideLayout;
    RelativeLayout offsetLayout;
    private ImageButton colorButton;
    private TextView colorText;

    private TextView headingText;

    SharedPreferences.Editor shareEditor;
    private SharedPreferences sharePrefs;

    private AlertDialog.Builder saveDialogBuilder;
    private AlertDialog.Builder exitDialogBuilder;
    /**
     * Static so that other classes can read the bitmap captured by showSaveDialog without it being
     * passed to them.
     */
    public static Bitmap finalBitmap;

    private AdView adView;
    private InterstitialAd interstitialAd;

    SharedPreferences myPrefs;
    TextView autoTitleText, autoLabelText, manualTitleText, manualLabelText,
            lassoTitleText, lassoLabelText, restoreTitleText,
            restoreLabelText, zoomTitleText, zoomLabelText;

    private LinearLayout logosLayout;
    private ImageView doneImage;
    private TextView doneText;
    private RelativeLayout savePhotoLayout;
    public static String fontName = "akshar";
    private Animation slideAnimation;
    private Animation scaleDownAnimation;
    Animation upperScaleAnimation;
    /**
     * Filled once in onCreate from the default display.
     */
    private Point screenSize;

    /**
     * Display.getSize exists only on newer API levels; on older platforms the call throws
     * NoSuchMethodError, and the deprecated getWidth/getHeight supply the same numbers.
     */
    @SuppressLint("NewApi")
    private static Point getScreenSize(Display display) {
        Point point = new Point();
        try {
            display.getSize(point);
        } catch (NoSuchMethodError ignore) {
            point.x = display.getWidth();
            point.y = display.getHeight();
        }
        return point;
    }

    /**
     * Looks up every control in the inflated layout and makes this activity the click listener for
     * all of them, so each tap ends up in onClick's switch. It must run after setContentView and
     * before loadImage, which reads imageLayout and the seek bars.
     */
    private void bindViews() {

        offsetLayout = (RelativeLayout) findViewById(R.id.ofsetrelthress);
        headingText = (TextView) findViewById(R.id.hedeingtxe);
        imageLayout = (RelativeLayout) findViewById(R.id.imgrelatiview);
        offsetThresholdLayout = (LinearLayout) findViewById(R.id.ofsetandthreshold_ekbarlinyer);
        offsetRadiusLayout = (LinearLayout) findViewById(R.id.offset_redius_linyerskbar);
        lassoDrawLayout = (LinearLayout) findViewById(R.id.lassocutlinyerview);
        cutInsideLayout = (RelativeLayout) findViewById(R.id.cut_insidetxtview);
        cutOutsideLayout = (RelativeLayout) findViewById(R.id.cut_outsidelinyer);

        undoButton = (ImageButton) findViewById(R.id.undoo_butnimgview);
        redoButton = (ImageButton) findViewById(R.id.redo_butn_imgview);

        hideArrowButton = (ImageButton) findViewById(R.id.button_hide_arrow);

        upButtonsLayout = (RelativeLayout) findViewById(R.id.rel_up_btns);

        upDownLayout = (RelativeLayout) findViewById(R.id.downupreativiews);

        downLayout = (RelativeLayout) findViewById(R.id.rel_down);

        bottomButtonLayout = (RelativeLayout) findViewById(R.id.buttonrelativ_bottom);

        autoButton = (ImageButton) findViewById(R.id.auto_img_button);
        manualButton = (ImageButton) findViewById(R.id.maula_imgutton);
        restoreButton = (ImageButton) findViewById(R.id.btn_resote);
        lassoButton = (ImageButton) findViewById(R.id.lassoo_button);
        zoomButton = (ImageButton) findViewById(R.id.zoom_imgbuttond);

        colorLayout = (RelativeLayout) findViewById(R.id.color_relatiview);
        colorButton = (ImageButton) findViewById(R.id.color_imgbuttond);
        colorText = (TextView) findViewById(R.id.color_txtviews);

        savePhotoLayout = (RelativeLayout) findViewById(R.id.savephotoeditors);
        doneImage = (ImageView) findViewById(R.id.imgDones123);
        doneText = (TextView) findViewById(R.id.btnDOness);

        bottomButtonLayout.setOnClickListener(this);
        findViewById(R.id.backimgview).setOnClickListener(this);
        hideArrowButton.setOnClickListener(this);
        downLayout.setOnClickListener(this);

        colorLayout.setOnClickListener(this);
        colorButton.setOnClickListener(this);
        colorText.setOnClickListener(this);

        undoButton.setOnClickListener(this);
        redoButton.setOnClickListener(this);
        // Both start disabled; the UndoRedoStateListener attached in loadImage is what can enable
        // them later.
        undoButton.setEnabled(false);
        redoButton.setEnabled(false);

        savePhotoLayout.setOnClickListener(this);
        doneImage.setOnClickListener(this);
        doneText.setOnClickListener(this);

        manualButton.setOnClickListener(this);
        autoButton.setOnClickListener(this);
        lassoButton.setOnClickListener(this);
        restoreButton.setOnClickListener(this);
        zoomButton.setOnClickListener(this);

        cutInsideLayout.setOnClickListener(this);
        cutOutsideLayout.setOnClickListener(this);

        optionLayouts[0] = findViewById(R.id.manualrelatiview);
        optionLayouts[1] = findViewById(R.id.auto_relatiview);
        optionLayouts[2] = findViewById(R.id.lassoo_relativeview);
        optionLayouts[3] = findViewById(R.id.resotre_relatiview);
        optionLayouts[4] = findViewById(R.id.zoom_relatiview);

        optionIndicators[0] = findViewById(R.id.manual_relative);
        optionIndicators[1] = findViewById(R.id.auto_relative);
        optionIndicators[2] = findViewById(R.id.lasoo_relative);
        optionIndicators[3] = findViewById(R.id.restore_relative);
        optionIndicators[4] = findViewById(R.id.zoom_relative);

        // optionTitles and optionLabels are declared further down, but field initializers run
        // before onCreate, so the arrays already exist when they are filled here.
        optionTitles[0] = (TextView) findViewById(R.id.manailtxtview);
        optionTitles[1] = (TextView) findViewById(R.id.auto_txtviews);
        optionTitles[2] = (TextView) findViewById(R.id.lassoo_textview);
        optionTitles[3] = (TextView) findViewById(R.id.restore_txtviews);
        optionTitles[4] = (TextView) findViewById(R.id.zoom_txtviews);

        optionLabels[0] = (TextView) findViewById(R.id.manul_txtview);
        optionLabels[1] = (TextView) findViewById(R.id.auto_txtview);
        optionLabels[2] = (TextView) findViewById(R.id.lasso_txtview);
        optionLabels[3] = (TextView) findViewById(R.id.restore_txtview);
        optionLabels[4] = (TextView) findViewById(R.id.zoom_txtview);

        // offset seekbar
        offsetSeekBar = (SeekBar) findViewById(R.id.skbar_offset);
        offsetSeekBarSecond = (SeekBar) findViewById(R.id.ofsetskbarsecond);
        offsetSeekBarThird = (SeekBar) findViewById(R.id.skabr_ofset_three);
        // One listener instance is shared by all three offset bars, one per tool panel
        // (manual/restore, auto, lasso).
        OffsetSeekListener offsetListener = new OffsetSeekListener(this);
        offsetSeekBar.setOnSeekBarChangeListener(offsetListener);
        offsetSeekBarSecond.setOnSeekBarChangeListener(offsetListener);
        offsetSeekBarThird.setOnSeekBarChangeListener(offsetListener);
        // radius seekbar
        radiusSeekBar = (SeekBar) findViewById(R.id.skbar_radius);
        radiusSeekBar.setOnSeekBarChangeListener(new RadiusSeekListener(this));
        // threshold seekbar
        thresholdSeekBar = (SeekBar) findViewById(R.id.skbar_threshold);
        thresholdSeekBar
                .setOnSeekBarChangeListener(new ThresholdSeekListener(this));
    }

    /**
     * Builds two fresh MaskImageViews, scales the picked bitmap to imageLayout's current width and
     * height, and gives the tinted copy to previewView. The scale uses the layout's measured size,
     * so calling this before imageLayout has been laid out would size against zero. Any failure
     * while scaling or setting the image is printed and swallowed, and the views are still added.
     */
    @SuppressLint("NewApi")
    void loadImage(Uri imageUri) {
        eraseView = new MaskImageView(this);
        previewView = new MaskImageView(this);
        try {
            Bitmap image = BitmapUtils.scaleBitmap(
                    MainActivity1.selectedBitmap,
                    imageLayout.getWidth(), imageLayout.getHeight());
            eraseView.setImageBitmap(image);
            previewView.setImageBitmap(tintBitmap(image));
            // Starts in mode 0 with touch off, so nothing is edited until a tool button is tapped.
            eraseView.setTouchEnabled(false);
            eraseView.setMODE(0);
            eraseView.invalidate();

            // These calls fire the seek-bar listeners attached in bindViews, pushing starting
            // values into the editor.
            offsetSeekBar.setProgress(500);
            radiusSeekBar.setProgress(18);
            thresholdSeekBar.setProgress(20);
        } catch (Exception e) {
            e.printStackTrace();
        }

        mainLayout = (RelativeLayout) findViewById(R.id.mainrelatiview);
        RelativeLayout.LayoutParams mainParams = (RelativeLayout.LayoutParams) mainLayout
                .getLayoutParams();
        mainParams.addRule(RelativeLayout.END_OF);

        // Clears any views from an earlier load and resets the zoom scale to 1 so the new image
        // starts unscaled.
        imageLayout.removeAllViews();
        imageLayout.setScaleX(1.0f);
        imageLayout.setScaleY(1.0f);
        // Order matters: children added later draw on top, so eraseView sits over the tinted
        // preview.
        imageLayout.addView(previewView);
        imageLayout.addView(eraseView);

        mainLayout.setLayoutParams(mainParams);
        // The preview uses its own mode 5 and never takes touch; selectTool makes it visible only
        // for the restore tool.
        previewView.setMODE(5);
        previewView.setTouchEnabled(false);
        eraseView.invalidate();
        previewView.setVisibility(View.GONE);

        eraseView
                .setUndoRedoListener(new UndoRedoStateListener(this));

        eraseView.setActionListener(new EditActionListener(this));
    }

    /**
     * Only animates when the visibility actually changes, so repeated taps do not restart the
     * animation. Showing sets VISIBLE first so the slide is seen; the hide branch does not change
     * visibility itself and only starts scaleDownAnimation and attaches AnimationEndListenerHide.
     */
    private void setMenuVisible(boolean visible) {
        if (visible) {
            if (upButtonsLayout.getVisibility() != View.VISIBLE) {
                upButtonsLayout.setVisibility(View.VISIBLE);
                upButtonsLayout.startAnimation(slideAnimation);

                slideAnimation
                        .setAnimationListener(new AnimationEndListenerShow(this));
            }
        } else {
            if (upButtonsLayout.getVisibility() == View.VISIBLE) {
                upButtonsLayout.startAnimation(scaleDownAnimation);

                scaleDownAnimation.setAnimationListener(new AnimationEndListenerHide(this));
            }
        }
    }

    /**
     * The picker always opens at red rather than the last chosen colour; the result goes to
     * ColorPickedListener.
     */
    private void openColorPicker() {
        int oldColor = Color.RED;
        AmbilWarnaDialog dialog = new AmbilWarnaDialog(
                EraseActivity.this, oldColor, true,
                new ColorPickedListener(this));
        dialog.show();
    }

    /**
     * The activity is passed twice, once as the context and once as the owner SaveBitmapTask
     * reports back to.
     */
    final void saveBitmapAsync(Bitmap tempBitmap) {
        new SaveBitmapTask(EraseActivity.this, this, tempBitmap).execute();
    }

    /**
     * Captures the edited result into the static finalBitmap before the dialog appears, so the
     * choice handled by SaveEditChoiceListener works on the image as it was when the user tapped
     * save. Only a positive button is set; cancelling just closes the dialog.
     */
    private void showSaveDialog() {
        finalBitmap = eraseView.getFinalBitmap();
        saveDialogBuilder = new AlertDialog.Builder(
                this);
        saveDialogBuilder.setMessage("Are you sure want to Save or Edit ?");
        saveDialogBuilder.setCancelable(true);
        saveDialogBuilder.setPositiveButton("Save & Edit",
                new SaveEditChoiceListener(this));

        saveDialogBuilder.create().show();
    }

    /**
     * If no ad is ready, nothing is shown for this request; a new load is started so a later call
     * can show one.
     */
    final void showInterstitial() {
        // Show the ad if it's ready, otherwise reload it.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            loadInterstitial();
        }
    }

    /**
     * Skips the request when an ad is already loaded, so repeated calls do not replace a ready ad.
     * The request is marked as child-directed.
     */
    final void loadInterstitial() {
        if (!interstitialAd.isLoaded()) {
            AdRequest adRequest = new AdRequest.Builder().tagForChildDirectedTreatment(true).build();
            interstitialAd.loadAd(adRequest);
        }
    }

    /**
     * Returns a new bitmap of the same size and config: the original is drawn first, then the
     * whole canvas is washed with green at alpha 80 out of 255, about 31 percent. drawPaint covers
     * every pixel, so a fully transparent pixel becomes green at that alpha and an opaque pixel is
     * blended towards green. The source bitmap is left unchanged.
     */
    public Bitmap tintBitmap(Bitmap bitmap) {
        Bitmap tintBitmap = Bitmap.createBitmap(bitmap.getWidth(),
                bitmap.getHeight(), bitmap.getConfig());
        Canvas canvas = new Canvas(tintBitmap);
        Paint paint = new Paint();
        paint.setColor(Color.GREEN);
        paint.setAlpha(80);
        canvas.drawBitmap(bitmap, 0, 0, null);
        canvas.drawPaint(paint);
        return tintBitmap;
    }

    @SuppressLint("NewApi")
    public void selectTool(int viewId, boolean selected) {
        for (int i = 0; i < optionLayouts.length; i++) {
            if (optionLayouts[i].getId() != viewId) {
                optionLayouts[i].setBackgroundColor(Color.TRANSPARENT);
                optionIndicators[i].setBackgroundColor(Color.TRANSPARENT);
            } else {
                if (selected) {
                    optionLayouts[i]
                            .setBackgroundColor(getResources().getColor(
                                    R.color.erase_color_java));
                    optionIndicators[i]
                            .setBackgroundColor(getResources().getColor(
                                    R.color.erase_color_java));
                } else {
                    optionLayouts[i].setBackgroundColor(Color.TRANSPARENT);
                    optionIndicators[i].setBackgroundColor(Color.TRANSPARENT);
                }
            }
        }

        if (viewId == R.id.manualrelatiview) {
            // Seek-bar progress holds the editor offset shifted up by 300, so an offset of 0
            // appears as progress 300 and an offset of -100 as 200.
            offsetSeekBar.setProgress(eraseView.getOffset()
                    + 300);
            offsetRadiusLayout.setVisibility(View.VISIBLE);
            offsetThresholdLayout.setVisibility(View.GONE);
            lassoDrawLayout.setVisibility(View.GONE);
            headingText.setText(getResources().getString(
                    R.string.erase_manual));
        }

        if (viewId == R.id.auto_relatiview) {
            offsetSeekBarSecond.setProgress(eraseView.getOffset()
                    + 300);
            offsetRadiusLayout.setVisibility(View.GONE);
            offsetThresholdLayout.setVisibility(View.VISIBLE);
            lassoDrawLayout.setVisibility(View.GONE);
            headingText.setText(getResources().getString(R.string.erase_auto));
        }

        if (viewId == R.id.lassoo_relativeview) {
            offsetSeekBarThird.setProgress(eraseView.getOffset()
                    + 300);
            offsetRadiusLayout.setVisibility(View.GONE);
            offsetThresholdLayout.setVisibility(View.GONE);
            lassoDrawLayout.setVisibility(View.VISIBLE);
            headingText.setText(getResources().getString(R.string.erase_cut));
        }

        if (viewId == R.id.resotre_relatiview) {
            offsetSeekBar.setProgress(eraseView.getOffset()
                    + 300);
            offsetRadiusLayout.setVisibility(View.VISIBLE);
            offsetThresholdLayout.setVisibility(View.GONE);
            lassoDrawLayout.setVisibility(View.GONE);
            headingText.setText(getResources().getString(
                    R.string.erase_restore));
        }

        // Zoom shows no settings panel and leaves all three offset bars untouched.
        if (viewId == R.id.zoom_relatiview) {
            offsetRadiusLayout.setVisibility(View.GONE);
            offsetThresholdLayout.setVisibility(View.GONE);
            lassoDrawLayout.setVisibility(View.GONE);
            headingText.setText(getResources().getString(R.string.erase_zoom));
        }

        // Only the restore tool shows the tinted preview underneath the image; every other choice
        // hides it.
        if (viewId == R.id.resotre_relatiview)
            previewView.setVisibility(View.VISIBLE);
        else
            previewView.setVisibility(View.GONE);

        // The current zoom scale is passed back to the editor for every tool except zoom itself,
        // while imageLayout is being scaled.
        if (viewId != R.id.zoom_relatiview)
            eraseView.updateScale(imageLayout.getScaleX());
    }

    /**
     * Posts the icon update to the UI thread, so it can be called from a worker thread such as the
     * undo and redo tasks without touching views off the main thread.
     */
    public void setToolIcon(ImageView imageView, int id, boolean enabled) {
        runOnUiThread(new ToolIconUpdater(this, imageView, id, enabled));
    }

    /**
     * Builds the folder external storage/DCIM/<app_name>/, creating it when missing, then writes
     * AnimalApp.tempName + ".png" there. The bitmap is compressed to PNG in memory first and the
     * bytes are written in one call, with the stream closed in finally. A media-scanner broadcast
     * for the file's Uri lets the gallery list it. Only FileNotFoundException and IOException turn
     * the result to false; other exceptions propagate to the caller.
     */
    public boolean saveToGallery(String fileName,
                                 int folderType,
                                 Bitmap bitmap) {
        boolean isSaved = true;
        String extrnalPath = Environment.getExternalStorageDirectory()
                .toString()
                + "/DCIM/"
                + getApplicationContext().getResources().
                getString(R.string.app_name) + "/";
        try {
            File folder = new File(extrnalPath);
            // The result of mkdirs is not checked; if the folder still cannot be made,
            // createNewFile or the stream throws and the method returns false.
            if (!folder.exists()) {
                folder.mkdirs();
            }
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            Intent intent = new Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            File file = new File(extrnalPath, AnimalApp.tempName
                    + ".png");
            Uri uri = Uri.fromFile(file);
            file.createNewFile();
            FileOutputStream fos = new FileOutputStream(file);
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
            byte[] data = bos.toByteArray();
            try {
                fos.write(data);
            } finally {
                fos.close();
            }
            intent.setData(uri);
            sendBroadcast(intent);
        } catch (FileNotFoundException e) {
            isSaved = false;
            e.printStackTrace();
        } catch (IOException e) {
            isSaved = false;
            e.printStackTrace();
        }
        return isSaved;
    }

    @Override
    public void onBackPressed() {

        exitDialogBuilder = new AlertDialog.Builder(this);
        exitDialogBuilder.setMessage("Are you sure want to go home?");
        exitDialogBuilder.setCancelable(true);
        exitDialogBuilder.setPositiveButton("Yes",
                new ExitConfirmListener(EraseActivity.this));
        exitDialogBuilder.setNegativeButton("No",
                new ExitCancelListener(this));
        exitDialogBuilder.create().show();
    }

    @Override
    @SuppressLint("ShowToast")
    public void onClick(View view) {

        // Until loadImage has created eraseView, every control except back would dereference null,
        // so the tap is refused with a toast.
        if (eraseView == null && view.getId() != R.id.backimgview) {
            Toast.makeText(this, "Please import image!!!", Toast.LENGTH_SHORT).show();
            return;
        }

        switch (view.getId()) {
            // Both cut choices only flip the editor's inside/outside flag, show the offset row and
            // stop any hint animation running on the two choices.
            case R.id.cut_insidetxtview:
                offsetLayout.setVisibility(View.VISIBLE);
                eraseView.setCutInside(true);
                cutInsideLayout.clearAnimation();
                cutOutsideLayout.clearAnimation();
                break;

            case R.id.cut_outsidelinyer:
                offsetLayout.setVisibility(View.VISIBLE);
                eraseView.setCutInside(false);
                cutInsideLayout.clearAnimation();
                cutOutsideLayout.clearAnimation();
                break;

            case R.id.backimgview:
                onBackPressed();
                break;

            case R.id.button_hide_arrow:
            case R.id.buttonrelativ_bottom:
                setMenuVisible(true);
                break;

            case R.id.rel_down:
                setMenuVisible(false);
                break;

            // Each drawing tool follows the same order: highlight it, enable touch on eraseView,
            // drop any zoom touch listener from imageLayout so gestures reach the editor, set its
            // mode (manual 1, auto 2, lasso 3, restore 4), redraw and collapse the menu.
            case R.id.maula_imgutton:
                selectTool(R.id.manualrelatiview, true);
                eraseView.setTouchEnabled(true);
                imageLayout.setOnTouchListener(null);
                eraseView.setMODE(1);
                eraseView.invalidate();
                setMenuVisible(false);
                break;

            case R.id.auto_img_button:
                selectTool(R.id.auto_relatiview, true);
                eraseView.setTouchEnabled(true);
                imageLayout.setOnTouchListener(null);
                eraseView.setMODE(2);
                eraseView.invalidate();
                setMenuVisible(false);
                break;

            case R.id.btn_resote:
                selectTool(R.id.resotre_relatiview, true);
                eraseView.setTouchEnabled(true);
                imageLayout.setOnTouchListener(null);
                eraseView.setMODE(4);
                eraseView.invalidate();
                setMenuVisible(false);

                break;

            case R.id.lassoo_button:
                selectTool(R.id.lassoo_relativeview, true);
                eraseView.setTouchEnabled(true);
                imageLayout.setOnTouchListener(null);
                eraseView.setMODE(3);
                eraseView.invalidate();
                setMenuVisible(false);

                break;

            // Zoom reverses the routing: eraseView stops taking touch and imageLayout gets
            // ZoomTouchListener, and the editor goes back to mode 0.
            case R.id.zoom_imgbuttond:
                eraseView.setTouchEnabled(false);
                imageLayout.setOnTouchListener(new ZoomTouchListener());
                selectTool(R.id.zoom_relatiview, true);
                eraseView.setMODE(0);
                eraseView.invalidate();
                setMenuVisible(false);

                break;

            case R.id.undoo_butnimgview:
                // The dialog is indeterminate and cannot be cancelled, which blocks input while
                // UndoTask runs on its own thread; the dialog is handed to the task. Redo follows
                // the same pattern with RedoTask.
                ProgressDialog undoProgress = ProgressDialog.show(
                        EraseActivity.this, "", getString(R.string.erase_undo)
                        + "...", true);
                undoProgress.setCancelable(false);
                new Thread(new UndoTask(this, undoProgress)).start();
                break;

            case R.id.redo_butn_imgview:
                ProgressDialog redoProgress = ProgressDialog.show(
                        EraseActivity.this, "", getString(R.string.erase_redo)
                        + "...", true);
                redoProgress.setCancelable(false);
                new Thread(new RedoTask(this, redoProgress)).start();
                break;

            case R.id.color_relatiview:
                openColorPicker();
                break;

            case R.id.color_imgbuttond:
                openColorPicker();
                break;

            case R.id.color_txtviews:
                openColorPicker();
                break;

            case R.id.savephotoeditors:
                showSaveDialog();
                break;

            case R.id.imgDones123:
                showSaveDialog();
                break;

            case R.id.btnDOness:
                showSaveDialog();
                break;
            default:
                break;
        }

    }

    /**
     * Filled by bindViews and indexed like optionLayouts.
     */
    private TextView[] optionTitles = new TextView[5];
    private TextView[] optionLabels = new TextView[5];

    /**
     * Sets up a full-screen window without a title bar, then the ads, preferences, animations and
     * views, and finally defers image setup.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature has to come before setContentView, or Android rejects the request.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.mact_erase_image);


        // ADS CODE HERE
        try {
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(getString(R.string.interstialAds));
            interstitialAd.setAdListener(new AdEventListener(this));
            loadInterstitial();

            TextView heading = (TextView) findViewById(R.id.hedeingtxe);

            // With a network the banner replaces the heading text; without one the heading stays
            // and the banner's height is set to 0 so it takes no space.
            if (AnimalApp
                    .isNetworkAvailable(getApplicationContext())) {

                adView = (AdView) findViewById(R.id.mainLayout1);
                heading.setVisibility(View.GONE);
                adView.setVisibility(View.VISIBLE);
                AdRequest adRequest = new AdRequest.Builder()
                        .addTestDevice("YOUR_TEST_DEVICE_ID")
                        .tagForChildDirectedTreatment(true).build();
                adView.loadAd(adRequest);
            } else {

                adView = (AdView) findViewById(R.id.mainLayout1);
                heading.setVisibility(View.VISIBLE);
                adView.getLayoutParams().height = 0;
            }
        } catch (Exception ex) {

        }
        screenSize = getScreenSize(((WindowManager) getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay());
        // Two separate preference files are opened: "myshare", which gets an editor, and "MyPrefs"
        // further down.
        sharePrefs = getSharedPreferences("myshare", Context.MODE_PRIVATE);
        shareEditor = sharePrefs.edit();

        slideAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.manim_slide);
        scaleDownAnimation = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.manim_scale_under);
        upperScaleAnimation = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.manim_scale_upper);

        bindViews();

        logosLayout = (LinearLayout) findViewById(R.id.linlogos);
        manualTitleText = (TextView) findViewById(R.id.manailtxtview);
        autoTitleText = (TextView) findViewById(R.id.auto_txtviews);
        lassoTitleText = (TextView) findViewById(R.id.lassoo_textview);
        restoreTitleText = (TextView) findViewById(R.id.restore_txtviews);
        zoomTitleText = (TextView) findViewById(R.id.zoom_txtviews);
        manualLabelText = (TextView) findViewById(R.id.manul_txtview);
        autoLabelText = (TextView) findViewById(R.id.auto_txtview);
        lassoLabelText = (TextView) findViewById(R.id.lasso_txtview);
        restoreLabelText = (TextView) findViewById(R.id.restore_txtview);
        zoomLabelText = (TextView) findViewById(R.id.zoom_txtview);

        myPrefs = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);

        // post queues LayoutReadyTask on the UI thread to run after onCreate returns, once
        // imageLayout has been measured and has a real width and height for scaling the image.
        imageLayout.post(new LayoutReadyTask(this));
    }

    @Override
    public void onDestroy() {
        // The banner is destroyed before the activity so it stops loading and releases its
        // resources.
        if (adView != null)
            adView.destroy();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Pause and resume are forwarded so the banner does no ad work while the activity is in
        // the background.
        if (adView != null)
            adView.pause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null)
            adView.resume();
    }
}
