/*
 * Drives the square frame editor. onCreate wires the five tool buttons, the photo views and an
 * interstitial ad, and each tool opens its own dialog or bar. A photo arrives through
 * GalleryActivity, which leaves it in AnimalApp.cachedBitmap before request 108 returns. Stickers
 * go into stickerLayer and the stickers list, and selectedSticker marks the one in edit mode. The
 * text dialog's views are kept in fields that its listeners read. The activity is itself the
 * SelectionListener whose callbacks handle sticker, font and colour picks. captureSaveArea draws
 * the save area into a bitmap, and saveImageFile writes a bitmap as a PNG under
 * DCIM/<app_name>/saved/.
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
import android.support.v7.app.AlertDialog;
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

/**
 * Square frame editor, the portrait one's twin: the user places a photo behind a frame, adds
 * stickers and text, and saves the composed layer as a PNG.
 */
public class FrameSquareActivity extends Activity implements SelectionListener{

	//RELATIVE LAYOUT
	private RelativeLayout pasteButton,bgButton,textButton,
	stickerButton,savedButton;
	/**
	 * The same view captureSaveArea looks up by the id relativeSave123.
	 */
	FrameLayout saveLayout; 
	//IMAGE VIEW
	ImageView portraitView,pasteBgView;
	/**
	 * Parent of every sticker added by onStickerSelected; stickers holds the same views in the
	 * order they were added.
	 */
	FrameLayout stickerLayer;
	//LIST
	ArrayList stickers;
	/**
	 * The sticker in edit mode, or null before the first pick; selectSticker changes it.
	 */
	StickerView selectedSticker;
	//INTERSTITIAL AD	
	private InterstitialAd interstitialAd;

	private SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;
	private AdView adView;
	LoadingDialog loadingDialog;
    private ImageButton mirrorBgButton1,mirrorBgButton2,mirrorBgButton3,mirrorBgButton4,
    mirrorBgButton5,mirrorAlbumButton;
    HorizontalScrollView mirrorBgScroll;

	/**
	 * Starts at 1 and becomes 2 in onActivityResult once a gallery photo is shown.
	 */
	int stage = 1;
	boolean firstText = true;
	Dialog textDialog;


	private Dialog stickerDialog;

	ColorPaletteAdapter colorAdapter;

	GridView fontGrid,colorGridView,bgColorGrid;
	LinearLayout textOptionsLayout;
	private SeekBar alphaSeekBar;
	private ImageStickerAdapter stickerAdapter;
	ImageView keyboardButton,fontButton,colorButton,colorBgButton,alignButton,doneButton;
	EditText1 textEditor;
	/**
	 * Set by onBackgroundColorSelected: the picked colour, or Color.TRANSPARENT for the #123123
	 * entry.
	 */
	int textBgColor;

	FontAdapter fontAdapter;
	StickerAdapter bgAdapter;
	private GridView stickerGrid;



	private AlertDialog.Builder exitDialogBuilder;

	//FONT ASSET PATHS
	String[] fontPaths = {"fonts/font_type_face1.ttf","fonts/font_type_face2.ttf","fonts/font_type_face3.TTF",
			"fonts/font_type_face4.ttf","fonts/font_type_face5.ttf","fonts/font_type_face6.ttf",
			"fonts/font_type_face7.ttf","fonts/font_type_face8.ttf","fonts/font_type_face9.TTF",
			"fonts/font_type_face10.ttf","fonts/font_type_face11.ttf","fonts/font_type_face12.ttf",
			"fonts/font_type_face13.ttf","fonts/font_type_face14.TTF","fonts/font_type_face15.ttf"};

	int alignment=1;
	/**
	 * Passed to each TransformTouchListener on portraitView and called from onResume.
	 */
	Deselectable deselector = new DeselectListenerSquare(this);

	/**
	 * Set once a gallery photo has been shown; nothing in this class resets it.
	 */
	boolean photoLoaded=false;



