/*
 * Editing screen that puts overlay layers on a background image. A background comes from a bundled
 * drawable, the gallery or the camera. Gallery and camera images are first rewritten by
 * ImageScaler at screen width into one shared external-storage file, then decoded, fitted below
 * topLayout by scaleToFit, and shown in stageImage, with stageLayout1 resized to match. A layer
 * image passes through the same file and ImageFlipActivity; its static resultBitmap then becomes a
 * layer in stageLayout2. A "tut" preference steps a tutorial from 0 to 2, and an interstitial ad
 * is loaded at start and shown through showAd.
 */
package com.elrovik.mixer;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.elrovik.creation.AnimalApp;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import jaltezo.catwalksinphone.catinphone.LoadingDialog;
import jaltezo.catwalksinphone.catinphone.R;

public class MixerActivity extends Activity {
   /**
    * Request codes handled by onActivityResult: 1 picks a layer, 3 a background, 4 a camera
    * capture, 5 returns from ImageFlipActivity, and 2 reaches only the empty handleNoopResult.
    */
   static final int REQUEST_CODE_CAPTURE = 4;
   private Bitmap flippedBitmap;
   private TextView headerText;
   /**
    * Static widget fields belong to the class, not an instance, so every run of onCreate reassigns
    * them.
    */
   static Button cropButton;
   static Button backgroundButton;
   static Button opacityButton;
   static Button deleteButton;
   static Button saveButton;
   static Button resetButton;
   private Button cameraButton;
   private Button albumButton;
   private Button colorButton;
   private LinearLayout bottomButtonLayout;
   static SeekBar alphaSeekBar;
   static SeekBar blurSeekBar;
   private Button bgButton1;
   private Button bgButton2;
   private Button bgButton3;
   private Button bgButton4;
   private Button bgButton5;

   private Typeface headerTypeface;
   RelativeLayout stageLayout1;
   static Bitmap previewBitmap;
   private Bitmap currentBitmap;
   static Bitmap cachedBitmap;
   static ImageView previewImage = null;
   RelativeLayout stageLayout2;
   ImageView stageImage;
   Uri imageUri;
   private RelativeLayout topLayout;
   static SharedPreferences prefs;
   static RelativeLayout dummyLayout;
   static RelativeLayout functionLayout;
   static TextView dummyText1;
   static TextView dummyText2;
   static TextView dummyText3;
   static TextView dummyText4;
   static TextView dummyText5;
   static TextView dummyText6;
   static TextView doneText;
   static TextView deleteText;
   static TextView resetText;
   /**
    * Boxed flag paired with dialogBgLayout's visibility; the image handlers set it true whenever
    * they hide that layout.
    */
   static Boolean dialogHidden=true;
   static RelativeLayout dialogBgLayout;
   /**
    * Paired the same way with alphaSeekBarLayout.
    */
   static Boolean seekBarHidden =true;
   static RelativeLayout alphaSeekBarLayout;
   /**
    * Set to 1 by each picker or camera result, never by the flip result, and nothing in this class
    * sets it back.
    */
   int pickerState = 0;
   private Animation buttonAnimation ;
   private SharedPreferences appPrefs;
   SharedPreferences.Editor prefsEditor;
   private static final int REQUEST_CODE_FLIP = 5;
   static final int REQUEST_CODE_PICK_LAYER = 1;
   static final int REQUEST_CODE_PICK_BACKGROUND = 3;
   /**
    * Stays white until a colour is chosen.
    */
   int selectedColor = Color.WHITE;
   /**
    * Also blurSeekBar's first progress against a max of 300; addStageLayer replaces it with a
    * sixth of each new layer's shorter side.
    */
   int blurRadius=150;

   private SeekBar.OnSeekBarChangeListener blurChangeListener;

   /**
    * Content URI of the picked layer image, used only by startFlipActivity.
    */
   private Uri pendingUri;


