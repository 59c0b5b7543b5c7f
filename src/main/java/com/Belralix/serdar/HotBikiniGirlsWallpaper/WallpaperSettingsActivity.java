/*
 * Slideshow settings screen that stores three values through SharedPrefManager: a speed word
 * ("slow", "normal" or "fast"), a timing of 5, 10, 15, 20, 25, 30 or 60, and an on/off flag. Speed
 * and timing are each chosen in a radio-button dialog that is prefilled from the saved value and
 * writes the checked option when its button is pressed. The switch only turns on once both speed
 * and timing are saved, and each toggle saves the flag and starts or stops Service.
 * SettingsActivity reads the same values in onResume to run its own preview slideshow.
 */
package com.Belralix.serdar.HotBikiniGirlsWallpaper;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.button.MaterialButton;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.Toast;

import com.Belralix.serdar.HotBikiniGirlsWallpaper.service.Service;
import com.Belralix.serdar.HotBikiniGirlsWallpaper.utils.SharedPrefManager;
import com.startapp.android.publish.adsCommon.StartAppAd;

public class WallpaperSettingsActivity extends AppCompatActivity implements View.OnClickListener {
    private MaterialButton btnCancel, btnCancelTiming;
    private RadioButton rbSlow, rbNormal, rbFast;
    private RadioButton rb5, rb10, rb15, rb20, rb25, rb30, rb1minute;
    private Context mContext;
    private Switch slideShowState;
    private SharedPrefManager pref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        pref = SharedPrefManager.getInstance(mContext);
        setContentView(R.layout.activity_wallpaper_settings);

        findViewById(R.id.linLayoutObjSpd).setOnClickListener(this);
        findViewById(R.id.txtSlideshowTiming).setOnClickListener(this);

        slideShowState = findViewById(R.id.switchSlideshowState);

        // The switch reflects the saved flag before the listener is attached, so this initial
        // setChecked does not start or stop Service.
        if (pref.getSlideshowState().getSlideshowState()){
            slideShowState.setChecked(true);
        }else {
            slideShowState.setChecked(false);
        }

        slideShowState.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Both settings must be present for either direction of the toggle; when they are,
                // on saves true and starts Service and off saves false and stops it. Otherwise the
                // switch is forced back off and a toast explains why.
                if (pref.getObjectSpeed().getSpeed() != null && pref.getSlideshowTiming().getSlideshowTiming() > 0){
                    if (isChecked){//toggle switch is on
                        SharedPrefManager.getInstance(mContext).saveSlideshowState(true);

                        startService(new Intent(WallpaperSettingsActivity.this, Service.class));
                    }else {//toggle switch is off
                        SharedPrefManager.getInstance(mContext).saveSlideshowState(false);

                        stopService(new Intent(WallpaperSettingsActivity.this, Service.class));
                    }
                }else {
                    // This setChecked re-enters the listener once with isChecked false; the
                    // conditions still fail, so it calls setChecked(false) again, which changes
                    // nothing and fires no further callback.
                    slideShowState.setChecked(false);
                    Toast.makeText(mContext, "Please set object speed and timing first", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.linLayoutObjSpd:
                displayObjectSpeed();
                break;
            case R.id.txtSlideshowTiming:
                displaySlideshowTiming();
                break;
        }
    }

    /**
     * Inflates the speed dialog and checks the radio button that matches the saved word, or none
     * when the word is null or unknown. Pressing btnCancel saves the checked word, so that button
     * commits the choice rather than discarding it.
     */
    private void displayObjectSpeed() {
        ViewGroup viewGroup = findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.custom_object_speed_layout, viewGroup, false);

        rbSlow = dialogView.findViewById(R.id.rbSlow);
        rbNormal = dialogView.findViewById(R.id.rbNormal);
        rbFast = dialogView.findViewById(R.id.rbFast);

        btnCancel = dialogView.findViewById(R.id.btnCancel);

