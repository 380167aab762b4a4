package com.elrovik.creation;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;

import java.util.ArrayList;
import java.util.List;

import com.elrovik.live.wallpaper.Sprite;

import jaltezo.catwalksinphone.catinphone.R;

/**
 * Values shared by every screen: the screen size the splash measures, the names of the last save,
 * the picture handed between screens, and the names of shipped files.
 */
public class AnimalApp {

	/**
	 * These are zero until the splash screen stores them, and the decoders read them to size
	 * pictures to the screen.
	 */
	public static int screenWidth, screenHeight;
	public static float scale;

	/** The app's folder name under DCIM, set by the splash screen. */
	public static String tempPath;
	/** File name, without extension, of the last saved picture. */
	public static String tempName;
	/** Full path of the picture the share screen shows. */
	public static String selectedPath;
	/** 1 when the share screen previews selectedPath. */
	public static int shareSource;

	/** Hidden value: the code only decrypts it. */
	public static String apiKey;

	/** The picture the gallery hands back to the editors and frames. */
	public static Bitmap cachedBitmap;

	public static String musImageName = "mus_image.png";
	public static String upmImageName = "upm_image.png";
	/**
	 * Built once when the class loads, from the external storage root.
	 */
	public static String sharePath = Environment.getExternalStorageDirectory() + "/share_image.png";

	public static String fontFileName = "fonts/font_type_face1.ttf";
	public static final int roarSoundRes = R.raw.roar;
	public static final String popUpPrefix = "popup_frame_";

	/**
	 * A static list, so its Sprites stay reachable for the whole process.
	 */
	public static List<Sprite> imageList = new ArrayList<>();

	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// No active network gives null, which counts as offline.
		NetworkInfo info = manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}
}
