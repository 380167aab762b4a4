/*
 * Renders the live wallpaper: a solid fill, a background bitmap stretched to the screen, and
 * fifteen star sprites, redrawn about every 40 ms while animating. The constructor loads
 * preferences and bitmaps into fields of the owning service, fills the shared AnimalApp.imageList
 * with the sprites, and posts the first frame. On each frame, drawFrame locks the surface, draws
 * through drawStars and posts the result. Then, if service.animating is true, it calls the
 * service's updateStars to advance scale, alpha and position, and reposts itself through the
 * handler. The visibility, surface, touch and offset callbacks start or stop that loop by setting
 * service.animating and by posting or removing frameTask.
 */
package com.elrovik.live.wallpaper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.elrovik.creation.AnimalApp;

import jaltezo.catwalksinphone.catinphone.R;

public class LiveWallpaperEngine extends WallpaperService.Engine {


    Matrix matrix;
    final LiveWallpaperServices service;


    SurfaceHolder surfaceHolder;
    Canvas canvas;
    /**
     * Handler bound to the looper of the thread that builds the engine, so posted frames run on
     * that thread one at a time.
     */
    private final Handler handler = new Handler();
    private float offsetX;
    private float offsetY;


    private final Paint starPaint = new Paint();
    private final Paint bitmapPaint = new Paint();
    /**
     * A single Runnable instance, so removeCallbacks(frameTask) cancels every pending frame no
     * matter which callback posted it.
     */
    private final Runnable frameTask = new EngineRedrawTask(this);

    /**
     * Position of the last ACTION_DOWN; -1 means no press is being tracked.
     */
    private float touchX = -1, touchY = -1;
    boolean touching = false;