        if (pref.getObjectSpeed().getSpeed() != null){
            String s = pref.getObjectSpeed().getSpeed();
            if (s.equals("slow")){
                rbSlow.setChecked(true);
            }else if(s.equals("normal")){
                rbNormal.setChecked(true);
            }else if (s.equals("fast")){
                rbFast.setChecked(true);
            }
        }

        //Building dialog
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);
        final AlertDialog alertDialog = builder.create();

        alertDialog.show();

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // StartAppAd.onBackPressed runs on every press, before the choice is saved.
                StartAppAd.onBackPressed(WallpaperSettingsActivity.this);
                // If no button is checked, nothing is saved and the earlier value stays.
                if (rbSlow.isChecked()){
                    SharedPrefManager.getInstance(mContext).saveObjectSpeed("slow");
                }else if (rbNormal.isChecked()){
                    SharedPrefManager.getInstance(mContext).saveObjectSpeed("normal");
                }else if (rbFast.isChecked()){
                    SharedPrefManager.getInstance(mContext).saveObjectSpeed("fast");
                }

                alertDialog.dismiss();
            }
        });
    }

    /**
     * Follows the same pattern for timing: the saved value preselects one of seven buttons (for
     * example, 60 checks rb1minute), and any other value, including 0, leaves all of them
     * unchecked.
     */
    private void displaySlideshowTiming() {
        ViewGroup viewGroup = findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.custom_slideshow_timing_layout, viewGroup, false);

        rb5 = dialogView.findViewById(R.id.rb5second);
        rb10 = dialogView.findViewById(R.id.rb10second);
        rb15 = dialogView.findViewById(R.id.rb15second);
        rb20 = dialogView.findViewById(R.id.rb20second);
        rb25 = dialogView.findViewById(R.id.rb25second);
        rb30 = dialogView.findViewById(R.id.rb30second);
        rb1minute = dialogView.findViewById(R.id.rb60second);

        btnCancelTiming = dialogView.findViewById(R.id.btnCancelTiming);

        if (pref.getSlideshowTiming().getSlideshowTiming() > 0){
            int i = pref.getSlideshowTiming().getSlideshowTiming();
            if (i == 5){
                rb5.setChecked(true);
            }else if (i == 10){
                rb10.setChecked(true);
            }else if (i == 15){
                rb15.setChecked(true);
            }else if (i == 20){
                rb20.setChecked(true);
            }else if (i == 25){
                rb25.setChecked(true);
            }else if (i == 30){
                rb30.setChecked(true);
            }else if (i == 60){
                rb1minute.setChecked(true);
            }
        }

        //Building dialog
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);
        final AlertDialog alertDialog = builder.create();

        alertDialog.show();

        btnCancelTiming.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A static ad call runs on every press, before the timing is saved.
                StartAppAd.showAd(WallpaperSettingsActivity.this);

                // Saved values are the seconds 5 to 60; the slideshows add them to their interval,
                // so 60 on "fast" gives 3000 + 60000 = 63000 ms.
                if (rb5.isChecked()){
                    SharedPrefManager.getInstance(mContext).saveSlideshowTiming(5);
                }else if (rb10.isChecked()){
                    SharedPrefManager.getInstance(mContext).saveSlideshowTiming(10);
                }else if (rb15.isChecked()){
                    SharedPrefManager.getInstance(mContext).saveSlideshowTiming(15);
                }else if (rb20.isChecked()){
                    SharedPrefManager.getInstance(mContext).saveSlideshowTiming(20);
                }else if (rb25.isChecked()){
                    SharedPrefManager.getInstance(mContext).saveSlideshowTiming(25);
                }else if (rb30.isChecked()){
                    SharedPrefManager.getInstance(mContext).saveSlideshowTiming(30);
                }else if (rb1minute.isChecked()){
                    SharedPrefManager.getInstance(mContext).saveSlideshowTiming(60);
                }

                // Dismissed whether or not a value was chosen.
                alertDialog.dismiss();
            }
        });
    }

    private void checkSpeedAndTiming(){
        if (pref.getObjectSpeed().getSpeed() != null){
            if (pref.getSlideshowTiming().getSlideshowTiming() > 0){

            }
        }
    }
}
