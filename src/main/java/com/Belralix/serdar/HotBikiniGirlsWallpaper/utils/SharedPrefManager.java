/*
 * Lazily created singleton over the "my_shared_pref" file that stores slideshow settings and
 * wallpaper indexes. getInstance opens the file on the first call and keeps it in a static field.
 * Each saver writes one key, and each getter reads one key and wraps it in a new model object. The
 * Service reads the state, speed and timing from here on every start command.
 */
package com.Belralix.serdar.HotBikiniGirlsWallpaper.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.Belralix.serdar.HotBikiniGirlsWallpaper.Models.SharedPrefCurrentWallpaper;
import com.Belralix.serdar.HotBikiniGirlsWallpaper.Models.SharedPrefObjectSpeed;
import com.Belralix.serdar.HotBikiniGirlsWallpaper.Models.SharedPrefSelectedWallpaper;
import com.Belralix.serdar.HotBikiniGirlsWallpaper.Models.SharedPrefSlideshowState;
import com.Belralix.serdar.HotBikiniGirlsWallpaper.Models.SharedPrefSlideshowTiming;

import static com.Belralix.serdar.HotBikiniGirlsWallpaper.utils.Constants.CURRENT_WALLPAPER;
import static com.Belralix.serdar.HotBikiniGirlsWallpaper.utils.Constants.OBJECT_SPEED;
import static com.Belralix.serdar.HotBikiniGirlsWallpaper.utils.Constants.SELECTED_WALLPAPER;
import static com.Belralix.serdar.HotBikiniGirlsWallpaper.utils.Constants.SLIDESHOW_STATE;
import static com.Belralix.serdar.HotBikiniGirlsWallpaper.utils.Constants.SLIDESHOW_TIMING;

public class SharedPrefManager {
    private static final String SHARED_PREF_NAME = "my_shared_pref";
    private Context mContext;
    private static SharedPrefManager Instance;
    /**
     * Static, so it is opened once; instance methods rely on getInstance having set it.
     */
    private static SharedPreferences sharedPreferences;

    private SharedPrefManager(Context context) {
        mContext = context;
    }

    /**
     * synchronized keeps two first callers from building two instances or opening the file twice.
     */
    public static synchronized SharedPrefManager getInstance(Context context) {
        if (Instance == null) {
            sharedPreferences = context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
            // Later calls ignore their context; the file and instance come from whichever context
            // arrived first.
            Instance = new SharedPrefManager(context);
        }
        return Instance;
    }

    public void saveObjectSpeed(String speed) {

        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(OBJECT_SPEED, speed);
        // apply returns at once and writes to disk later, but a read right after already sees the
        // new value.
        editor.apply();
    }

    public void saveSlideshowState(Boolean slideShowState) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(SLIDESHOW_STATE, slideShowState);
        editor.apply();
    }

    public void saveSlideshowTiming(int timing) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(SLIDESHOW_TIMING, timing);
        editor.apply();
    }

    public void saveSelectedWallpaper(int selectedWallpaper) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(SELECTED_WALLPAPER, selectedWallpaper);
        editor.apply();
    }

    public void saveCurrentWallpaper(int currentWallpaper) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(CURRENT_WALLPAPER, currentWallpaper);
        // Uses commit, so the write is finished when this returns, unlike the apply-based savers.
        editor.commit();
    }


    public SharedPrefCurrentWallpaper getCurrentWallpaper() {
        // -1 stands for no saved index.
        return new SharedPrefCurrentWallpaper(sharedPreferences.getInt(CURRENT_WALLPAPER, -1));
    }

    /**
     * A missing key yields null, which every reader takes as no speed saved.
     */
    public SharedPrefObjectSpeed getObjectSpeed() {
        return new SharedPrefObjectSpeed(sharedPreferences.getString(OBJECT_SPEED, null));
    }

    public SharedPrefSlideshowState getSlideshowState() {
        // Defaults to false, so before any save the Service's slideshow check fails and no loop
        // starts.
        return new SharedPrefSlideshowState(sharedPreferences.getBoolean(SLIDESHOW_STATE, false));
    }

    public SharedPrefSlideshowTiming getSlideshowTiming() {
        // -1 when unset; the Service then skips the added seconds, e.g. "normal" gives 6000 ms.
        return new SharedPrefSlideshowTiming(sharedPreferences.getInt(SLIDESHOW_TIMING, -1));
    }

    public SharedPrefSelectedWallpaper getSelectedWallpaper() {
        // -1 stands for no selected wallpaper saved.
        return new SharedPrefSelectedWallpaper(sharedPreferences.getInt(SELECTED_WALLPAPER, -1));
    }
}