	/**
	 * Renders a view into a new ARGB_8888 bitmap. An unmeasured view that measures 300 by 80 gives
	 * a 300 by 80 bitmap; a laid-out view uses its current width and height.
	 */
	public static Bitmap captureView(View view)
	{
		Bitmap bitmap;
		// An unmeasured view (height 0 or less) is measured unconstrained (UNSPECIFIED) and laid out
		// at the origin, so the bitmap takes its content size. An already laid-out view keeps its
		// current size and position.
		if (view.getMeasuredHeight() <= 0) 
		{
			view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
			bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
			Canvas localCanvas = new Canvas(bitmap);
			view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
			view.draw(localCanvas);
		}
		else
		{
			bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
			Canvas localCanvas = new Canvas(bitmap);
			view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
			view.draw(localCanvas);
		}
		return bitmap;
	}

	/**
	 * The view must be attached to a window, because its window token tells the input method which
	 * keyboard to hide.
	 */
	public static void hideKeyboard(Context context, View view) {
		InputMethodManager imm = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

	}
	/**
	 * Starts SquareSaveCollageTask on the given bitmap; the activity fills two of the task's
	 * constructor arguments.
	 */
	static void startSave(FrameSquareActivity activity, Bitmap save_bmp) {
		new SquareSaveCollageTask(activity, activity, save_bmp).execute(new Void[0]);
	}

	/**
	 * Clears edit mode on the previous sticker before setting it on the new one. Passing the
	 * current sticker again leaves it in edit mode, since false is set first and true last.
	 */
	void selectSticker(StickerView paramStickerView)
	{
		if (selectedSticker != null)
			selectedSticker.setInEdit(false);
		selectedSticker = paramStickerView;
		paramStickerView.setInEdit(true);
	}
	final Bitmap captureSaveArea()
	{
		FrameLayout localLayout = (FrameLayout)findViewById(R.id.relativeSave123);
		// Uses the layout's current size, so this needs a laid-out view: createBitmap throws for a
		// width or height of 0.
		Bitmap localBitmap = Bitmap.createBitmap(localLayout.getWidth(), localLayout.getHeight(), Bitmap.Config.ARGB_8888);
		localLayout.draw(new Canvas(localBitmap));
		return localBitmap;
	}

	/**
	 * Shows the ad when one is ready; otherwise it asks for one to load for a later call and does
	 * not wait.
	 */
	final void showInterstitial()
	{
		if ((interstitialAd != null) && (interstitialAd.isLoaded()))
			interstitialAd.show();
		else
			loadInterstitial();
	}

	final void loadInterstitial()
	{
		// Skips a new request while a loaded ad is still waiting. interstitialAd must exist here,
		// which onCreate guarantees before its first call.
		if (!interstitialAd.isLoaded())
		{
			AdRequest localAdRequest = new AdRequest.Builder()
			.tagForChildDirectedTreatment(true).build();
			interstitialAd.loadAd(localAdRequest);
		}
	}

	protected void showStickerDialog() {
		// A new dialog, grid adapter and banner are built on every call.
		stickerDialog = new Dialog(this,android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		stickerDialog.setContentView(R.layout.mdialog_sticker_port_square);
		stickerDialog.setCancelable(true);
		stickerDialog.setCanceledOnTouchOutside(true);
		// Any exception from the banner setup is caught and ignored, so the dialog still opens
		// without an ad.
		try{
			// The banner of an earlier sticker dialog is released before this dialog's one is taken.
			if (adView != null) {
				adView.destroy();
			}
			// Offline, the banner stays in the dialog layout with height 0 so it takes no space.
			if(AnimalApp.isNetworkAvailable(getApplicationContext())){
				adView = (AdView) stickerDialog.findViewById(R.id.mainLayout13);
				adView.setVisibility(View.VISIBLE);		
				AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice("YOUR_TEST_DEVICE_ID")
				.tagForChildDirectedTreatment(true).build();
				adView.loadAd(adRequest);
			}else{
				adView = (AdView) stickerDialog.findViewById(R.id.mainLayout13);
				adView.getLayoutParams().height = 0;
			}
		}catch(Exception e){
		}

		stickerGrid = (GridView) stickerDialog.findViewById(R.id.gridViewSticker);
		// The grid lists StickerData.stickers. A tap reaches onStickerSelected through this
		// activity as listener.
		stickerAdapter = new ImageStickerAdapter(this, R.layout.mitem_g, StickerData.stickers, this);
		stickerGrid.setAdapter(stickerAdapter);
		stickerDialog.show();

	}

	@Override
	public void onStickerSelected(int drawableId) {
		// Each pick creates a new sticker view from the drawable id.
		final StickerView stickerView = new StickerView(this);
		stickerView.setImageResource(drawableId);
		stickerView.setOperationListener(new StickerViewListener(this, stickerView));
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT,
				FrameLayout.LayoutParams.FILL_PARENT, Gravity.CENTER);
		stickerView.setLayoutParams(new FrameLayout.LayoutParams(200, 200, Gravity.CENTER));
		// addView with params sets those parameters on the view, so the sticker fills
		// stickerLayer, centered, in place of the 200 by 200 parameters set just before.
		stickerLayer.addView(stickerView, params); 
		stickers.add(stickerView);
		// The new sticker becomes the one in edit mode, and the previous one leaves it.
		selectSticker(stickerView);
		if(stickerDialog.isShowing())
			stickerDialog.dismiss();
	}