    /**
     * Needs the service's onCreate to have run first, because density and decodeOptions are read
     * here, and every star is sized and placed from density.
     */
    public LiveWallpaperEngine(LiveWallpaperServices service) {
        // Engine is an inner class of WallpaperService, so its superclass constructor must be
        // invoked on the enclosing service instance.
        service.super();
        matrix = new Matrix();
        this.service = service;


        starPaint.setTextSize(72);
        starPaint.setAntiAlias(true);
        starPaint.setFilterBitmap(true);
        starPaint.setDither(true);
        bitmapPaint.setAntiAlias(true);
        bitmapPaint.setFilterBitmap(true);
        bitmapPaint.setDither(true);


        // Registers the service for preference changes, then calls its handler once with a null
        // key so that speed and background are loaded before the first frame; the handler does not
        // look at the key.
        service.prefs = service
                .getSharedPreferences(LiveWallpaperServices.prefsName, Context.MODE_PRIVATE);
        service.prefs.registerOnSharedPreferenceChangeListener(service);
        service.onSharedPreferenceChanged(service.prefs, null);

        // Reads the same two preferences directly. Float.valueOf throws NumberFormatException on a
        // non-numeric bgSecond; the speed listeners store only 0.02, 0.04 or 0.06.
        String backgroundImage = service.prefs.getString("bgFirst",
                "big_livewallpaper_1");
        service.speed = Float.valueOf(service.prefs.getString("bgSecond",
                "0.02"));

        // Resolves the stored drawable name to a resource id at runtime, so bgFirst must hold the
        // exact name of a drawable in this package.
        int resId = service.getResources().getIdentifier(backgroundImage,
                "drawable", service.getPackageName());
        service.background = BitmapFactory.decodeResource(
                service.getResources(), resId);
        // Each Sprite takes (bitmap, x, y, scale, rotation, alpha). Positions are dp values
        // converted to pixels with rounding: at density 2, 20.3333 becomes (int)(0.5 + 40.6666) =
        // 41 and 533.3333 becomes (int)(0.5 + 1066.6666) = 1067.
        service.star1 = new Sprite(BitmapFactory.decodeResource(
                service.getResources(), R.drawable.lwp_start_1,
                service.decodeOptions), (int) (.5 + 20.3333 * service.density),
                (int) (.5 + 533.3333 * service.density), .8f, 1, 50);

        service.star2 = new Sprite(BitmapFactory.decodeResource(
                service.getResources(), R.drawable.lwp_start_2,
                service.decodeOptions), (int) (.5f + 100 * service.density),
                (int) (.5 + 450.3333 * service.density), .9f, 57, 120);

        service.star3 = new Sprite(BitmapFactory.decodeResource(
                service.getResources(), R.drawable.lwp_start_3,
                service.decodeOptions), (int) (.5f + 120 * service.density),
                (int) (.5 + 500.3333 * service.density), .5f, 27, 180);

        service.star4 = new Sprite(BitmapFactory.decodeResource(
                service.getResources(), R.drawable.lwp_start_4,
                service.decodeOptions), (int) (.5f + 200 * service.density),
                (int) (.5 + 255.3333 * service.density), .7f, 95, 220);

        service.star5 = new Sprite(BitmapFactory.decodeResource(
                service.getResources(), R.drawable.lwp_start_5,
                service.decodeOptions), (int) (.5f + 240 * service.density),
                (int) (.5 + 150.3333 * service.density), .4f, 25, 20);

        service.star6 = new Sprite(BitmapFactory.decodeResource(
                service.getResources(), R.drawable.lwp_start_6,
                service.decodeOptions), (int) (.5f + 280 * service.density),
                (int) (.5 + 350.3333 * service.density), .2f, 95, 255);

        service.star7 = new Sprite(BitmapFactory.decodeResource(
                service.getResources(), R.drawable.lwp_start_7,
                service.decodeOptions), (int) (.5f + 35 * service.density),
                (int) (.5 + 400.3333 * service.density), .5f, 120, 25);

        service.star8 = new Sprite(BitmapFactory.decodeResource(
                service.getResources(), R.drawable.lwp_start_8,
                service.decodeOptions), (int) (.5f + 175 * service.density),
                (int) (.5 + 100.3333 * service.density), .9f, 2, 200);

        service.star9 = new Sprite(BitmapFactory.decodeResource(
                service.getResources(), R.drawable.lwp_start_9,
                service.decodeOptions), (int) (.5f + 280 * service.density),
                (int) (.5 + 300.3333 * service.density), .7f, 25, 200);

        service.star10 = new Sprite(BitmapFactory.decodeResource(
                service.getResources(), R.drawable.lwp_start_1,
                service.decodeOptions), (int) (.5 + 50.3333 * service.density),
                (int) (.5 + 533.3333 * service.density), .5f, 250, 155);

        service.star11 = new Sprite(BitmapFactory.decodeResource(
                service.getResources(), R.drawable.lwp_start_2,
                service.decodeOptions),
                (int) (.5 + 150.3333 * service.density),
                (int) (.5 + 500.3333 * service.density), .72f, 200, 24);

        service.star12 = new Sprite(BitmapFactory.decodeResource(
                service.getResources(), R.drawable.lwp_start_8,
                service.decodeOptions), (int) (.5f + 300 * service.density),
                (int) (.5 + 533.3333 * service.density), .3f, 2, 255);

        service.star13 = new Sprite(BitmapFactory.decodeResource(
                service.getResources(), R.drawable.lwp_start_9,
                service.decodeOptions), (int) (.5f + 20 * service.density),
                (int) (.5 + 250.3333 * service.density), .1f, 25, 200);

        service.star14 = new Sprite(BitmapFactory.decodeResource(
                service.getResources(), R.drawable.lwp_start_3,
                service.decodeOptions), (int) (.5f + 180 * service.density),
                (int) (.5 + 124.3333 * service.density), .4f, 85, 200);

        service.star15 = new Sprite(BitmapFactory.decodeResource(
                service.getResources(), R.drawable.lwp_start_4,
                service.decodeOptions), (int) (.5f + 180 * service.density),
                (int) (.5 + 124.3333 * service.density), .4f, 85, 200);


        // A second pass rebuilds star1 through star14 from the same drawables and coordinates,
        // decoded with default options rather than decodeOptions; star15 keeps its first-pass
        // sprite.
        Bitmap bitmap = BitmapFactory.decodeResource(service.getResources(),
                R.drawable.lwp_start_1);
        int x = (int) (.5 + 20.3333 * service.density);
        int y = (int) (.5 + 533.3333 * service.density);
        service.star1 = new Sprite(bitmap, x, y, .8f, 1, 50);

        bitmap = BitmapFactory.decodeResource(service.getResources(),
                R.drawable.lwp_start_2);
        x = (int) (.5f + 100 * service.density);
        y = (int) (.5 + 450.3333 * service.density);
        service.star2 = new Sprite(bitmap, x, y, .9f, 57, 120);

        bitmap = BitmapFactory.decodeResource(service.getResources(),
                R.drawable.lwp_start_3);
        x = (int) (.5f + 120 * service.density);
        y = (int) (.5 + 500.3333 * service.density);
        service.star3 = new Sprite(bitmap, x, y, .5f, 27, 180);

        bitmap = BitmapFactory.decodeResource(service.getResources(),
                R.drawable.lwp_start_4);
        x = (int) (.5f + 200 * service.density);
        y = (int) (.5 + 255.3333 * service.density);
        service.star4 = new Sprite(bitmap, x, y, .7f, 95, 220);

        bitmap = BitmapFactory.decodeResource(service.getResources(),
                R.drawable.lwp_start_5);
        x = (int) (.5f + 240 * service.density);
        y = (int) (.5 + 150.3333 * service.density);
        service.star5 = new Sprite(bitmap, x, y, .4f, 25, 20);

        bitmap = BitmapFactory.decodeResource(service.getResources(),
                R.drawable.lwp_start_6);
        x = (int) (.5f + 280 * service.density);
        y = (int) (.5 + 350.3333 * service.density);
        service.star6 = new Sprite(bitmap, x, y, .2f, 95, 255);

        bitmap = BitmapFactory.decodeResource(service.getResources(),
                R.drawable.lwp_start_7);
        x = (int) (.5f + 35 * service.density);
        y = (int) (.5 + 400.3333 * service.density);
        service.star7 = new Sprite(bitmap, x, y, .5f, 120, 25);

        bitmap = BitmapFactory.decodeResource(service.getResources(),
                R.drawable.lwp_start_8);
        x = (int) (.5f + 175 * service.density);
        y = (int) (.5 + 100.3333 * service.density);
        service.star8 = new Sprite(bitmap, x, y, .9f, 2, 200);

        bitmap = BitmapFactory.decodeResource(service.getResources(),
                R.drawable.lwp_start_9);
        x = (int) (.5f + 280 * service.density);
        y = (int) (.5 + 300.3333 * service.density);
        service.star9 = new Sprite(bitmap, x, y, .7f, 25, 200);

        bitmap = BitmapFactory.decodeResource(service.getResources(),
                R.drawable.lwp_start_1);
        x = (int) (.5 + 50.3333 * service.density);
        y = (int) (.5 + 533.3333 * service.density);
        service.star10 = new Sprite(bitmap, x, y, .5f, 250, 155);

        bitmap = BitmapFactory.decodeResource(service.getResources(),
                R.drawable.lwp_start_2);
        x = (int) (.5 + 150.3333 * service.density);
        y = (int) (.5 + 500.3333 * service.density);
        service.star11 = new Sprite(bitmap, x, y, .72f, 200, 24);

        bitmap = BitmapFactory.decodeResource(service.getResources(),
                R.drawable.lwp_start_8);
        x = (int) (.5f + 300 * service.density);
        y = (int) (.5 + 533.3333 * service.density);
        service.star12 = new Sprite(bitmap, x, y, .3f, 2, 255);

        bitmap = BitmapFactory.decodeResource(service.getResources(),
                R.drawable.lwp_start_9);
        x = (int) (.5f + 20 * service.density);
        y = (int) (.5 + 250.3333 * service.density);
        service.star13 = new Sprite(bitmap, x, y, .1f, 25, 200);

        bitmap = BitmapFactory.decodeResource(service.getResources(),
                R.drawable.lwp_start_3);
        x = (int) (.5f + 180 * service.density);
        y = (int) (.5 + 124.3333 * service.density);
        service.star14 = new Sprite(bitmap, x, y, .4f, 85, 200);

        // imageList is static and shared, so a new engine empties it before adding its 15 sprites;
        // previews and the live wallpaper both animate the newest engine's sprites.
        AnimalApp.imageList.clear();
        AnimalApp.imageList.add(service.star1);
        AnimalApp.imageList.add(service.star2);
        AnimalApp.imageList.add(service.star3);
        AnimalApp.imageList.add(service.star4);
        AnimalApp.imageList.add(service.star5);
        AnimalApp.imageList.add(service.star6);
        AnimalApp.imageList.add(service.star7);
        AnimalApp.imageList.add(service.star8);
        AnimalApp.imageList.add(service.star9);
        AnimalApp.imageList.add(service.star10);
        AnimalApp.imageList.add(service.star11);
        AnimalApp.imageList.add(service.star12);
        AnimalApp.imageList.add(service.star13);
        AnimalApp.imageList.add(service.star14);
        AnimalApp.imageList.add(service.star15);
        // Queues one frame; it reschedules itself only if service.animating, which all engines of
        // this service share, is already true.
        handler.post(frameTask);
    }

