package com.Belralix.serdar.HotBikiniGirlsWallpaper.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;

import com.Belralix.serdar.HotBikiniGirlsWallpaper.R;
import com.Belralix.serdar.HotBikiniGirlsWallpaper.utils.SharedPrefManager;

import java.io.IOException;

/**
 * Started service that cycles the drawables in photoIndex through WallpaperManager on a
 * main-looper timer.
 */
public class Service extends android.app.Service {
    int[] photoIndex = {R.drawable.wall_paper1, R.drawable.wall_paper2, R.drawable.wall_paper3, R.drawable.wall_paper4,
            R.drawable.wall_paper5, R.drawable.wall_paper6, R.drawable.wall_paper7, R.drawable.wall_paper8, R.drawable.wall_paper9,
            R.drawable.wall_paper10, R.drawable.wall_paper11};
    int currentImage = 0;
    private int timingSpeed;

    private Context mContext;
    private Handler mHandler;
    private Runnable mRunnable;

    public Service() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Each start command drops the running loop and calls checkSpeed again, which builds a
        // new handler loop from the prefs, so only one loop runs at a time.
        if (mHandler != null && mRunnable != null) {
            mHandler.removeCallbacks(mRunnable);
        }
        checkSpeed();
        // START_STICKY asks the system to recreate the service after it is killed. The restarted
        // call then reads the prefs again.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
         if (mHandler != null && mRunnable!=null) {
            mHandler.removeCallbacks(mRunnable);
        }
        super.onDestroy();
    }

    /**
     * Each call replaces mHandler and mRunnable; onStartCommand has removed the previous loop, so
     * onDestroy cancels the only one. The first change comes after 1000 ms, and later ones come
     * every speed ms.
     */
    private void handlerLoop(final int speed) {
        mHandler = new Handler(Looper.getMainLooper());
        mRunnable = new Runnable() {
            @Override
            public void run() {
                changeImage();
                // Reposting itself keeps the slideshow running until onDestroy removes the
                // callback.
                mHandler.postDelayed(this, speed);
            }
        };
        mHandler.postDelayed(mRunnable, 1000);
    }

    /**
     * Starts the loop only when the slideshow is on and a speed is stored. The saved timing, in
     * seconds, is added to the base delay, e.g. timing 5 with "normal" gives 11000 ms. A speed
     * other than slow, normal or fast starts no loop.
     */
    private  void checkSpeed(){
        SharedPrefManager mSharedPrefManager = SharedPrefManager.getInstance(Service.this);
        if (mSharedPrefManager.getSlideshowState().getSlideshowState() && mSharedPrefManager.getObjectSpeed().getSpeed() != null) {
            // A missing timing reads as -1, so only positive values are added to the base delay.
            if (mSharedPrefManager.getSlideshowTiming().getSlideshowTiming() > 0) {
                timingSpeed = mSharedPrefManager.getSlideshowTiming().getSlideshowTiming() * 1000;
                if (mSharedPrefManager.getObjectSpeed().getSpeed().equals("slow")) {
                    handlerLoop(timingSpeed + 9000);
                } else if (mSharedPrefManager.getObjectSpeed().getSpeed().equals("normal")) {
                    handlerLoop(timingSpeed + 6000);
                } else if (mSharedPrefManager.getObjectSpeed().getSpeed().equals("fast")) {
                    handlerLoop(timingSpeed + 3000);
                }
            } else {
                if (mSharedPrefManager.getObjectSpeed().getSpeed().equals("slow")) {
                    handlerLoop(9000);
                } else if (mSharedPrefManager.getObjectSpeed().getSpeed().equals("normal")) {
                    handlerLoop(6000);
                } else if (mSharedPrefManager.getObjectSpeed().getSpeed().equals("fast")) {
                    handlerLoop(3000);
                }
            }
        }
    }

    private void changeImage() {
        WallpaperManager myWallpaperManager = WallpaperManager
                .getInstance(getApplicationContext());
        // Advances before setting, so the first wallpaper shown is index 1, and after the last
        // index it wraps back to 0.
        currentImage = (currentImage + 1) % photoIndex.length;
        try {
            myWallpaperManager.setResource(photoIndex[currentImage]);
        } catch (
                IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * When the app task is swiped away, a one-shot alarm restarts this service about 5 s later,
     * using elapsed time that keeps counting during sleep.
     */
    @Override
    public void onTaskRemoved(Intent rootIntent) {
        Intent restartServiceIntent = new Intent(getApplicationContext(),
                Service.class);
        PendingIntent restartServicePendingIntent = PendingIntent.getService(this, 1,
                restartServiceIntent, PendingIntent.FLAG_ONE_SHOT);

        AlarmManager alarmService = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        alarmService.set(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                SystemClock.elapsedRealtime() + 5000, restartServicePendingIntent);
        super.onTaskRemoved(rootIntent);
    }


}