	@Override
	public void onFontSelected(Object fontfile) {
		// fontfile is an asset path, such as an entry of fontPaths. A path that is not in the
		// assets makes createFromAsset throw.
		Typeface type = Typeface.createFromAsset(getAssets(), fontfile.toString());
		textEditor.setTypeface(type);
	}


	/**
	 * Writes viewBitmap as AnimalApp.tempName plus ".png" under DCIM/<app_name>/saved/, the folder
	 * CreationActivity lists when not in trim mode. Returns false if creating or writing the file
	 * throws.
	 */
	public boolean saveImageFile(String imageName, int quality, Bitmap viewBitmap) {
		boolean success = true;
		String mypath=Environment.getExternalStorageDirectory().toString()+"/DCIM/"
				+getApplicationContext().getResources().getString(R.string.app_name) +"/"+ "saved" + "/";
		ByteArrayOutputStream baos = null;
		try {
			File file = new File(mypath);
			if(!file.exists()){
				// If the folder cannot be made, opening the file below throws
				// FileNotFoundException and the method returns false.
				file.mkdirs();
			}
			baos = new ByteArrayOutputStream();


			// The media scanner broadcast makes the new file visible to gallery apps.
			Intent scanIntent =new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
			File file1 = new File(mypath,AnimalApp.tempName+".png");


			// createNewFile does nothing when the file exists, and FileOutputStream then truncates
			// it, so saving again under the same tempName replaces the older picture.
			file1.createNewFile();
			FileOutputStream fo = new FileOutputStream(file1);
			// The whole PNG is compressed into memory and then written in one call; PNG is
			// lossless, so the 100 does not change the output.
			viewBitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
			try {
				fo.write(baos.toByteArray());
			} finally {
				// The stream is closed even when the write throws, and the exception still reaches
				// the catch below.
				fo.close();
			}
			scanIntent.setData(Uri.fromFile(file1));
			sendBroadcast(scanIntent);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			success = false;}
		catch (IOException e) {
			e.printStackTrace();
			success = false;
		}
		return success;
	}
	/**
	 * With cropDialog true, GalleryActivity decodes the pick into AnimalApp.cachedBitmap at screen
	 * size, which onActivityResult then shows.
	 */
	protected void openGallery() {

		Intent intent = new Intent(this, GalleryActivity.class);
		intent.setType("image/*");
		intent.putExtra("cropDialog", true);
		intent.putExtra("portLand",3);

		// 108: request code checked in onActivityResult
		startActivityForResult(intent,108);

	}




