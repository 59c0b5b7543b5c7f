/*
 * Previews the bundled wallpapers full screen and applies the shown one as the system wallpaper
 * straight from a button, without a dialog. onCreate sets up the switcher and three buttons. Each
 * onResume reads SharedPrefManager and either starts a timed slideshow through checkSpeed and
 * handlerLoop or shows the stored single pick, and onPause removes the pending callback.
 * currentImage is shared between the slideshow and setWallpaperHomeScreen, which applies whichever
 * image was last advanced to. The settings button opens WallpaperSettingsActivity and then calls
 * StartAppAd.showAd.
 */
package com.Belralix.serdar.HotBikiniGirlsWallpaper;

import android.app.WallpaperManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import com.Belralix.serdar.HotBikiniGirlsWallpaper.utils.SharedPrefManager;
import com.startapp.android.publish.adsCommon.StartAppAd;

import java.io.IOException;

/**
 * Implementing OnClickListener lets one onClick serve the back, settings and set-wallpaper buttons
 * registered in onCreate.
 */
public class SetWallpaperActivity extends AppCompatActivity implements View.OnClickListener {

    private SharedPrefManager pref;
    private ImageSwitcher mImageSwitcher;
    /**
     * Eleven drawables in slideshow order. currentImage indexes this array, and its length is the
     * wrap point in changeImage.
     */
    int[] photoIndex = new int[]{R.drawable.wall_paper1,R.drawable.wall_paper2,R.drawable.wall_paper3,
            R.drawable.wall_paper4,R.drawable.wall_paper5,R.drawable.wall_paper6,R.drawable.wall_paper7,
            R.drawable.wall_paper8,R.drawable.wall_paper9,R.drawable.wall_paper10,R.drawable.wall_paper11};
    /**
     * Index of the image the slideshow last showed. It survives pause and resume, so the slideshow
     * carries on from here.
     */
    int currentImage = 0;
    /**
     * Both are replaced on every handlerLoop call, and onPause removes the callback through them.
     */
    private Handler mHandler;
    private Runnable mRunnable;
    /**
     * Extra interval in milliseconds that checkSpeed sets only when the saved timing is positive.
     */
    private int timingSpeed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This must come before setContentView, because window features cannot be requested once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_set_wallpaper);
        // onResume reads pref, so it must be assigned before onCreate returns.
        pref = SharedPrefManager.getInstance(this);
        mImageSwitcher = findViewById(R.id.image_switcher);
        // The factory must be set before onResume calls setImageResource, because the switcher
        // creates its views through it.
        mImageSwitcher.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                ImageView myView = new ImageView(getApplicationContext());
                // FIT_XY scales each picture to the full switcher size and ignores its aspect
                // ratio.
                myView.setScaleType(ImageView.ScaleType.FIT_XY);
                myView.setLayoutParams(new ImageSwitcher.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return myView;
            }
        });
        findViewById(R.id.btnBack).setOnClickListener(this);
        findViewById(R.id.btnSettings).setOnClickListener(this);
        findViewById(R.id.btnSetWallpaper).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btnBack:
                finish();
                break;
            case R.id.btnSetWallpaper:
                setWallpaperHomeScreen();
                // setWallpaperHomeScreen handles IOException internally, so this toast shows after
                // every click, whatever the outcome.
                Toast.makeText(this, "current HotBikiniGirlsWallpaper set successfully", Toast.LENGTH_SHORT).show();
                break;
            case R.id.btnSettings:
                startActivity(new Intent(this , WallpaperSettingsActivity.class));
                // The ad call runs after startActivity in the same click.
                StartAppAd.showAd(this);
                break;

        }
    }


    /**
     * Picks the drawable to apply. In slideshow mode it is the one at currentImage. Otherwise a
     * stored selection from 1 to 10 selects wall_paper1 to wall_paper10, and 0 or below selects
     * wall_paper11; for example, a stored 7 applies wall_paper7. IOException is printed and
     * swallowed.
     */
    private void setWallpaperHomeScreen() {
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(getApplicationContext());
        if (pref.getSlideshowState().getSlideshowState()){
            try {
                // Applies the image changeImage last showed, or index 0 if no tick has happened
                // yet.
                wallpaperManager.setResource(photoIndex[currentImage]);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }else{
            if (pref.getSelectedWallpaper().getSelectedWallpaper() > 0){
                int whichWallpaper = pref.getSelectedWallpaper().getSelectedWallpaper();
                if (whichWallpaper == 1){
                    try {
                        wallpaperManager.setResource(R.drawable.wall_paper1);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }else if (whichWallpaper == 2){
                    try {
                        wallpaperManager.setResource(R.drawable.wall_paper2);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                else if (whichWallpaper == 3){
                    try {
                        wallpaperManager.setResource(R.drawable.wall_paper3);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                else if (whichWallpaper == 4){
                    try {
                        wallpaperManager.setResource(R.drawable.wall_paper4);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                else if (whichWallpaper == 5){
                    try {
                        wallpaperManager.setResource(R.drawable.wall_paper5);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                else if (whichWallpaper == 6){
                    try {
                        wallpaperManager.setResource(R.drawable.wall_paper6);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                else if (whichWallpaper == 7){
                    try {
                        wallpaperManager.setResource(R.drawable.wall_paper7);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                else if (whichWallpaper == 8){
                    try {
                        wallpaperManager.setResource(R.drawable.wall_paper8);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                else if (whichWallpaper == 9){
                    try {
                        wallpaperManager.setResource(R.drawable.wall_paper9);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                else if (whichWallpaper == 10){
                    try {
                        wallpaperManager.setResource(R.drawable.wall_paper10);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }else{
                // This is reached only for a stored selection of 0 or below, the same fallback
                // onResume displays.
                try {
                    wallpaperManager.setResource(R.drawable.wall_paper11);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }
    }
    private void changeImage() {
        // The increment comes first, so starting from 0 the first image shown is index 1, and
        // index 10 wraps to 0.
        currentImage = (currentImage + 1) % photoIndex.length;
        mImageSwitcher.setImageResource(photoIndex[currentImage]);
    }

    // Starts the slideshow after one second and then advances every "speed" ms
    private  void handlerLoop(final int speed){
        // Posting on the main looper keeps the switcher updates on the UI thread.
        mHandler = new Handler(Looper.getMainLooper());
        mRunnable = new Runnable() {
            @Override
            public void run() {
                changeImage();
                // The runnable reposts itself with speed as the delay, so only the first step uses
                // the 1000 ms start delay.
                mHandler.postDelayed(this, speed);
            }
        };
        mHandler.postDelayed(mRunnable, 1000);
    }

    /**
     * Chooses a base interval of 9000 ms for slow, 6000 for normal or 3000 for fast, adds any
     * positive timing, and starts handlerLoop. An unrecognised speed string starts nothing and
     * shows no prompt.
     */
    private void checkSpeed(){
        if (pref.getSlideshowState().getSlideshowState()){
            if (pref.getObjectSpeed().getSpeed() != null){
                // A positive timing, in seconds, extends the base interval. For example, "fast"
                // with a timing of 5 gives 3000 + 5000 = 8000 ms. A timing of 0 or below uses the
                // base value alone.
                if (pref.getSlideshowTiming().getSlideshowTiming() > 0){
                    // Seconds become milliseconds; for example, a timing of 3 becomes 3000.
                    timingSpeed = pref.getSlideshowTiming().getSlideshowTiming() * 1000;

                    if (pref.getObjectSpeed().getSpeed().equals("slow")){
                        handlerLoop((9000 + timingSpeed));
                    }else if (pref.getObjectSpeed().getSpeed().equals("normal")){
                        handlerLoop((6000 + timingSpeed));
                    }else if (pref.getObjectSpeed().getSpeed().equals("fast")){
                        handlerLoop((3000 + timingSpeed));
                    }
                }else {
                    if (pref.getObjectSpeed().getSpeed().equals("slow")){
                        handlerLoop(9000);
                    }else if (pref.getObjectSpeed().getSpeed().equals("normal")){
                        handlerLoop(6000);
                    }else if (pref.getObjectSpeed().getSpeed().equals("fast")){
                        handlerLoop(3000);
                    }
                }

            }else{
                // A null speed means the slideshow never starts. The prompt repeats on each
                // onResume.
                Toast.makeText(this, "Please select Object Speed in the settings", Toast.LENGTH_SHORT).show();
            }
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mHandler != null && mRunnable != null){
            // This halts the repeating callbacks while paused. onResume posts a new loop on return.
            mHandler.removeCallbacks(mRunnable);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, so settings changed in WallpaperSettingsActivity apply on
        // return.
        if (pref.getSlideshowState().getSlideshowState()){
            // No image is set here. The switcher changes only when the first tick fires after one
            // second.
            checkSpeed();
        }else{
            // The same mapping as setWallpaperHomeScreen, so the preview shows what the button
            // applies.
            if (pref.getSelectedWallpaper().getSelectedWallpaper() > 0){
                int whichWallpaper = pref.getSelectedWallpaper().getSelectedWallpaper();
                if (whichWallpaper == 1){
                    mImageSwitcher.setImageResource(R.drawable.wall_paper1);
                }
                else if (whichWallpaper == 2){
                    mImageSwitcher.setImageResource(R.drawable.wall_paper2);
                }
                else if (whichWallpaper == 3){
                    mImageSwitcher.setImageResource(R.drawable.wall_paper3);
                }
                else if (whichWallpaper == 4){
                    mImageSwitcher.setImageResource(R.drawable.wall_paper4);
                }
                else if (whichWallpaper == 5){
                    mImageSwitcher.setImageResource(R.drawable.wall_paper5);
                }
                else if (whichWallpaper == 6){
                    mImageSwitcher.setImageResource(R.drawable.wall_paper6);
                }
                else if (whichWallpaper == 7){
                    mImageSwitcher.setImageResource(R.drawable.wall_paper7);
                }
                else if (whichWallpaper == 8){
                    mImageSwitcher.setImageResource(R.drawable.wall_paper8);
                }else if (whichWallpaper == 9){
                    mImageSwitcher.setImageResource(R.drawable.wall_paper9);
                }
                else if (whichWallpaper == 10){
                    mImageSwitcher.setImageResource(R.drawable.wall_paper10);
                }
            }else{
                // A stored selection of 0 or below shows the last drawable, wall_paper11.
                mImageSwitcher.setImageResource(R.drawable.wall_paper11);
            }
        }
    }


}
