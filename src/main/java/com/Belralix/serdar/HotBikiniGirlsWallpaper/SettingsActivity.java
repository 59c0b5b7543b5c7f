/*
 * Main screen that shows a wallpaper preview in an ImageSwitcher and offers buttons to open the
 * set-wallpaper and slideshow-settings screens, rate or share the app, and pick one of ten bundled
 * wallpapers from a dialog. Every onResume reads SharedPrefManager: if the slideshow flag is on,
 * checkSpeed derives an interval and handlerLoop cycles photoIndex through the switcher on the
 * main thread. Otherwise the saved wallpaper number (1 to 10) is shown, or wall_paper11 when none
 * is saved. Picking a wallpaper in the dialog clears the slideshow flag, drops the pending
 * slideshow callback, stops Service, saves the number and applies the image as the system
 * wallpaper. onPause removes the callback so the loop does not run while the screen is paused.
 */
package com.Belralix.serdar.HotBikiniGirlsWallpaper;

import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.design.button.MaterialButton;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import com.Belralix.serdar.HotBikiniGirlsWallpaper.service.Service;
import com.Belralix.serdar.HotBikiniGirlsWallpaper.utils.SharedPrefManager;
import com.Belralix.serdar.HotBikiniGirlsWallpaper.utils.Utility;
import com.startapp.android.publish.adsCommon.StartAppAd;

import java.io.IOException;

public class SettingsActivity extends AppCompatActivity implements View.OnClickListener {
    private Context mContext;
    private SharedPrefManager pref;
    private MaterialButton btnSelect;
    private ImageSwitcher mImageSwitcher;
    /**
     * Handler and Runnable of the running slideshow; handlerLoop sets both, and onPause and the
     * select button use them to remove the pending callback, so both stay null until a slideshow
     * has started.
     */
    private Handler mHandler;
    private Runnable mRunnable;
    private RelativeLayout rlBanner;
    /**
     * Timing read from preferences in checkSpeed, in seconds, turned into milliseconds to be added
     * to the base interval.
     */
    private int timingSpeed;
    /**
     * Rewarded video ad, loaded in onCreate and requested again right after each show from the
     * wallpaper row.
     */
    StartAppAd startAppAd;

    /**
     * Radio buttons of the selection dialog; displayWallpaperList reassigns them on every inflate,
     * so they always refer to the latest dialog.
     */
    private RadioButton rbBackground1, rbBackground2, rbBackground3, rbBackground4, rbBackground5;
    private RadioButton rbBackground6, rbBackground7, rbBackground8, rbBackground9, rbBackground10;


    /**
     * Slideshow sequence of eleven drawables; changeImage walks it in order and wraps to the
     * start.
     */
    int[] photoIndex = new int[]{R.drawable.wall_paper1, R.drawable.wall_paper2,
                                    R.drawable.wall_paper3, R.drawable.wall_paper4, R.drawable.wall_paper5,
                                    R.drawable.wall_paper6, R.drawable.wall_paper7, R.drawable.wall_paper8,
                                    R.drawable.wall_paper9, R.drawable.wall_paper10, R.drawable.wall_paper11};
    /**
     * Index into photoIndex of the image the slideshow last showed; it starts at 0, so the first
     * tick shows index 1, which is wall_paper2.
     */
    int currentImage = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        mContext = this;
        pref = SharedPrefManager.getInstance(mContext);

        startAppAd = new StartAppAd(this);
        startAppAd.loadAd(StartAppAd.AdMode.REWARDED_VIDEO);

        findViewById(R.id.btnSetWallpaper).setOnClickListener(this);
        findViewById(R.id.btnRate).setOnClickListener(this);
        findViewById(R.id.btnShare).setOnClickListener(this);
        findViewById(R.id.btnSettings).setOnClickListener(this);
        findViewById(R.id.linLayoutWallpaper).setOnClickListener(this);

        rlBanner = findViewById(R.id.rlBanner);
        Utility.loadStartAppBanner(this,rlBanner);