   private String getPathFromUri(Uri uri) { 
      Cursor cursor = getContentResolver().query(uri, null, null, null, null);
      if(cursor== null)
         return uri.getPath();

      // An empty cursor, or one without the DATA column, gives null.
      String path = null;
      int column = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
      if (cursor.moveToFirst() && column >= 0)
         path = cursor.getString(column); 
      // Runs whether or not a row was found; only the null-cursor return skips it, since there is
      // nothing to close.
      cursor.close(); 
      return path; 
   }  

   /**
    * Deletes the MediaStore image row whose DATA equals this file's path; any exception is printed
    * and dropped, so the caller gets no signal.
    */
   void deleteMediaFile(File file){
      try {
         getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Images.Media.DATA+"=?", new String[]{file.getPath()});
      } catch (Exception e) {
         e.printStackTrace();
      }
   }


   private static final int REQUEST_CODE_UNUSED = 2;

   /**
    * Decodes and fits the drawable, then sizes stageLayout1 to the fitted bitmap so the container
    * matches the image exactly.
    */
   void setStageImageFromResource(int imageResId){
      currentBitmap = BitmapFactory.decodeResource(getResources(), imageResId);
      currentBitmap = scaleToFit(currentBitmap);
      stageImage.setImageBitmap(currentBitmap);
      stageLayout1.setLayoutParams(new RelativeLayout.LayoutParams(currentBitmap.getWidth(), currentBitmap.getHeight()));
      stageLayout1.setBackgroundColor(Color.TRANSPARENT);
   }

   LoadingDialog loadingDialog;

   // Draws the frame through a blurred rectangle inset by t, fading its edges.
   Bitmap applyBlurredFrame(Bitmap originalFrame, int t) {
      // The new bitmap starts fully transparent. A rectangle from (t, t) to (w−t, h−t) is blurred
      // by radius t into an alpha mask that fades across its border. For a 600x400 frame with t =
      // 66, that border runs along x = 66 and 534 and y = 66 and 334.
      Bitmap b = Bitmap.createBitmap(originalFrame.getWidth(), 
            originalFrame.getHeight(), originalFrame.getConfig());
      Canvas c = new Canvas(b);
      Paint p = new Paint();
      p.setAntiAlias(true);
      p.setMaskFilter(new BlurMaskFilter(t, BlurMaskFilter.Blur.NORMAL));
      Path path = new Path();
      path.moveTo(t, t);
      path.lineTo(c.getWidth() - t, t);
      path.lineTo(c.getWidth() - t, c.getHeight() - t);
      path.lineTo(t, c.getHeight() - t);
      path.lineTo(t, t);
      path.close();
      c.drawPath(path, p);
      // SRC_IN keeps frame pixels only where the mask already has alpha, so the path must be drawn
      // first; with the order swapped, the frame would be drawn onto an empty canvas and vanish.
      p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
      c.drawBitmap(originalFrame, 0.0f, 0.0f, p);
      return b;
   }

   /**
    * Adds one layer: a RelativeLayout with an invisible sharp copy and a visible blurred-edge
    * copy, plus a LayerTouchListener, appended to stageLayout2 so it draws above earlier layers.
    * It also rescales blurSeekBar to this layer.
    */
   @SuppressLint("NewApi")
   public void addStageLayer(Bitmap frame){
      Bitmap frameBitmap = scaleToFit(frame);
      RelativeLayout layout1 = new RelativeLayout(getApplicationContext());
      ImageView imageView1 = new ImageView(getApplicationContext());
      imageView1.setImageBitmap(frameBitmap);
      imageView1.setVisibility(View.INVISIBLE);
      layout1.addView(imageView1);
      ImageView imageView2 = new ImageView(getApplicationContext());
      
      
      // The listener is detached while max and progress are reset, so these programmatic changes
      // do not fire the blur callback; it is reattached below.
      blurSeekBar.setOnSeekBarChangeListener(null);
      int width = frameBitmap.getWidth();
      int height = frameBitmap.getHeight();
      // The max is a third of the shorter side, and the progress and radius start at half that.
      // For 1080x720, max is 240 and radius 120. A square falls to the last branch.
      if(height<width){
         blurSeekBar.setMax(height/3);
         blurSeekBar.setProgress(height/3/2);
         blurRadius=height/3/2;
      }
      else if(width<height) {
         blurSeekBar.setMax(width/3);
         blurSeekBar.setProgress(width/3/2);
         blurRadius=width/3/2;
      }
      else
      {
         blurSeekBar.setMax(width/3);
         blurSeekBar.setProgress(width/3/2);
         blurRadius=width/3/2;
      }
      
      // Only this blurred copy is visible; imageView1 stays INVISIBLE while holding the sharp
      // bitmap.
      imageView2.setImageBitmap(applyBlurredFrame(frameBitmap, blurRadius));
      
      // Stores the radius as text on the view, so it can be read back from the layer later.
      imageView2.setContentDescription(""+blurRadius);
      // 125 of 255 is about half opacity, matching alphaSeekBar's start. The int setAlpha overload
      // is used up to API 16, and setImageAlpha after that.
      if(Build.VERSION.SDK_INT<=Build.VERSION_CODES.JELLY_BEAN){
         imageView2.setAlpha(125);
      }
      else {
         imageView2.setImageAlpha(125);
      }
      layout1.addView(imageView2);
      blurSeekBar.setOnSeekBarChangeListener(blurChangeListener);    
      layout1.setOnTouchListener(new LayerTouchListener());
      stageLayout2.addView(layout1);
   }

   /**
    * Uses the same fitting rules as ImageFlipActivity.fitToScreen, but the height available
    * excludes topLayout, whose height is 0 until it is laid out. With a 1080x1920 display and a
    * 200-pixel topLayout, an 800x2000 image exceeds 1720 in height, so dw = 0.4 × 1720 = 688,
    * giving 688x1720.
    */
   Bitmap scaleToFit(Bitmap image){
      Display display = getWindowManager().getDefaultDisplay();
      DisplayMetrics dm = new DisplayMetrics();
      display.getMetrics(dm);
      float dw = dm.widthPixels;
      float dh = dm.heightPixels - topLayout.getHeight();
      int iw = image.getWidth();
      int ih = image.getHeight();
      float ratio_iw = (float)iw/ih;
      float ratio_ih = (float)ih/iw;
      if (iw > dw) {
         dh = ratio_ih*dw;
      } else if (ih > dh) {
         dw = ratio_iw*dh;
      } else {
         if (ratio_iw > 0.75f) {
            dh = ratio_ih*dw;
         } else if (ratio_ih > 1.5f) {
            dw = ratio_iw*dh;
         } else {
            dh = ratio_ih*dw;
         }
      }

      image = Bitmap.createScaledBitmap(image, (int)dw, (int)dh, false);
      return image;

   }

   /**
    * Only RESULT_OK is handled, so a cancelled picker, camera or flip screen changes nothing. Each
    * case catches and prints its own exceptions instead of letting them escape.
    */
   @Override
   protected void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      if(resultCode==RESULT_OK)
         switch (requestCode){
         case REQUEST_CODE_UNUSED:
            try {
               pickerState=1;
               handleNoopResult(resultCode, data);

            } catch (Exception e) {
               e.printStackTrace();
            }

            break;
         case REQUEST_CODE_PICK_LAYER:
            try {
               pickerState=1;
               startFlipActivity(resultCode, data);
            } catch (IOException e) {
               e.printStackTrace();
            }
            break;
         case REQUEST_CODE_PICK_BACKGROUND:
            try {
               pickerState=1;
               handlePickedImage(resultCode, data);
            } catch (IOException e) {
               e.printStackTrace();
            }
            break;
         case REQUEST_CODE_CAPTURE:
            try{
               pickerState=1;
               handleCapturedImage(resultCode, data);
            } catch(Exception e){
               e.printStackTrace();
            }
            break;
         // This result carries no data; the image comes from ImageFlipActivity's static
         // resultBitmap. At tutorial step 1 this moves to step 2 and enables only opacityButton
         // among those set here. A missing "tut" reads as 9 and matches no step.
         case REQUEST_CODE_FLIP:
            try{
               flippedBitmap = ImageFlipActivity.resultBitmap;
               addStageLayer(flippedBitmap);
               if(prefs.getInt("tut", 9)==1){
                  backgroundButton.setEnabled(false);
                  cropButton.setEnabled(false);
                  opacityButton.setEnabled(true);
                  deleteButton.setEnabled(false);
                  saveButton.setEnabled(false);
                  SharedPreferences.Editor editor = prefs.edit();
                  editor.putInt("tut", 2);
                  editor.commit();

               }
            } catch(Exception e){
               e.printStackTrace();
            }
            break;
         }

   }

   /**
    * If scaling throws, the method returns before touching the stage. On success it hides
    * alphaSeekBarLayout and dialogBgLayout. At tutorial step 0 it moves to step 1, swapping
    * dummyText3 for dummyText4 and enabling only cropButton.
    */
   private void handlePickedImage(int resultCode, Intent data) throws IOException {
      imageUri = data.getData();
      String pickedPath = getPathFromUri(imageUri);
      String destinationPath = Environment.getExternalStorageDirectory() + "/" + AnimalApp.musImageName;
      try {
         WindowManager windowManager = getWindowManager(); 
         Display defaultDisplay = windowManager.getDefaultDisplay(); 
         DisplayMetrics metrics = new DisplayMetrics();
         defaultDisplay.getMetrics(metrics);
         ImageScaler.scaleToWidth(pickedPath, destinationPath, metrics.widthPixels);
      } catch (Exception e) {
         e.printStackTrace();
         return;
      }
      currentBitmap = BitmapFactory.decodeFile(destinationPath);
      currentBitmap = scaleToFit(currentBitmap);
      stageImage.setImageBitmap(currentBitmap);
      stageLayout1.setBackgroundColor(Color.TRANSPARENT);
      stageLayout1.setLayoutParams(new RelativeLayout.LayoutParams(currentBitmap.getWidth(), currentBitmap.getHeight()));
      alphaSeekBarLayout.setVisibility(View.GONE);
      seekBarHidden = true;
      dialogBgLayout.setVisibility(View.GONE);
      dialogHidden = true;
      if(prefs.getInt("tut", 9)==0){
         dialogBgLayout.setVisibility(View.GONE);
         dialogHidden = true;
         dummyText3.setVisibility(View.GONE);
         dummyText4.setVisibility(View.VISIBLE);
         backgroundButton.setEnabled(false);
         cropButton.setEnabled(true);
         opacityButton.setEnabled(false);
         resetButton.setEnabled(false);
         deleteButton.setEnabled(false);
         saveButton.setEnabled(false);
         SharedPreferences.Editor editor = prefs.edit();
         editor.putInt("tut", 1);
         editor.commit();
      }
   }

   /**
    * Reads the photo from imageUri, the output file CaptureImageListener gave the camera, not
    * from data.
    */
   private void handleCapturedImage(int resultCode, Intent data) throws IOException {
      // Otherwise identical to handlePickedImage, including the step 0 to 1 change. imageUri must
      // still hold the URI set before the camera started.
      String pickedPath = getPathFromUri(imageUri);
      String destinationPath = Environment.getExternalStorageDirectory() + "/" + AnimalApp.musImageName;
      try {
         WindowManager windowManager = getWindowManager(); 
         Display defaultDisplay = windowManager.getDefaultDisplay(); 
         DisplayMetrics metrics = new DisplayMetrics();
         defaultDisplay.getMetrics(metrics);
         ImageScaler.scaleToWidth(pickedPath, destinationPath, metrics.widthPixels);
      } catch (Exception e) {
         e.printStackTrace();
         return;
      }
      currentBitmap = BitmapFactory.decodeFile(destinationPath);
      currentBitmap = scaleToFit(currentBitmap);
      stageImage.setImageBitmap(currentBitmap);
      stageLayout1.setBackgroundColor(Color.TRANSPARENT);
      stageLayout1.setLayoutParams(new RelativeLayout.LayoutParams(currentBitmap.getWidth(), currentBitmap.getHeight()));
      alphaSeekBarLayout.setVisibility(View.GONE);
      seekBarHidden = true;
      dialogBgLayout.setVisibility(View.GONE);
      dialogHidden = true;
      if(prefs.getInt("tut", 9)==0){
         dialogBgLayout.setVisibility(View.GONE);
         dialogHidden = true;
         dummyText3.setVisibility(View.GONE);
         dummyText4.setVisibility(View.VISIBLE);
         backgroundButton.setEnabled(false);
         cropButton.setEnabled(true);
         opacityButton.setEnabled(false);
         resetButton.setEnabled(false);
         deleteButton.setEnabled(false);
         saveButton.setEnabled(false);
         SharedPreferences.Editor editor = prefs.edit();
         editor.putInt("tut", 1);
         editor.commit();
      }
   }

   /**
    * Empty, so request code 2 only sets pickerState.
    */
   private void handleNoopResult(int resultCode, Intent data) throws Exception{

   }

   private InterstitialAd interstitialAd;

   /**
    * Builds a request only when no ad is loaded, so calls while one is ready send nothing. The
    * request is tagged for child-directed treatment.
    */
   final void loadAd(){
      if(!interstitialAd.isLoaded()){
         AdRequest adRequest = new AdRequest.Builder()
         .tagForChildDirectedTreatment(true)
         .build();
         interstitialAd.loadAd(adRequest);
      }
   }
   
   final void saveBitmapAsync(Bitmap bitmapToSave){
      
         new SavePhotoTask(this, this, bitmapToSave).execute();
      
   }
   
   
   /**
    * The picked layer overwrites the same shared file a background uses. Its file path, not a
    * content URI, goes to ImageFlipActivity as "uri", which that screen reads with decodeFile. If
    * scaling throws, the flip screen is never started.
    */
   private void startFlipActivity(int resultCode, Intent data) throws IOException {
      pendingUri = data.getData();
      String pickedPath = getPathFromUri(pendingUri);
      String destinationPath = Environment.getExternalStorageDirectory() + "/" + AnimalApp.musImageName;

      try {
         WindowManager windowManager = getWindowManager(); 
         Display defaultDisplay = windowManager.getDefaultDisplay(); 
         DisplayMetrics metrics = new DisplayMetrics();
         defaultDisplay.getMetrics(metrics);
         ImageScaler.scaleToWidth(pickedPath, destinationPath, metrics.widthPixels);
      } catch (Exception e) {
         e.printStackTrace();
         return;
      }
      Intent intent = new Intent(this,ImageFlipActivity.class);
      intent.putExtra("uri", destinationPath);
      startActivityForResult(intent,REQUEST_CODE_FLIP);

   }

   /**
    * With no loaded ad it calls loadAd instead, so this call shows nothing and a later one may.
    */
   final void showAd(){
      if(interstitialAd!=null&&interstitialAd.isLoaded())
         interstitialAd.show();
      else
         loadAd();
   }

   /**
    * The ad starts loading before any view is bound. blurSeekBar receives its starting progress
    * before its listener is attached, so that setProgress fires no callback. The stored tutorial
    * step then decides which buttons start enabled.
    */
   @Override
   protected void onCreate(Bundle savedInstanceState) {

      super.onCreate(savedInstanceState);

      requestWindowFeature(Window.FEATURE_NO_TITLE);
      getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
            WindowManager.LayoutParams.FLAG_FULLSCREEN);
      setContentView(R.layout.mact_blender);
      appPrefs = getSharedPreferences("myshare", MODE_PRIVATE);
      prefsEditor = appPrefs.edit();
      interstitialAd = new InterstitialAd(this);
      interstitialAd.setAdUnitId(getString(R.string.interstialAds));
      interstitialAd.setAdListener(new ReloadAdListener(this));
      loadAd();
      headerText= (TextView) findViewById(R.id.textHeader);
      stageImage= (ImageView) findViewById(R.id.imgStage);
      backgroundButton = (Button) findViewById(R.id.buttonBackground);
      cropButton = (Button) findViewById(R.id.buttonCropImage);
      opacityButton = (Button) findViewById(R.id.buttonOpacity);
      saveButton = (Button) findViewById(R.id.btnSaveHeader);
      deleteButton = (Button) findViewById(R.id.btnDeleteHeader);
      resetButton = (Button) findViewById(R.id.btnResetHeader);
      colorButton = (Button) findViewById(R.id.btnBGColor);
      cameraButton = (Button) findViewById(R.id.btnBGCamera);
      albumButton = (Button) findViewById(R.id.btnBGAlbum);
      topLayout = (RelativeLayout) findViewById(R.id.relativeTopView);
      bottomButtonLayout = (LinearLayout) findViewById(R.id.linearBottomBtn);
      bottomButtonLayout.setVisibility(View.INVISIBLE);
      alphaSeekBar = (SeekBar) findViewById(R.id.seekbarAlpha1);
      // Range 0–255, starting at the same 125 alpha each new layer's blurred copy gets.
      alphaSeekBar.setMax(255);
      alphaSeekBar.setProgress(125);
      blurSeekBar = (SeekBar) findViewById(R.id.seekbarAlpha2);
      // Only the initial max; addStageLayer replaces it for each layer.
      blurSeekBar.setMax(300);
      blurSeekBar.setProgress(blurRadius);
      stageLayout1 =(RelativeLayout)findViewById(R.id.relativeStage1);
      stageLayout2 =  (RelativeLayout) findViewById(R.id.relativeStage2);
      dialogBgLayout = (RelativeLayout) findViewById(R.id.relativeDialogBg);
      alphaSeekBarLayout = (RelativeLayout) findViewById(R.id.relativeSeekbarAlpha1);
      bgButton1= (Button) findViewById(R.id.btnBG1);
      bgButton2= (Button) findViewById(R.id.btnBG2);
      bgButton3= (Button) findViewById(R.id.btnBG3);
      bgButton4= (Button) findViewById(R.id.btnBG4);
      bgButton5= (Button) findViewById(R.id.btnBG5);
      functionLayout = (RelativeLayout) findViewById(R.id.relativeFunction);
      dummyLayout = (RelativeLayout) findViewById(R.id.relativeDummy);
      dummyText3 = (TextView) findViewById(R.id.textDummy3);
      dummyText4 = (TextView) findViewById(R.id.textDummy4);
      dummyText6 = (TextView) findViewById(R.id.textDummy6);
      dummyText5 = (TextView) findViewById(R.id.textDummy5);
      resetText = (TextView) findViewById(R.id.textReset);
      deleteText = (TextView) findViewById(R.id.textDelete);
      doneText = (TextView) findViewById(R.id.textDone);
      dummyText1 = (TextView) findViewById(R.id.textDummy1);
      dummyText2 = (TextView) findViewById(R.id.textDummy2);
      headerTypeface = Typeface.createFromAsset(getAssets(), AnimalApp.fontFileName);
      headerText.setTypeface(headerTypeface);
      buttonAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.drawable.selector_button);
      bottomButtonLayout.setVisibility(View.VISIBLE);
      bottomButtonLayout.startAnimation(buttonAnimation);
      prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
      // Step 0 enables only backgroundButton and shows dummyText3; step 1 enables only cropButton
      // and shows dummyText4. Any other value, including the default 9, leaves the buttons as
      // inflated.
      if(prefs.getInt("tut", 9)==0){
         dummyText3.setVisibility(View.VISIBLE);
         backgroundButton.setEnabled(true);
         cropButton.setEnabled(false);
         opacityButton.setEnabled(false);
         resetButton.setEnabled(false);
         deleteButton.setEnabled(false);
         saveButton.setEnabled(false);

      }
      else if(prefs.getInt("tut", 9)==1){
         dummyText4.setVisibility(View.VISIBLE);
         backgroundButton.setEnabled(false);
         cropButton.setEnabled(true);
         opacityButton.setEnabled(false);
         resetButton.setEnabled(false);
         deleteButton.setEnabled(false);
         saveButton.setEnabled(false);
      }


      cropButton.setOnClickListener(new ClearAndPickImageListener(this));

      backgroundButton.setOnClickListener(new BackgroundClickListener(this));
      opacityButton.setOnClickListener(new OverlayToggleListener(this));
      alphaSeekBar.setOnSeekBarChangeListener(new AlphaSeekBarListener(this));
      // The blur listener is kept in a field so addStageLayer can detach and reattach it.
      blurSeekBar.setOnSeekBarChangeListener(blurChangeListener=new BlurSeekBarListener(this));

      colorButton.setOnClickListener(new ColorPickerListener(this));
      cameraButton.setOnClickListener(new CaptureImageListener(this));
      albumButton.setOnClickListener(new PickImageListener(this));
      resetButton.setOnClickListener(new ClearAllClickListener(this));
      deleteButton.setOnClickListener(new DeleteClickListener(this));
      saveButton.setOnClickListener(new SaveClickListener(this));
      bgButton1.setOnClickListener(new BgButtonClickListener(this, R.drawable.big_blender_1));
      bgButton2.setOnClickListener(new BgButtonClickListener(this, R.drawable.big_blender_2));
      bgButton3.setOnClickListener(new BgButtonClickListener(this, R.drawable.big_blender_3));
      bgButton4.setOnClickListener(new BgButtonClickListener(this, R.drawable.big_blender_4));
      bgButton5.setOnClickListener(new BgButtonClickListener(this, R.drawable.big_blender_5));
      // Shown as decoded, without scaleToFit or resizing stageLayout1, unlike
      // setStageImageFromResource.
      Bitmap firstBitmap= BitmapFactory.decodeResource(getResources(), R.drawable.big_blender_1);
      stageImage.setImageBitmap(firstBitmap);

   }

   // Method to save an image to external storage
   public boolean saveBitmapToGallery(String imageDir, int quality, Bitmap bitmap) {
      // Saves a PNG named tempName plus ".png" under DCIM/<app name>/saved/, then asks the media
      // scanner to index it. Returns false if any IOException occurs.
      File file = null;
      boolean isBitmapSaved = true;
      String ROOT_PATH = Environment.getExternalStorageDirectory().toString() + "/DCIM" + "/"+getApplicationContext().getResources().getString(R.string.app_name)+"/" + "saved" +"/";
      try {
         File dirPath = new File(ROOT_PATH);
         if(!dirPath.exists()){
            dirPath.mkdirs();
         }
         ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
         Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
         file = new File(ROOT_PATH, AnimalApp.tempName+".png");
         Uri uri = Uri.fromFile(file);
         // Does nothing if the file exists; the stream below then truncates it, so a save with the
         // same name replaces the old file.
         file.createNewFile();
         FileOutputStream fileOutputStream = new FileOutputStream(file);
         // The image is encoded fully into memory and written in one call. PNG is lossless, so the
         // quality value 100 has no effect on the output.
         bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
         try {
            fileOutputStream.write(byteArrayOutputStream.toByteArray());
         } finally {
            // Closes the file even when the write throws, and that IOException still reaches the
            // catch below.
            fileOutputStream.close();
         }
         intent.setData(uri);
         // Reached only after the file is fully written and closed.
         sendBroadcast(intent);
      } catch (FileNotFoundException e) {
         e.printStackTrace();
         isBitmapSaved = false;
      } catch (IOException e) {
         e.printStackTrace();
         isBitmapSaved = false;
      }
      return isBitmapSaved;
   }
}
