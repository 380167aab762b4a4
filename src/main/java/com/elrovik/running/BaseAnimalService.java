/*
 * Runs an animal overlay as a foreground service, plays a sound at random intervals and shows a
 * notification while it runs. onCreate inflates the overlay and creates one Handler and one
 * TickRunnable. onStartCommand handles three cases: a "start" action posts startAnimation after a
 * stored delay, a "stop" action tears everything down, and any other intent resumes the sound and
 * starts at once. startAnimation posts the first tick, then calls the subclass's showOverlay and
 * showNotification. tick reposts itself every 500 ms and reads player, overlay, delays, active and
 * nextSoundAt, which subclasses set through setDelays and loadSound.
 */
package com.elrovik.running;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Random;

import jaltezo.catwalksinphone.catinphone.MainActivity1;
import jaltezo.catwalksinphone.catinphone.R;

public abstract class BaseAnimalService extends Service {
    protected NotificationManager notificationManager;
    protected WindowManager windowManager;
    LinearLayout overlay;
    protected MediaPlayer player;
    /**
     * Holds delays in milliseconds between sounds; tick needs at least one entry.
     */
    ArrayList delays;
    Handler handler;
    Runnable tickTask;
    /**
     * Gates sound playback in tick; only subclass setDelays sets it to true.
     */
    Boolean active;
    /**
     * Milliseconds counted by ticks since the last startAnimation, rising by 500 per tick.
     */
    Integer elapsed;
    /**
     * Value of elapsed at which the sound may next start. Example: it is 0, so the first tick
     * (elapsed 500) plays; if the random delay is 10000, the next play waits until elapsed reaches
     * 10000 and the previous sound has finished.
     */
    protected Integer nextSoundAt;


    @Override
    public IBinder onBind(Intent intent) {
        // Returns null, so the service cannot be bound and runs only through start intents.
        return null;
    }

    @SuppressLint("NewApi")
    private void showNotification(String message){
        Intent intent = new Intent(getApplicationContext(),
                MainActivity1.class);
           intent.setAction(Intent.ACTION_MAIN);
           intent.addCategory(Intent.CATEGORY_LAUNCHER);
           intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
           intent.putExtra("mBoolean1", true);
           intent.putExtra("main.service.action.stop", true);
        // Request code 0 with FLAG_UPDATE_CURRENT means a repeated call updates the extras of the
        // same PendingIntent.
        PendingIntent pendingIntent = PendingIntent.getActivity(
                getApplicationContext(), 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        // Build notification
        Notification.Builder builder = new Notification.Builder(
                getApplicationContext())
                .setContentTitle(getString(R.string.app_name))
                .setContentText(message)
                .setSmallIcon(R.drawable.appicon).setWhen(System.currentTimeMillis())
                .setContentIntent(pendingIntent);
        Notification notify = builder.build();
        // Notification id 1 is used on every call, so a later start replaces the notification
        // instead of adding another.
        startForeground(1, notify);
    }


    public abstract void stopAnimation();

    @SuppressLint("NewApi")
    protected void flipIn(View mMovieView) {
        // A duration of 0 applies the 180-degree rotationY at once, which mirrors the view
        // horizontally.
        ObjectAnimator anim = ObjectAnimator.ofFloat(mMovieView, "rotationY", 0, 180);
        anim.setDuration(0);
        anim.start();
    }

    protected void loadSound(String sound) {
        try {
            // Each call replaces the player reference. If openFd or prepare throws, the exception
            // is only printed and player stays a new, unprepared instance.
            player = new MediaPlayer();
            AssetFileDescriptor descriptor = getAssets().openFd(sound);
            player.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
            descriptor.close();
            // prepare is synchronous, so the player can start right after this returns.
            player.prepare();
            player.setVolume(1f, 1f);
            player.setLooping(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public abstract void showOverlay();

    @SuppressLint("NewApi")
    protected void flipOut(View mMovieView) {
        ObjectAnimator anim = ObjectAnimator.ofFloat(mMovieView, "rotationY", 180, 0);
        anim.setDuration(0);
        anim.start();
    }

    @SuppressLint("NewApi")
    void tick() {
        elapsed +=500;
        // Restores full opacity on every tick; CatService sets alpha to 0 on start, so the overlay
        // stays invisible until the first tick.
        overlay.setAlpha(1f);
        // The sound setting is read on every tick, so a changed preference takes effect within 500
        // ms.
        if (SharedPrefsHelper.getBoolean(this, "soundKey")) {
            player.setVolume(1f, 1f);
        } else {
            player.setVolume(0, 0);
        }

        // The sound starts only when playback is enabled, its time has come and it is not already
        // playing; a long sound therefore pushes the next start later.
        if (active && nextSoundAt <= elapsed && !player.isPlaying()) {
            player.start();
            // A new Random picks an entry uniformly. With the six delays the subclasses install
            // (85000 ms in total), the average gap is about 14167 ms.
            int nextDelayIndex = new Random().nextInt(delays.size());
            nextSoundAt += ((Integer) delays.get(nextDelayIndex));
        }
        // Reposting keeps the loop alive until the stop action calls removeCallbacksAndMessages.
        handler.postDelayed(tickTask, 500);
    }

    protected void resumeSound() {
        player.start();
    }

    /**
     * Calling this again while the overlay is shown, as when start arrives again, does nothing.
     */
    protected void startAnimation() {
        // The overlay has a parent only while it is added to the window manager, so this check
        // stops a second tick loop and a second addView.
        if (overlay.getParent() != null) return;
        elapsed=0;
        handler.postDelayed(tickTask, 500);
        showOverlay();
        showNotification("STOP");
    }

    @Override
    @SuppressLint("InflateParams")
    public void onCreate() {
        super.onCreate();
        active = false;
        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Inflating with a null root leaves the overlay without a parent until showOverlay adds
        // it, which is what startAnimation tests.
        overlay = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.video_animal_layout, null);
        handler=new Handler();
        // A single runnable instance is used, so every postDelayed and every removal refers to the
        // same object.
        tickTask=new TickRunnable(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        int returnValue = START_STICKY;
        if (intent != null && "main.service.action.start".equals(intent.getAction())) {
            // The start delay comes from "duration_animal_run" in private preferences; if it is
            // missing, the default of 0 starts the animation on the next handler pass.
            handler.postDelayed(this::startAnimation, getSharedPreferences("SharedPrefIntilize", MODE_PRIVATE).getInt("duration_animal_run", 0));
        } else if (intent != null && "main.service.action.stop".equals(intent.getAction())) {
            // Ticks and a start still waiting for its delay are cancelled before the player
            // stops, since a later tick would restart the sound.
            handler.removeCallbacksAndMessages(null);
            if (player != null) player.stop();
            stopAnimation();
            stopSelf();
            returnValue = START_NOT_STICKY;
        } else {
            // Any other intent, including the null intent of a sticky restart, resumes the sound
            // and starts the animation.
            resumeSound();
            startAnimation();
        }
        return returnValue;
    }
}