    /**
     * Draws one frame and, while service.animating is true, schedules the next one 40 ms later,
     * which is about 25 frames per second.
     */
    public void drawFrame() {
        surfaceHolder = getSurfaceHolder();
        Canvas canvas = null;
        try {
            // lockCanvas returns null when the surface cannot be drawn, for example after
            // onSurfaceDestroyed; the drawing is then skipped but the scheduling below still runs.
            canvas = surfaceHolder.lockCanvas();
            if (canvas != null) {
                drawStars(canvas);
            }
        } finally {
            // Posting in finally releases the locked canvas even if drawStars throws; an exception
            // from the post itself is caught and dropped.
            if (canvas != null)
                try {
                    surfaceHolder.unlockCanvasAndPost(canvas);
                } catch (Exception e) {
                }
        }
        // Schedule the next frame while animating
        handler.removeCallbacks(frameTask);
        // Pending copies were just removed, so however many posts arrived from the constructor,
        // onSurfaceCreated or onVisibilityChanged, at most one frame stays queued after this.
        if (service.animating) {
            // Sprite state advances after the post, so each change appears on the following frame.
            service.updateStars(canvas);
            handler.postDelayed(frameTask, 40);
        }
    }

    /**
     * Draws into a canvas that is already locked; save and restore keep the translate inside this
     * call.
     */
    void drawStars(Canvas canvas) {
        canvas.save();
        // offsetX and offsetY are private and only ever set to 0, in onSurfaceChanged, so this
        // translate leaves coordinates unchanged.
        canvas.translate(offsetX, offsetY);
        // The fill shows through any transparent areas of the background, which is then stretched
        // over the whole canvas without keeping its aspect ratio.
        canvas.drawColor(Color.parseColor("#F772A7"));
        canvas.drawBitmap(service.background, new Rect(0, 0,
                        service.background.getWidth(), service.background.getHeight()),
                new Rect(0, 0, canvas.getWidth(), canvas.getHeight()),
                bitmapPaint);
        for (int i = 0; i < AnimalApp.imageList.size(); i++) {
            // Transforms apply in order about the bitmap's top-left corner: scale, then rotate by
            // rotation degrees, then move that corner to (x, y). For example, with scale 0.5,
            // rotation 90 and x 100, a bitmap 40 pixels wide becomes 20 wide, turns about its
            // corner, and that corner sits at x = 100.
            Matrix matrix = new Matrix();
            matrix.postScale(AnimalApp.imageList.get(i).scale,
                    AnimalApp.imageList.get(i).scale);

            matrix.postRotate(AnimalApp.imageList.get(i).rotation);
            matrix.postTranslate(AnimalApp.imageList.get(i).x,
                    AnimalApp.imageList.get(i).y);
            // The paint is shared, so alpha is set again before each sprite is drawn and one
            // sprite's alpha never carries over to the next.
            starPaint.setAlpha(AnimalApp.imageList.get(i).alpha);
            canvas.drawBitmap(AnimalApp.imageList.get(i).bitmap, matrix,
                    starPaint);
        }
        canvas.restore();
    }

