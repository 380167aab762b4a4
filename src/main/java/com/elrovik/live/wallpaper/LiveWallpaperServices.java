/*
 * Wallpaper service that holds the state its engines share: density, decode options, the
 * preferences handle, speed, background bitmap, screen size, the animating flag and the star
 * sprites. onCreate prepares density and decode options before any engine is built. Each
 * LiveWallpaperEngine fills the remaining fields and calls updateStars once per frame.
 */
package com.elrovik.live.wallpaper;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Handler;
import android.service.wallpaper.WallpaperService;

import com.elrovik.creation.AnimalApp;

import java.util.Random;

public class LiveWallpaperServices extends WallpaperService
        implements SharedPreferences.OnSharedPreferenceChangeListener {
    public static boolean isRunning = false;

    public float density;


    static Random random;



    public static String prefsName;
    SharedPreferences prefs;
    BitmapFactory.Options decodeOptions;


    boolean animating;

    double phase = 0;

    float speed;
    Sprite star1, star2, star3, star4, star5, star6, star7, star8, star9, star10, star11, star12, star13, star14, star15;



    int screenWidth;
    int screenHeight;


    Bitmap background;


    private final Handler handler = new Handler();


    /**
     * On each frame, every sprite grows or shrinks by speed and moves its alpha one step. With
     * speed 0.02, scale 0.8 reaches 0.96 in about 8 frames, then takes about 48 frames to drop to
     * 0.01, where the sprite respawns at a random position and rotation and starts growing again.
     */
    public void updateStars(Canvas canvas) {
        for (int i = 0; i < AnimalApp.imageList.size(); i++) {
            if (AnimalApp.imageList.get(i).shrinking)
                AnimalApp.imageList.get(i).scale -= speed;
            else
                AnimalApp.imageList.get(i).scale += speed;

            if (AnimalApp.imageList.get(i).scale >= 0.96) {
                AnimalApp.imageList.get(i).shrinking = true;
            } else if (AnimalApp.imageList.get(i).scale <= 0.01) {
                AnimalApp.imageList.get(i).rotation = random.nextInt(350);
                AnimalApp.imageList.get(i).shrinking = false;
                // nextInt throws for a bound of 0, so onSurfaceChanged must have set screenWidth
                // and screenHeight first.
                AnimalApp.imageList.get(i).x = random.nextInt(screenWidth);
                AnimalApp.imageList.get(i).y = random.nextInt(screenHeight);
            }
            if (AnimalApp.imageList.get(i).fadingOut) {
                AnimalApp.imageList.get(i).alpha--;
            } else {
                AnimalApp.imageList.get(i).alpha++;
            }
            // Alpha bounces between 50 and 250, one unit per frame; a sprite starting at 20 climbs
            // to 250 and then falls back to 50.
            if (AnimalApp.imageList.get(i).alpha >= 250) {
                AnimalApp.imageList.get(i).fadingOut = true;
            } else if (AnimalApp.imageList.get(i).alpha <= 50) {
                AnimalApp.imageList.get(i).fadingOut = false;
            }
        }
    }




    public void onCreate() {
        super.onCreate();
        density = this.getResources().getDisplayMetrics().density;


        random = new Random();
        decodeOptions = new BitmapFactory.Options();
        // ARGB_4444 uses half the memory per pixel of ARGB_8888; the engine passes these options
        // to its first decode of each star.
        decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_4444;
        decodeOptions.inPurgeable = true;
        decodeOptions.inInputShareable = true;
    }

    public Engine onCreateEngine() {
        return new LiveWallpaperEngine(this);
    }

    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Any key reloads both settings; the new background bitmap is picked up by drawStars on the
     * next frame.
     */
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        String backgroundImage = sharedPreferences.getString("bgFirst", "big_livewallpaper_1");
        speed = Float.valueOf(prefs.getString("bgSecond", "0.02"));
        int resId = getResources().getIdentifier(backgroundImage, "drawable", getPackageName());
        background = BitmapFactory.decodeResource(getResources(), resId);
    }


}