	/**
	 * Each call flips the bar's visibility, then looks up its six buttons and sets their listeners
	 * again: ibMirrorBg1 to 5 get SetSquareFrame1Click to 5Click, and the album button gets
	 * NoOpClickListener.
	 */
	protected void toggleMirrorBar() {
		if(mirrorBgScroll.getVisibility()==View.VISIBLE){
			mirrorBgScroll.setVisibility(View.GONE);
		}else{
			mirrorBgScroll.setVisibility(View.VISIBLE);
		}
		mirrorAlbumButton=(ImageButton)findViewById(R.id.ibMirrorAlbum);
		mirrorBgButton1=(ImageButton)findViewById(R.id.ibMirrorBg1);
		mirrorBgButton2=(ImageButton)findViewById(R.id.ibMirrorBg2);
		mirrorBgButton3=(ImageButton)findViewById(R.id.ibMirrorBg3);
		mirrorBgButton4=(ImageButton)findViewById(R.id.ibMirrorBg4);
		mirrorBgButton5=(ImageButton)findViewById(R.id.ibMirrorBg5);

		mirrorAlbumButton.setOnClickListener(new NoOpClickListener(this));
		mirrorBgButton1.setOnClickListener(new SetSquareFrame1Click(this));
		mirrorBgButton2.setOnClickListener(new SetSquareFrame2Click(this));
		mirrorBgButton3.setOnClickListener(new SetSquareFrame3Click(this));
		mirrorBgButton4.setOnClickListener(new SetSquareFrame4Click(this));
		mirrorBgButton5.setOnClickListener(new SetSquareFrame5Click(this));

	}

	/**
	 * Color.parseColor returns an opaque value, so only the fully opaque #123123 entry opens the
	 * colour picker; any other value becomes the text colour as is.
	 */
	@Override
	public void onColorSelected(int color) {
		if(Color.parseColor("#123123")==color){
			yuku.ambilwarna.AmbilWarnaDialog dialog = new yuku.ambilwarna.AmbilWarnaDialog(this, 
					Color.RED, true, new TextColorListener(this));
			dialog.show();
		}
		else		
			textEditor.setTextColor(color);
	}