    public void onCreate(SurfaceHolder surfaceHolder) {
        super.onCreate(surfaceHolder);
        // Without this, onTouchEvent below would receive no touches.
        setTouchEventsEnabled(true);
    }

    public void onDestroy() {
        super.onDestroy();
    }

    public void onOffsetsChanged(float xOffset, float yOffset,
                                 float xOffsetStep, float yOffsetStep, int xPixelOffset, int yPixelOffset) {
        // Any offset change restarts a stopped loop by drawing a frame immediately.
        if (!service.animating) {
            service.animating = true;
            drawFrame();
        }
    }

    public void onSurfaceChanged(SurfaceHolder holder, int format, int width,
                                 int height) {
        super.onSurfaceChanged(holder, format, width, height);
        // Stores the new size on the service; updateStars uses it as the bound for random respawn
        // positions.
        offsetX = 0f;
        offsetY = 0f;
        service.screenHeight = height;
        service.screenWidth = width;
        getSurfaceHolder();
        canvas = null;
    }

    public void onSurfaceCreated(SurfaceHolder holder) {
        super.onSurfaceCreated(holder);
        // Queues a frame once the surface exists; the removeCallbacks in drawFrame keeps this from
        // starting a second loop alongside a running one.
        handler.post(frameTask);
    }

    public void onSurfaceDestroyed(SurfaceHolder holder) {
        super.onSurfaceDestroyed(holder);
        // Stops the loop before the surface goes away, so no later frame tries to lock it.
        service.animating = false;
        handler.removeCallbacks(frameTask);
    }

    public void onTouchEvent(MotionEvent event) {
        // A press records its position and restarts a stopped loop; any other action, such as
        // move, up or cancel, resets the touch state.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            touchX = event.getX();
            touchY = event.getY();
            if (!service.animating) {
                service.animating = true;
                drawFrame();
            }
        } else {
            touching = false;
            touchX = -1;
            touchY = -1;
        }
        super.onTouchEvent(event);
    }

    public void onVisibilityChanged(boolean visible) {
        // Visibility drives the loop: becoming visible sets animating and queues a frame, while
        // becoming hidden clears it and cancels pending frames.
        service.animating = visible;
        if (visible) {
            handler.post(frameTask);
        } else {
            handler.removeCallbacks(frameTask);
        }
    }
}
