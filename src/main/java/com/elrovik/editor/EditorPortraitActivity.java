/*
 * Portrait editing screen with a pasted background image, a frame layer of movable stickers, and a
 * capture of the editing area that can be saved. onCreate binds the bottom buttons to small
 * listener classes. These toggle the mirror background bar or open fullscreen dialogs for saved
 * images, stickers and text, and each dialog rebuilds its views every time it opens. Choices made
 * in those dialogs return through the SelectionListener callbacks, which add stickers or restyle
 * the text field, so showStickerDialog and showTextDialog must have run before those callbacks
 * fire. Banner ads on the screen and in the dialogs follow the activity's pause, resume and
 * destroy calls.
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
import android.graphics.Bitmap.CompressFormat;
import android.graphics.Bitmap.Config;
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
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.FrameLayout.LayoutParams;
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

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import jaltezo.catwalksinphone.catinphone.LoadingDialog;
import jaltezo.catwalksinphone.catinphone.R;
import jaltezo.catwalksinphone.catinphone.StickerData;
import yuku.ambilwarna.AmbilWarnaDialog;

public class EditorPortraitActivity extends Activity implements SelectionListener {

	RelativeLayout relativeSave;
	HorizontalScrollView mirrorScroll;
	private RelativeLayout textBtnLayout,
			stickerBtnLayout, savedBtnLayout, bgBtnLayout, pasteBtnLayout;

	ImageView pasteBgView;
	private AlertDialog.Builder exitDialogBuilder;
	private AdView bannerAd, trimDialogAd, stickerDialogAd;
	Dialog trimDialog, textDialog;
	private Dialog stickerDialog;
	private TextView titleText;
	private GridView creationGrid, stickerGrid;
	ArrayList<ImageItem> creationItems;
	private ImageGridAdapter creationAdapter;
	private InterstitialAd interstitialAd;
	private ImageButton ibMirrorAlbum, ibMirrorBg1, ibMirrorBg2, ibMirrorBg3,
			ibMirrorBg4, ibMirrorBg5;
	/**
	 * Sticker currently in edit mode. setSelectedSticker clears the previous one's edit flag
	 * before marking the new one.
	 */
	StickerView selectedSticker;
	FrameLayout stickerLayer;
	/**
	 * Every sticker added by onStickerSelected, in the order added. It is created empty in
	 * onCreate, before any sticker can be added.
	 */
	ArrayList<StickerView> stickers;
	private SimpleDateFormat dateFormatter;
	LoadingDialog loadingDialog;

	private ImageStickerAdapter imageStickerAdapter;
	StickerAdapter stickerAdapter;
	private SharedPreferences pref;
	SharedPreferences.Editor prefsEditor;
	private SeekBar seekBar;
	EditText1 textEdit;
	ImageView keyboardButton, fontButton, colorButton, colorBgButton, alignButton, doneButton;
	LinearLayout textOptionsLayout;
	GridView fontGrid, colorGrid, colorBgGrid;
	FontAdapter fontAdapter;
	ColorPaletteAdapter colorAdapter;
	/**
	 * Text background color. The starting value 0 equals Color.TRANSPARENT, the same value the
	 * #123123 choice sets in onBackgroundColorSelected.
	 */
	int backgroundColor = 0;
	/**
	 * Asset paths for the text fonts. Asset lookups are case sensitive, so the .TTF entries must
	 * match the asset file names exactly.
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
	/**
	 * Called at the start of every onResume to clear the edit state.
	 */
	Deselectable deselector = new PortraitEditStateListener(this);

	/**
	 * Renders a view into a new ARGB_8888 bitmap. A view with no measured height yet is measured
	 * with UNSPECIFIED specs, so it takes its own preferred size, and is laid out at the origin
	 * before drawing. A view that is already measured is drawn at its current size and position.
	 * Bitmap.createBitmap throws IllegalArgumentException if either size is zero.
	 */
	public static Bitmap viewToBitmap(View view) {
		Bitmap returnedBitmap;
		if (view.getMeasuredHeight() <= 0) {
			view.measure(
					View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
					View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
			returnedBitmap = Bitmap.createBitmap(view.getMeasuredWidth(),
					view.getMeasuredHeight(), Config.ARGB_8888);
			Canvas c = new Canvas(returnedBitmap);
			view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
			view.draw(c);
		} else {
			returnedBitmap = Bitmap.createBitmap(view.getWidth(),
					view.getHeight(), Config.ARGB_8888);
			Canvas c = new Canvas(returnedBitmap);
			view.layout(view.getLeft(), view.getTop(), view.getRight(),
					view.getBottom());
			view.draw(c);
		}

		return returnedBitmap;
	}

	/**
	 * Hands the bitmap to CollageSaveTask, passing this activity for both of its first two
	 * arguments.
	 */
	void saveBitmap(Bitmap bitmap) {
		new CollageSaveTask(this, this, bitmap).execute();
	}

	/**
	 * Moves edit mode from the previous sticker to the given one. The argument must not be null,
	 * because it is stored and then setInEdit is called on it.
	 */
	void setSelectedSticker(StickerView currentSticker) {
		if (this.selectedSticker != null) {
			this.selectedSticker.setInEdit(false);
		}
		this.selectedSticker = currentSticker;
		this.selectedSticker.setInEdit(true);
	}

	/**
	 * Draws the relativeSave123 layout into a bitmap of its current size. Before the first layout
	 * pass its width and height are 0, and createBitmap then throws IllegalArgumentException.
	 */
	final Bitmap captureLayout() {
		RelativeLayout layout = (RelativeLayout) findViewById(R.id.relativeSave123);
		int i1 = layout.getWidth();
		int j1 = layout.getHeight();
		Bitmap capturebitmap = Bitmap
				.createBitmap(i1, j1, Config.ARGB_8888);
		Canvas canvas = new Canvas(capturebitmap);
		layout.draw(canvas);
		return capturebitmap;
	}

	final void showInterstitialAd() {
		// Show the ad if it's ready, otherwise reload it.
		if (interstitialAd != null && interstitialAd.isLoaded()) {
			interstitialAd.show();
		} else {
			loadInterstitialAd();
		}
	}

	/**
	 * Requests a new interstitial only when none is loaded, so repeated calls while one is ready
	 * do nothing. The request is tagged for child-directed treatment. interstitialAd must already
	 * exist, as onCreate ensures before its first call.
	 */
	final void loadInterstitialAd() {
		if (!interstitialAd.isLoaded()) {
			AdRequest adRequest = new AdRequest.Builder()
			.tagForChildDirectedTreatment(true).build();

			interstitialAd.loadAd(adRequest);
		}
	}

	/**
	 * Builds a new fullscreen sticker dialog on every call. The previous dialog's banner is
	 * destroyed before the field is pointed at the new dialog's banner.
	 */
	protected void showStickerDialog() {
		stickerDialog = new Dialog(EditorPortraitActivity.this,
				android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		stickerDialog.setContentView(R.layout.mdialog_sticker_port_square);
		stickerDialog.setCancelable(true);
		stickerDialog.setCanceledOnTouchOutside(true);
		if (stickerDialogAd != null) {
			stickerDialogAd.destroy();
		}

		// Online, the banner is shown and loaded. Offline, it stays in the layout with height 0,
		// so it takes no space.
		if (AnimalApp.isNetworkAvailable(getApplicationContext())) {
			stickerDialogAd = (AdView) stickerDialog
					.findViewById(R.id.mainLayout13);
			stickerDialogAd.setVisibility(View.VISIBLE);
			AdRequest adRequest = new AdRequest.Builder()
					.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
					.tagForChildDirectedTreatment(true).build();

			stickerDialogAd.loadAd(adRequest);

		} else {
			stickerDialogAd = (AdView) stickerDialog
					.findViewById(R.id.mainLayout13);
			stickerDialogAd.getLayoutParams().height = 0;
		}

		stickerGrid = (GridView) stickerDialog
				.findViewById(R.id.gridViewSticker);
		imageStickerAdapter = new ImageStickerAdapter(this, R.layout.mitem_g,
				StickerData.stickers, EditorPortraitActivity.this);

		stickerGrid.setAdapter(imageStickerAdapter);
		stickerDialog.show();
	}

	/**
	 * Adds the chosen resource as a new StickerView in the sticker layer and records it in
	 * stickers. It then gives that sticker edit mode and closes the sticker dialog. stickerDialog
	 * must already exist, which showStickerDialog ensures.
	 */
	@Override
	public void onStickerSelected(int stickerResourceId) {
		StickerView stickerView = new StickerView(this);
		stickerView.setImageResource(stickerResourceId);
		stickerView
				.setOperationListener(new PortraitStickerOperationListener(this,
						stickerView));

		// The MATCH_PARENT frame params override the 200x200 params set just before, because
		// addView uses the params passed to it.
		LayoutParams framelayout = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,
				Gravity.CENTER);

		LayoutParams ll = new LayoutParams(200,
				200, Gravity.CENTER);

		stickerView.setLayoutParams(ll);
		stickerLayer.addView(stickerView, framelayout);
		stickers.add(stickerView);
		setSelectedSticker(stickerView);
		if (stickerDialog.isShowing()) {
			stickerDialog.dismiss();
		}
	}

	/**
	 * Applies a font from assets, using the argument's toString() as the asset path, such as
	 * fonts/font_type_face3.TTF from fontPaths. Typeface.createFromAsset throws a RuntimeException
	 * when no asset has that path. textEdit is set by showTextDialog, which must have run first.
	 */
	@Override
	public void onFontSelected(Object fileName) {
		Typeface tface = Typeface.createFromAsset(getAssets(),
				fileName.toString());
		textEdit.setTypeface(tface);
	}

	/**
	 * Hides the soft keyboard using the window token of the given view. Flag 0 hides it whether it
	 * was shown implicitly or forced.
	 */
	public static void hideKeyboard(Context ctx, View editText) {
		InputMethodManager imm = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
	}

	/** Writes the bitmap as a PNG into the app's saved folder and notifies the media scanner. **/
	public boolean saveImage(String s, int quality, Bitmap btmp) {
		// Starts true and turns false only if creating or writing the file throws. Both catch
		// blocks print the stack trace.
		boolean flag = true;
		FileOutputStream out;
		// The target folder is DCIM/<app name>/saved/ on external storage. The file name is
		// AnimalApp.tempName plus .png, so a later save with the same tempName replaces the
		// earlier file.
		String FolderPath = Environment.getExternalStorageDirectory().toString() + "/DCIM/"
				+ getApplicationContext().getResources().getString(R.string.app_name) + "/saved/";
		File file = null;
		try {
			file = new File(FolderPath);

			if (!file.exists()) {
				// If the folder still cannot be made, createNewFile or the FileOutputStream below
				// throws, and the method returns false.
				file.mkdirs();
			}

			ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
			Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);

			file = new File(FolderPath, AnimalApp.tempName + ".png");

			// createNewFile returns false without error when the file already exists. The stream
			// opened next then truncates that file.
			file.createNewFile();
			out = new FileOutputStream(file);
			// The PNG is encoded fully in memory first and then written in one call. The finally
			// block closes the stream even when the write fails.
			btmp.compress(CompressFormat.PNG, 100,
					byteStream);
			try {
				out.write(byteStream.toByteArray());
			} finally {
				out.close();
			}
			// The media scanner broadcast is sent only after the write and close succeed, so the
			// scan sees the finished file.
			intent.setData(Uri.fromFile(file));
			sendBroadcast(intent);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			flag = false;
		} catch (IOException e) {
			e.printStackTrace();
			flag = false;
		}
		return flag;
	}

	/**
	 * Rebuilds the saved-images dialog on every call. Its banner ad is replaced as in
	 * showStickerDialog. The grid is refilled from the files that PngFileFilter2 accepts directly
	 * inside DCIM/<app name>/, not inside its saved subfolder.
	 */
	@SuppressLint("SimpleDateFormat")
	protected void showTrimDialog() {
		trimDialog = new Dialog(EditorPortraitActivity.this,
				android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		trimDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		trimDialog.setContentView(R.layout.mact_creation_trim_images);

		if (trimDialogAd != null) {
			trimDialogAd.destroy();
		}
		if (AnimalApp.isNetworkAvailable(getApplicationContext())) {
			trimDialogAd = (AdView) trimDialog.findViewById(R.id.mainLayout1);
			trimDialogAd.setVisibility(View.VISIBLE);
			AdRequest adRequest = new AdRequest.Builder()
					.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
					.tagForChildDirectedTreatment(true).build();

			trimDialogAd.loadAd(adRequest);

		} else {
			trimDialogAd = (AdView) trimDialog.findViewById(R.id.mainLayout1);
			trimDialogAd.getLayoutParams().height = 0;
		}

		creationItems = new ArrayList<>();
		// Labels read as abbreviated month, day, 12-hour time and AM/PM marker. The pattern uses
		// the default locale.
		dateFormatter = new SimpleDateFormat("MMM dd hh:mm aaa");
		titleText = (TextView) trimDialog.findViewById(R.id.txtNames123);
		String mainFolderFile = Environment.getExternalStorageDirectory().toString() + "/DCIM/"
				+ getApplicationContext().getResources().getString(R.string.app_name) + "/";

		titleText.setText("Saved Trim Photo");

		File mainFolder = new File(mainFolderFile);

		if (mainFolder.exists()) {
			// listFiles returns null when the path cannot be listed as a directory, which the null
			// check covers. The files are sorted with FileDateComparator before each one becomes
			// an ImageItem.
			File[] files = mainFolder.listFiles(new PngFileFilter2(this));

			if (files != null) {
				Arrays.sort(files, new FileDateComparator(this));
				for (int index = 0; index < files.length; index++) {
					creationItems.add(new ImageItem(dateFormatter.format(new Date(
							files[index].lastModified())),
							files[index].getAbsolutePath()));
				}
			}
		}
		creationGrid = (GridView) trimDialog.findViewById(R.id.gv_viewcreation);
		TextView emptyTextView = (TextView) trimDialog.findViewById(R.id.text_viewcreation);

		// With no files, the grid is hidden and the empty message is shown instead. Clicks on grid
		// items go to PortraitStickerClickListener.
		if (creationItems.size() > 0) {
			emptyTextView.setVisibility(View.GONE);
			creationAdapter = new ImageGridAdapter(this,
					R.layout.mitem_e, creationItems);
			creationGrid.setAdapter(creationAdapter);
			creationGrid
					.setOnItemClickListener(new PortraitStickerClickListener(
							EditorPortraitActivity.this));
			creationAdapter.setItems(creationItems);
		} else {
			creationGrid.setVisibility(View.GONE);
			emptyTextView.setVisibility(View.VISIBLE);
		}
		trimDialog.show();
	}

	/**
	 * Text color choice. The value #123123 acts as a marker that opens a color picker starting at
	 * red, reporting through PortraitTextColorPickerListener. Any other value becomes the text
	 * color at once.
	 */
	@Override
	public void onColorSelected(int color) {
		if (Color.parseColor("#123123") == color) {
			AmbilWarnaDialog mDialog = new AmbilWarnaDialog(this, Color.RED, true,
					new PortraitTextColorPickerListener(this));
			mDialog.show();
		} else {
			textEdit.setTextColor(color);
		}
	}

	/**
	 * Flips the mirror background bar between shown and hidden. It then looks up the bar's six
	 * buttons and sets fresh click listeners each time. The lookups search the activity layout,
	 * which still finds views that are GONE.
	 */
	protected void toggleMirrorBar() {
		if (mirrorScroll.getVisibility() == View.VISIBLE) {
			mirrorScroll.setVisibility(View.GONE);
		} else {
			mirrorScroll.setVisibility(View.VISIBLE);
		}
		ibMirrorAlbum = (ImageButton) findViewById(R.id.ibMirrorAlbum);
		ibMirrorBg1 = (ImageButton) findViewById(R.id.ibMirrorBg1);
		ibMirrorBg2 = (ImageButton) findViewById(R.id.ibMirrorBg2);
		ibMirrorBg3 = (ImageButton) findViewById(R.id.ibMirrorBg3);
		ibMirrorBg4 = (ImageButton) findViewById(R.id.ibMirrorBg4);
		ibMirrorBg5 = (ImageButton) findViewById(R.id.ibMirrorBg5);
		ibMirrorAlbum.setOnClickListener(new PortraitGalleryClickListener(this));
		ibMirrorBg1.setOnClickListener(new PortraitBackgroundOneClickListener(
				EditorPortraitActivity.this));
		ibMirrorBg2.setOnClickListener(new PortraitBackgroundTwoClickListener(
				EditorPortraitActivity.this));
		ibMirrorBg3.setOnClickListener(new PortraitBackgroundThreeClickListener(
				EditorPortraitActivity.this));
		ibMirrorBg4.setOnClickListener(new PortraitBackgroundFourClickListener(
				EditorPortraitActivity.this));
		ibMirrorBg5.setOnClickListener(new PortraitBackgroundFiveClickListener(
				EditorPortraitActivity.this));
	}

	/**
	 * Text background choice with two marker values. #f2f1f0 opens a picker, #123123 clears the
	 * background to transparent, and any other color is applied and kept in backgroundColor. The
	 * picker branch leaves backgroundColor unchanged here. In every branch seekBar is then set to
	 * 255, which notifies PortraitColorSeekBarListener when the value changes.
	 */
	@Override
	public void onBackgroundColorSelected(int color) {
		if (Color.parseColor("#f2f1f0") == color) {
			AmbilWarnaDialog mDialog = new AmbilWarnaDialog(this, Color.RED, true,
					new PortraitBackgroundColorPickerListener(this));
			mDialog.show();
		} else if (Color.parseColor("#123123") == color) {
			backgroundColor = Color.TRANSPARENT;
			textEdit.setBackgroundColor(backgroundColor);
		} else {
			backgroundColor = color;
			textEdit.setBackgroundColor(color);
		}
		seekBar.setProgress(255);
	}

	/**
	 * Creates a new fullscreen text dialog on each call and points textEdit, seekBar, the three
	 * grids and the option buttons at its views. The font and color callbacks use these fields, so
	 * they depend on this method having run.
	 */
	protected void showTextDialog() {
		textDialog = new Dialog(EditorPortraitActivity.this,
				android.R.style.Theme_Black_NoTitleBar_Fullscreen);

		textDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		textDialog.setContentView(R.layout.mdialog_text_port_square);

		RelativeLayout rel = (RelativeLayout) textDialog
				.findViewById(R.id.textdialog_relative2);
		// Sizes textdialog_relative2 to half of AnimalApp.screenHeight.
		rel.getLayoutParams().height = AnimalApp.screenHeight / 2;

		keyboardButton = (ImageView) textDialog.findViewById(R.id.textdialog_keyboard);
		fontButton = (ImageView) textDialog.findViewById(R.id.textdialog_font);
		colorButton = (ImageView) textDialog.findViewById(R.id.textdialog_color);
		colorBgButton = (ImageView) textDialog.findViewById(R.id.textdialog_colorbg);
		alignButton = (ImageView) textDialog.findViewById(R.id.textdialog_alighn);
		doneButton = (ImageView) textDialog.findViewById(R.id.textdialog_done);
		textEdit = (EditText1) textDialog
				.findViewById(R.id.textdialog_edittext);
		fontGrid = (GridView) textDialog.findViewById(R.id.textdialog_gv1);
		colorGrid = (GridView) textDialog.findViewById(R.id.textdialog_gv2);
		colorBgGrid = (GridView) textDialog.findViewById(R.id.textdialog_gv3);
		textOptionsLayout = (LinearLayout) textDialog.findViewById(R.id.textdialog_linear2);
		seekBar = (SeekBar) textDialog.findViewById(R.id.textdialog_seekbar1);
		textEdit.setGravity(Gravity.CENTER);

		seekBar.setOnSeekBarChangeListener(new PortraitColorSeekBarListener(this));

		doneButton.setOnClickListener(new PortraitAddTextClickListener(this));
		colorBgButton.setOnClickListener(new PortraitColorBgTabClickListener(this));
		alignButton.setOnClickListener(new PortraitTextAlignClickListener(this));
		colorButton.setOnClickListener(new PortraitColorTabClickListener(this));
		fontButton.setOnClickListener(new PortraitFontTabClickListener(this));
		keyboardButton.setOnClickListener(new PortraitKeyboardClickListener(this));

		InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// toggleSoftInput hides the keyboard if it is already showing; otherwise it shows it with
		// SHOW_FORCED, before the dialog appears.
		im.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
		textDialog.show();
	}

	@Override
	protected void onActivityResult(int requestcode, int resultcode, Intent data) {
		super.onActivityResult(requestcode, resultcode, data);
		// Any exception while applying the image is printed and ignored. Other request codes pass
		// through without effect.
		try {
			// Request code 108 returns from picking a gallery image. The bitmap itself is read
			// from AnimalApp.cachedBitmap, not from the intent.
			if (requestcode == 108 && null != data) {
				mirrorScroll.setVisibility(View.GONE);
				pasteBgView.setBackgroundDrawable(new BitmapDrawable(AnimalApp.cachedBitmap));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Does not call super, so Back never closes the screen directly. It opens a confirmation whose
	 * Yes button runs PortraitExitDialogListener and whose No button runs DialogCancelListener. A
	 * new builder is made on each press.
	 */
	@Override
	public void onBackPressed() {
		exitDialogBuilder = new AlertDialog.Builder(this);
		exitDialogBuilder.setMessage("Are you sure want to go back?");
		exitDialogBuilder.setCancelable(true);
		exitDialogBuilder.setPositiveButton("Yes",
				new PortraitExitDialogListener(EditorPortraitActivity.this));
		exitDialogBuilder.setNegativeButton("No", new DialogCancelListener(this));
		AlertDialog exitDialog = exitDialogBuilder.create();
		exitDialog.show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must come before setContentView, because requesting a feature after
		// content is added throws AndroidRuntimeException.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.mact_editor_port);

		pref = getSharedPreferences("myshare", Context.MODE_PRIVATE);
		prefsEditor = pref.edit();

		// interstitial ad
		interstitialAd = new InterstitialAd(this);
		// The ad unit and the listener are set before loadInterstitialAd, which expects the ad
		// object created just above.
		interstitialAd.setAdUnitId(getString(R.string.interstialAds));
		interstitialAd.setAdListener(new PortraitAdClosedListener(this));
		loadInterstitialAd();


		// Online, the header text is hidden and the banner loads. Offline, the header shows and
		// the banner collapses to height 0. Any exception here is ignored so the rest of onCreate
		// still runs.
		try {
			TextView headerTextView = (TextView) findViewById(R.id.headerTextView);
			if (AnimalApp.isNetworkAvailable(getApplicationContext())) {
				bannerAd = (AdView) findViewById(R.id.mainLayout1);
				headerTextView.setVisibility(View.GONE);
				bannerAd.setVisibility(View.VISIBLE);
				AdRequest adRequest = new AdRequest.Builder()
						.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
						.tagForChildDirectedTreatment(true).build();

				bannerAd.loadAd(adRequest);

			} else {
				bannerAd = (AdView) findViewById(R.id.mainLayout1);
				headerTextView.setVisibility(View.VISIBLE);
				bannerAd.getLayoutParams().height = 0;
			}
		} catch (Exception e) {
		}

		stickerLayer = (FrameLayout) findViewById(R.id.fl_Sticker);
		stickers = new ArrayList<>();

		relativeSave = (RelativeLayout) findViewById(R.id.relativeSave123);
		pasteBgView = (ImageView) findViewById(R.id.imgPasteBg);
		// Touches on the background image go to PortraitTouchListener.
		pasteBgView.setOnTouchListener(new PortraitTouchListener(this));

		pasteBtnLayout = (RelativeLayout) findViewById(R.id.relativePasteBtn);
		bgBtnLayout = (RelativeLayout) findViewById(R.id.relativeBgBtn);
		textBtnLayout = (RelativeLayout) findViewById(R.id.relativeTextBtn);
		stickerBtnLayout = (RelativeLayout) findViewById(R.id.relativeStickerBtn);
		savedBtnLayout = (RelativeLayout) findViewById(R.id.relativeSavedBtn);

		mirrorScroll = (HorizontalScrollView) findViewById(R.id.hscMirrorBg);
		// The mirror bar starts hidden. Its buttons get listeners only when toggleMirrorBar runs.
		mirrorScroll.setVisibility(View.GONE);

		// Each bottom button gets its own listener class, which holds this activity.
		pasteBtnLayout.setOnClickListener(new PortraitShowTrimClickListener(this));
		bgBtnLayout.setOnClickListener(new PortraitShowMirrorBgClickListener(this));
		textBtnLayout.setOnClickListener(new PortraitShowTextClickListener(this));
		stickerBtnLayout.setOnClickListener(new PortraitShowStickerClickListener(this));
		savedBtnLayout.setOnClickListener(new PortraitSaveImageClickListener(this));
	}


	/**
	 * Frees the saved-images adapter and all three banner ads before super.onDestroy. Each is
	 * null-checked because the dialogs may never have been opened.
	 */
	@Override
	protected void onDestroy() {
		if (creationAdapter != null) {
			creationAdapter.releaseResources();
		}
		if (bannerAd != null) {
			bannerAd.destroy();
		}
		if (trimDialogAd != null) {
			trimDialogAd.destroy();
		}
		if (stickerDialogAd != null) {
			stickerDialogAd.destroy();
		}

		super.onDestroy();
	}

	/**
	 * Pauses every banner that exists before the activity itself pauses.
	 */
	@Override
	public void onPause() {
		if (bannerAd != null) {
			bannerAd.pause();
		}
		if (trimDialogAd != null) {
			trimDialogAd.pause();
		}
		if (stickerDialogAd != null) {
			stickerDialogAd.pause();
		}
		super.onPause();
	}

	/**
	 * Clears the edit state through deselector, then resumes each banner that exists.
	 */
	@Override
	public void onResume() {
		super.onResume();
		deselector.deselect();
		if (bannerAd != null) {
			bannerAd.resume();
		}
		if (trimDialogAd != null) {
			trimDialogAd.resume();
		}
		if (stickerDialogAd != null) {
			stickerDialogAd.resume();
		}
	}
}
