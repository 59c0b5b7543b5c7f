/*
 * Shows the bundled wallpapers full screen and lets the user apply one as the system wallpaper.
 * onCreate builds the layout, the banner and the image switcher. Each onResume reads
 * SharedPrefManager and either starts a timed slideshow through checkSpeed and handlerLoop or
 * shows the single stored pick, and onPause removes the pending slideshow callback. The slideshow
 * and setWallpaperHomeScreen share currentImage, so in slideshow mode the image applied is the one
 * last advanced to. Setting a wallpaper runs from the button through displaySetWallpaperDialog to
 * setWallpaperHomeScreen, which picks a drawable by the same rules onResume uses for display.
 */
package com.Belralix.serdar.HotBikiniGirlsWallpaper;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import com.Belralix.serdar.HotBikiniGirlsWallpaper.utils.SharedPrefManager;
import com.Belralix.serdar.HotBikiniGirlsWallpaper.utils.Utility;

import java.io.IOException;

/**
 * Full-screen activity that previews the bundled wallpapers and sets one as the system wallpaper.
 * Whether it shows a slideshow or a single picture depends on the SharedPrefManager settings read
 * in onResume.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Each call to displaySetWallpaperDialog inflates a new dialog and assigns these, so they only
     * point at the views of the latest dialog.
     */
    private TextView mHomeScreen , mHomeLockScreen;
    private RelativeLayout rlBanner;
    private SharedPrefManager pref;
    /**
     * Holds the slideshow timing in milliseconds. checkSpeed writes it only when the saved timing
     * is positive, and reads it only in that same case.
     */
    private int timingSpeed;
    private ImageSwitcher mImageSwitcher;
    /**
     * Sets the slideshow order of eleven drawables, indexed by currentImage. Its length is the
     * wrap point in changeImage.
     */
    int[] photoIndex = new int[]{R.drawable.wall_paper1,R.drawable.wall_paper2,R.drawable.wall_paper3,
            R.drawable.wall_paper4,R.drawable.wall_paper5,R.drawable.wall_paper6,R.drawable.wall_paper7,
            R.drawable.wall_paper8,R.drawable.wall_paper9,R.drawable.wall_paper10,R.drawable.wall_paper11};
    /**
     * Index into photoIndex of the image the slideshow last showed. Neither onPause nor onResume
     * resets it, so a resumed slideshow continues from here.
     */
    int currentImage = 0;
    /**
     * Each handlerLoop call replaces both, and onPause uses the latest pair to remove the pending
     * callback.
     */
    private Handler mHandler;
    private Runnable mRunnable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before setContentView below, because window features can only be requested
        // before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);
        rlBanner = findViewById(R.id.rlBanner);
        Utility.loadStartAppBanner(this, rlBanner);
        // pref must be assigned here because onResume, which runs after onCreate, reads it on
        // every resume.
        pref = SharedPrefManager.getInstance(this);
        findViewById(R.id.btnSettings).setOnClickListener(this);
        findViewById(R.id.btnSetWallpaper).setOnClickListener(this);
        mImageSwitcher = findViewById(R.id.image_switcher);
        // The factory must be set before any setImageResource call, because the switcher builds
        // its two ImageViews through it. onResume relies on them existing.
        mImageSwitcher.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                ImageView myView = new ImageView(getApplicationContext());
                // FIT_XY stretches each picture to fill the switcher and does not keep its aspect
                // ratio.
                myView.setScaleType(ImageView.ScaleType.FIT_XY);
                myView.setLayoutParams(new ImageSwitcher.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return myView;
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the two buttons registered in onCreate reach this switch. Any other id matches no
        // case and does nothing.
        switch (v.getId()){
            case R.id.btnSetWallpaper:
                displaySetWallpaperDialog();
                break;
            case R.id.btnSettings:
                startActivity(new Intent(this , SettingsActivity.class));
                break;
        }
    }

    private void displaySetWallpaperDialog() {
        ViewGroup viewGroup = findViewById(android.R.id.content);
        // The content view is passed as parent with attachToRoot false, so the layout gets
        // matching layout params without being added to the activity.
        View dialogView = LayoutInflater.from(this).inflate(R.layout.custom_set_wallpaper_layout, viewGroup, false);
        mHomeScreen = dialogView.findViewById(R.id.txtHomeScreen);
        mHomeLockScreen = dialogView.findViewById(R.id.txtHomeScreenLock);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);
        // The dialog is created and shown before the listeners are attached. Both listeners
        // capture it as final so they can dismiss it after applying the wallpaper.
        final AlertDialog alertDialog = builder.create();
        alertDialog.show();

        mHomeScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // setWallpaperHomeScreen catches IOException itself, so the toast and dismiss
                // below always run after it returns.
                setWallpaperHomeScreen();
                Toast.makeText(MainActivity.this, "HomeScreen Wallpaper set successfully", Toast.LENGTH_SHORT).show();
                alertDialog.dismiss();
            }
        });

        mHomeLockScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // setResource sets both the home and the lock screen.
                setWallpaperHomeScreen();
                Toast.makeText(MainActivity.this, "Home and Lock screen Wallpaper set successfully", Toast.LENGTH_SHORT).show();
                alertDialog.dismiss();
            }
        });
    }


    /**
     * Applies the system wallpaper by the same choice onResume displays. In slideshow mode it uses
     * the drawable at currentImage. Otherwise a stored selection from 1 to 10 maps to wall_paper1
     * to wall_paper10, and 0 or below maps to wall_paper11; for example, a stored 3 applies
     * wall_paper3. Each IOException is printed and not rethrown.
     */
    private void setWallpaperHomeScreen() {
     WallpaperManager wallpaperManager = WallpaperManager.getInstance(getApplicationContext());
     if (pref.getSlideshowState().getSlideshowState()){
         try {
             // currentImage is the index changeImage last displayed, so the picture on screen is
             // applied. Before the first tick it is 0.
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
             // This branch runs when the stored selection is 0 or below. It matches the
             // wall_paper11 fallback in onResume.
             try {
                 wallpaperManager.setResource(R.drawable.wall_paper11);
             } catch (IOException e) {
                 e.printStackTrace();
             }
         }

     }

    }

    private void changeImage() {
        // The index advances before the image is set, so the first tick from 0 shows index 1. With
        // eleven entries, index 10 wraps back to 0.
        currentImage = (currentImage + 1) % photoIndex.length;
        mImageSwitcher.setImageResource(photoIndex[currentImage]);
    }

    // Starts the slideshow after one second and then advances every "speed" ms
    private  void handlerLoop(final int speed){
        // The handler is bound to the main looper, so changeImage updates the switcher on the UI
        // thread.
        mHandler = new Handler(Looper.getMainLooper());
        mRunnable = new Runnable() {
            @Override
            public void run() {
                changeImage();
                // Reposting itself keeps the loop going until onPause removes mRunnable. The first
                // gap is a fixed 1000 ms and every later gap is speed.
                mHandler.postDelayed(this, speed);
            }
        };
        mHandler.postDelayed(mRunnable, 1000);
    }

    /**
     * Maps the stored speed name to a base interval of 9000, 6000 or 3000 ms and starts
     * handlerLoop with it. A speed string other than these three starts no loop and shows no
     * message.
     */
    private void checkSpeed(){
        if (pref.getSlideshowState().getSlideshowState()){
            if (pref.getObjectSpeed().getSpeed() != null){
                // A positive timing, in seconds, is added to the base interval. For example,
                // "slow" with a timing of 5 gives 9000 + 5000 = 14000 ms between images. A timing
                // of 0 or below uses the base alone.
                if (pref.getSlideshowTiming().getSlideshowTiming() > 0){
                    // Converts seconds to milliseconds; for example, a timing of 2 gives 2000.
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
                // With no speed stored, the slideshow does not start. This toast appears on every
                // onResume until a speed is saved.
                Toast.makeText(this, "Please select Object Speed in the settings", Toast.LENGTH_SHORT).show();
            }
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mHandler != null && mRunnable != null){
            // This stops the self-reposting loop while the activity is paused. onResume starts a
            // fresh loop when the activity is back in the foreground.
            mHandler.removeCallbacks(mRunnable);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, including a return from SettingsActivity, so changed
        // preferences take effect without recreating the activity.
        if (pref.getSlideshowState().getSlideshowState()){
            // This path sets no image immediately. The first change comes from handlerLoop one
            // second later.
            checkSpeed();
        }else{
            // The mapping is the same as in setWallpaperHomeScreen, so the preview matches what
            // the wallpaper buttons apply.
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
                // A stored selection of 0 or below shows wall_paper11.
                mImageSwitcher.setImageResource(R.drawable.wall_paper11);
            }
        }
    }


}