	/**
	 * Here #f2f1f0 opens the picker, #123123 gives a transparent background, and any other value
	 * is used as it is.
	 */
	@Override
	public void onBackgroundColorSelected(int color) {
		if(Color.parseColor("#f2f1f0")==color){
			yuku.ambilwarna.AmbilWarnaDialog dialog = new yuku.ambilwarna.AmbilWarnaDialog(this, 
					Color.RED, true, new BackgroundColorListener(this));
			dialog.show();
		}else if(Color.parseColor("#123123")==color){
			textBgColor = 			Color.TRANSPARENT;
			textEditor.setBackgroundColor(Color.TRANSPARENT);
		}
		else{
			textBgColor = color;
			textEditor.setBackgroundColor(color);
		}
		// Runs after every pick, so a new background starts fully opaque; setProgress also calls
		// the bar's listener when the value changes.
		alphaSeekBar.setProgress(255);
	}


/**
 * Builds a new dialog on each call and stores its views in fields, so the tab, align and done
 * listeners act on the latest dialog.
 */
protected void showTextDialog() {
		textDialog = new Dialog(this,android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		textDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		textDialog.setContentView(R.layout.mdialog_text_port_square);
		((RelativeLayout)textDialog.findViewById(R.id.textdialog_relative2)).getLayoutParams().height=AnimalApp.screenHeight/2;
		keyboardButton=(ImageView)textDialog.findViewById(R.id.textdialog_keyboard);
		fontButton=(ImageView)textDialog.findViewById(R.id.textdialog_font);
		colorButton=(ImageView)textDialog.findViewById(R.id.textdialog_color);
		colorBgButton=(ImageView)textDialog.findViewById(R.id.textdialog_colorbg);
		alignButton=(ImageView)textDialog.findViewById(R.id.textdialog_alighn);
		doneButton=(ImageView)textDialog.findViewById(R.id.textdialog_done);
		textEditor=(EditText1)textDialog.findViewById(R.id.textdialog_edittext);
		fontGrid=(GridView)textDialog.findViewById(R.id.textdialog_gv1);
		colorGridView=(GridView)textDialog.findViewById(R.id.textdialog_gv2);
		bgColorGrid=(GridView)textDialog.findViewById(R.id.textdialog_gv3);
		textOptionsLayout=(LinearLayout)textDialog.findViewById(R.id.textdialog_linear2);
		alphaSeekBar=(SeekBar)textDialog.findViewById(R.id.textdialog_seekbar1);

		textEditor.setGravity(Gravity.CENTER);
		// The alpha bar's listener is set before the dialog shows, so the setProgress call in
		// onBackgroundColorSelected reaches it.
		alphaSeekBar.setOnSeekBarChangeListener(new BackgroundAlphaSeekBar(this));

		doneButton.setOnClickListener(new ConfirmSquareTextClick(this));
		colorBgButton.setOnClickListener(new SquareBgColorTabClick(this));
		alignButton.setOnClickListener(new TextAlignClickListener(this));
		colorButton.setOnClickListener(new SquareColorTabClick(this));
		fontButton.setOnClickListener(new SquareFontTabClick(this));
		keyboardButton.setOnClickListener(new KeyboardClickListener(this));
		// Forces the keyboard up before the dialog shows, so typing can start right away.
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY); 
		textDialog.show();
	}



	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// 108 is the request code sent by openGallery. The image is read from
		// AnimalApp.cachedBitmap, not from the returned Intent, and data only has to be non-null.
		// Any exception leaves the current image and stage unchanged.
		if((requestCode==108) && (data!=null)){
			try{
				// Hides the frame bar in case it was open when the gallery started.
				mirrorBgScroll.setVisibility(View.GONE);
				portraitView.setImageBitmap(AnimalApp.cachedBitmap);			
				// Replaces the listener set in onCreate with a new one that also reports to
				// deselector.
				portraitView.setOnTouchListener(new TransformTouchListener(deselector));
				photoLoaded=true;
				// stage 2 and photoLoaded mark that a user image now fills the portrait view.
				stage=2;
			}catch(Exception e){
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onBackPressed() {
		// Back does not close the screen directly; the answer goes to ExitConfirmListener for Yes
		// and DialogDismissListener for No.
		exitDialogBuilder = new AlertDialog.Builder(this);
		exitDialogBuilder.setMessage("Are you sure want to go back?");
		exitDialogBuilder.setCancelable(true);
		exitDialogBuilder.setPositiveButton("Yes", new ExitConfirmListener(this));
		exitDialogBuilder.setNegativeButton("No", new DialogDismissListener(this));
		exitDialogBuilder.create().show();
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must run before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.mact_frame_port);
		// Opens the app-private preferences file "myshare" and keeps its editor in a field.
		prefs = getSharedPreferences("myshare", MODE_PRIVATE);
        prefsEditor=prefs.edit();
        // The interstitial is created and its first load requested at start, so a later
        // showInterstitial can find one ready.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstialAds));
        interstitialAd.setAdListener(new AdCloseListener(this));
        loadInterstitial();
        saveLayout = (FrameLayout) findViewById(R.id.relativeSave123);

        pasteBgView = (ImageView)findViewById(R.id.imgPasteBg);
        pasteBgView.setOnTouchListener(new TouchResetListener(this));
        portraitView=(ImageView)findViewById(R.id.iv_img1);
		// The photo view takes transform touches from the start, before any gallery photo is
		// loaded.
		portraitView.setOnTouchListener(new TransformTouchListener(deselector));

        stickerLayer = (FrameLayout)findViewById(R.id.fl_Sticker);
        stickers = new ArrayList();
        pasteButton=(RelativeLayout)findViewById(R.id.relativePasteBtn);
        bgButton=(RelativeLayout)findViewById(R.id.relativeBgBtn);
        textButton=(RelativeLayout)findViewById(R.id.relativeTextBtn);
        stickerButton=(RelativeLayout)findViewById(R.id.relativeStickerBtn);
        savedButton=(RelativeLayout)findViewById(R.id.relativeSavedBtn);


		mirrorBgScroll=(HorizontalScrollView)findViewById(R.id.hscMirrorBg);
		// The frame bar starts hidden; toggleMirrorBar shows it and wires its buttons.
		mirrorBgScroll.setVisibility(View.GONE);
		  
		pasteButton.setOnClickListener(new SquareGalleryClick(this));
		bgButton.setOnClickListener(new SquareMirrorBarClick(this));
		textButton.setOnClickListener(new SquareTextDialogClick(this));
		stickerButton.setOnClickListener(new SquareStickerDialogClick(this));
		savedButton.setOnClickListener(new ShareClickListener(this));

	}

	@Override
	protected void onDestroy() {
		// adView is set only once a sticker dialog has opened, so it can still be null here.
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
	public void onResume() {
		super.onResume();
		// Clears the selection through deselector each time the screen returns.
		deselector.deselect();
		if (adView != null) {
			adView.resume();
		}
	}
}