        // setFactory must run before setImageResource, because the switcher builds its two child
        // views through the factory and setImageResource draws into the next one.
        mImageSwitcher = findViewById(R.id.image_switcher);
        mImageSwitcher.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                // Each child fills the switcher and is stretched with FIT_XY, ignoring the image's
                // aspect ratio.
                ImageView imageView = new ImageView(getApplicationContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                imageView.setLayoutParams(new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT));
                return imageView;
            }
        });

        // Default preview; onResume runs after onCreate and replaces it with the slideshow or
        // the saved wallpaper when preferences hold one.
        mImageSwitcher.setImageResource(R.drawable.wall_paper11);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btnSetWallpaper:
                startActivity(new Intent(SettingsActivity.this,SetWallpaperActivity.class));
                break;
            case R.id.btnRate:
                rateApp();
                break;
            case R.id.btnShare:
                shareApp();
                break;
            case R.id.btnSettings:
                startActivity(new Intent(SettingsActivity.this,WallpaperSettingsActivity.class));
                break;
            case R.id.linLayoutWallpaper:
                // Shows the loaded ad, then requests another one at once so the next tap has one
                // ready, before the selection dialog opens.
                startAppAd.showAd();
                startAppAd.loadAd(StartAppAd.AdMode.REWARDED_VIDEO);
                displayWallpaperList();
                break;
        }
    }


    /**
     * Sends a plain-text share containing the store link through the system chooser; any
     * exception, such as no activity to handle it, is swallowed and the user sees nothing.
     */
    private void shareApp() {
        try {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "My application name");
            String shareText = "\nLet me recommend you this application\n\n";
            shareText = shareText + "https://play.google.com/store/apps/details?id=" + "com.Belralix.serdar.HotBikiniGirlsWallpaper" + "\n\n";
            sendIntent.putExtra(Intent.EXTRA_TEXT, shareText);
            startActivity(Intent.createChooser(sendIntent, "choose one"));
        } catch(Exception e) {
        }
    }

    /**
     * Tries the store page with the market scheme first; if no app handles it,
     * ActivityNotFoundException falls through to the web URL for the same package name.
     */
    private void rateApp() {
        Uri uri = Uri.parse("market://details?id=" + this.getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // To count with Play market backstack, After pressing back button,
        // to taken back to our application, we need to add following flags to intent.
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + this.getPackageName())));
        }
    }

    /**
     * Inflates the ten-option layout against the content view without attaching it, so its layout
     * params resolve, then shows it in an AlertDialog; the choice is applied only when btnSelect
     * is pressed.
     */
    private void displayWallpaperList() {
        ViewGroup viewGroup = findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.custom_select_wallpaper_layout, viewGroup, false);

        rbBackground1 = dialogView.findViewById(R.id.rbBackground1);
        rbBackground2 = dialogView.findViewById(R.id.rbBackground2);
        rbBackground3 = dialogView.findViewById(R.id.rbBackground3);
        rbBackground4 = dialogView.findViewById(R.id.rbBackground4);
        rbBackground5 = dialogView.findViewById(R.id.rbBackground5);
        rbBackground6 = dialogView.findViewById(R.id.rbBackground6);
        rbBackground7 = dialogView.findViewById(R.id.rbBackground7);
        rbBackground8 = dialogView.findViewById(R.id.rbBackground8);
        rbBackground9 = dialogView.findViewById(R.id.rbBackground9);
        rbBackground10 = dialogView.findViewById(R.id.rbBackground10);

        btnSelect = dialogView.findViewById(R.id.btnSelect);

        //Building dialog

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);
        final AlertDialog alertDialog = builder.create();
        alertDialog.show();

        btnSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An ad is shown on every press of the select button, whether or not a wallpaper
                // is checked.
                startAppAd.showAd();

                WallpaperManager wallpaperManager = WallpaperManager.getInstance(getApplicationContext());
                // Choosing a single wallpaper ends any slideshow: the flag is cleared so onResume
                // will show the saved number instead, the local loop's pending callback is dropped
                // and Service is stopped.
                pref.saveSlideshowState(false);

                if (mHandler != null && mRunnable != null){
                    mHandler.removeCallbacks(mRunnable);
                }

                stopService(new Intent(SettingsActivity.this, Service.class));

                // The checks run in order and only the first checked button applies; button N
                // saves N and uses wall_paperN. For example, rbBackground3 saves 3, which onResume
                // later maps back to wall_paper3. If no button is checked, nothing is saved or
                // set, but the slideshow has still been turned off.
                if (rbBackground1.isChecked()){
                    mImageSwitcher.setImageResource(R.drawable.wall_paper1);
                    SharedPrefManager.getInstance(mContext).saveSelectedWallpaper(1);
                    try {
                        // setResource can throw IOException, which is only logged, so the preview
                        // and the saved number change even when the system wallpaper is not
                        // applied.
                        wallpaperManager.setResource(R.drawable.wall_paper1);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }else if (rbBackground2.isChecked()){
                    mImageSwitcher.setImageResource(R.drawable.wall_paper2);
                    SharedPrefManager.getInstance(mContext).saveSelectedWallpaper(2);
                    try {
                        wallpaperManager.setResource(R.drawable.wall_paper2);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }else if (rbBackground3.isChecked()){
                    mImageSwitcher.setImageResource(R.drawable.wall_paper3);
                    SharedPrefManager.getInstance(mContext).saveSelectedWallpaper(3);
                    try {
                        wallpaperManager.setResource(R.drawable.wall_paper3);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }else if (rbBackground4.isChecked()){
                    mImageSwitcher.setImageResource(R.drawable.wall_paper4);
                    SharedPrefManager.getInstance(mContext).saveSelectedWallpaper(4);
                    try {
                        wallpaperManager.setResource(R.drawable.wall_paper4);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }else if (rbBackground5.isChecked()){
                    mImageSwitcher.setImageResource(R.drawable.wall_paper5);
                    SharedPrefManager.getInstance(mContext).saveSelectedWallpaper(5);
                    try {
                        wallpaperManager.setResource(R.drawable.wall_paper5);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }else if (rbBackground6.isChecked()){
                    mImageSwitcher.setImageResource(R.drawable.wall_paper6);
                    SharedPrefManager.getInstance(mContext).saveSelectedWallpaper(6);
                    try {
                        wallpaperManager.setResource(R.drawable.wall_paper6);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }else if (rbBackground7.isChecked()){
                    mImageSwitcher.setImageResource(R.drawable.wall_paper7);
                    SharedPrefManager.getInstance(mContext).saveSelectedWallpaper(7);
                    try {
                        wallpaperManager.setResource(R.drawable.wall_paper7);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }else if (rbBackground8.isChecked()){
                    mImageSwitcher.setImageResource(R.drawable.wall_paper8);
                    SharedPrefManager.getInstance(mContext).saveSelectedWallpaper(8);
                    try {
                        wallpaperManager.setResource(R.drawable.wall_paper8);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }else if (rbBackground9.isChecked()){
                    mImageSwitcher.setImageResource(R.drawable.wall_paper9);
                    SharedPrefManager.getInstance(mContext).saveSelectedWallpaper(9);
                    try {
                        wallpaperManager.setResource(R.drawable.wall_paper9);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }else if (rbBackground10.isChecked()){
                    mImageSwitcher.setImageResource(R.drawable.wall_paper10);
                    SharedPrefManager.getInstance(mContext).saveSelectedWallpaper(10);
                    try {
                        wallpaperManager.setResource(R.drawable.wall_paper10);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                // Dismissed in every case, including when no option was chosen.
                alertDialog.dismiss();
            }
        });
    }

    /**
     * Advances to the next photoIndex entry with wrap-around: from index 10, (10 + 1) % 11 = 0, so
     * wall_paper11 is followed by wall_paper1.
     */
    private void changeImage(){
        currentImage = (currentImage + 1) % photoIndex.length;
        mImageSwitcher.setImageResource(photoIndex[currentImage]);
    }

    /**
     * Replaces mHandler and mRunnable with a new pair bound to the main looper; the first change
     * comes after 1000 ms, and after that the runnable reposts itself every speed ms until
     * removeCallbacks stops it.
     */
    private void handlerLoop(final int speed){
        mHandler = new Handler(Looper.getMainLooper());
        mRunnable = new Runnable() {
            @Override
            public void run() {
                changeImage();
                mHandler.postDelayed(this,speed);
            }
        };
        mHandler.postDelayed(mRunnable,1000);
    }

    /**
     * Turns the saved speed word and timing into a slideshow interval in milliseconds: slow is
     * 9000, normal 6000 and fast 3000, plus the saved timing in seconds when it is above 0. For
     * example, "normal" with timing 15 gives 6000 + 15000 = 21000 ms, and with timing 0 gives
     * 6000. A speed string other than those three starts no loop, and a null speed shows a toast
     * instead.
     */
    private void checkSpeed() {
        if (pref.getSlideshowState().getSlideshowState()){
            if (pref.getObjectSpeed().getSpeed() != null){
                if (pref.getSlideshowTiming().getSlideshowTiming() > 0){
                    timingSpeed = pref.getSlideshowTiming().getSlideshowTiming() * 1000;
                    if (pref.getObjectSpeed().getSpeed().equals("slow")){
                        handlerLoop(9000+timingSpeed);
                    }else if (pref.getObjectSpeed().getSpeed().equals("normal")){
                        handlerLoop(6000+timingSpeed);
                    }else if (pref.getObjectSpeed().getSpeed().equals("fast")){
                        handlerLoop(3000+timingSpeed);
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
            }else {
                Toast.makeText(this, "Please select Object Speed in the settings", Toast.LENGTH_SHORT).show();
            }
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Stops the slideshow while the activity is not in the foreground; the null check covers
        // the case where no slideshow was ever started.
        if (mHandler != null && mRunnable != null){
            mHandler.removeCallbacks(mRunnable);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, both after onCreate and when returning from other screens, so
        // changes made in WallpaperSettingsActivity or in the selection dialog take effect here.
        if (pref.getSlideshowState().getSlideshowState()){
            checkSpeed();
        }else {
            // Saved numbers 1 to 10 map to wall_paper1 to wall_paper10; any other positive value
            // leaves the current image unchanged, and 0 or below shows the default wall_paper11.
            if (pref.getSelectedWallpaper().getSelectedWallpaper() > 0){
                int selectedWallpaper = pref.getSelectedWallpaper().getSelectedWallpaper();
                if (selectedWallpaper == 1){
                    mImageSwitcher.setImageResource(R.drawable.wall_paper1);
                }else if (selectedWallpaper == 2) {
                    mImageSwitcher.setImageResource(R.drawable.wall_paper2);
                }else if (selectedWallpaper == 3) {
                    mImageSwitcher.setImageResource(R.drawable.wall_paper3);
                }else if (selectedWallpaper == 4) {
                    mImageSwitcher.setImageResource(R.drawable.wall_paper4);
                }else if (selectedWallpaper == 5) {
                    mImageSwitcher.setImageResource(R.drawable.wall_paper5);
                }else if (selectedWallpaper == 6) {
                    mImageSwitcher.setImageResource(R.drawable.wall_paper6);
                }else if (selectedWallpaper == 7) {
                    mImageSwitcher.setImageResource(R.drawable.wall_paper7);
                }else if (selectedWallpaper == 8) {
                    mImageSwitcher.setImageResource(R.drawable.wall_paper8);
                }else if (selectedWallpaper == 9) {
                    mImageSwitcher.setImageResource(R.drawable.wall_paper9);
                }else if (selectedWallpaper == 10) {
                    mImageSwitcher.setImageResource(R.drawable.wall_paper10);
                }
            }else {
                mImageSwitcher.setImageResource(R.drawable.wall_paper11);
            }
        }
    }
}
