/*
 * Static wrapper over the "prefs" file for a wallpaper index and a runnable flag; init must run
 * first, or the null field throws.
 */
package com.Belralix.serdar.HotBikiniGirlsWallpaper.utils;

import android.content.Context;
import android.content.SharedPreferences;

import static com.Belralix.serdar.HotBikiniGirlsWallpaper.utils.Constants.CURRENT_WALLPAPER;
import static com.Belralix.serdar.HotBikiniGirlsWallpaper.utils.Constants.IS_RUNNABLE_ENABLED;

public class Prefs {
    private static SharedPreferences preferences;

    public static void init(Context context) {
        preferences = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
    }



    public static void saveCurrentWallpaper(int currentWallpaper) {
        // commit writes to disk before returning, unlike the flag saver below, which uses apply.
        preferences.edit().putInt(CURRENT_WALLPAPER, currentWallpaper).commit();
    }

    public static int getCurrentWallpaper() {
        // -1 stands for no index saved yet.
        return preferences.getInt(CURRENT_WALLPAPER, -1);
    }

    public static void saveRunnableEnabled(boolean enabled) {
        preferences.edit().putBoolean(IS_RUNNABLE_ENABLED, enabled).apply();
    }

    public static boolean getRunnableEnabled() {
        return preferences.getBoolean(IS_RUNNABLE_ENABLED, false);
    }

}
