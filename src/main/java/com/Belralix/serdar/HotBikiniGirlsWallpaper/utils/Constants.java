/*
 * Key names shared by SharedPrefManager and Prefs; both use CURRENT_WALLPAPER, but in different
 * preference files, so their values never mix.
 */
package com.Belralix.serdar.HotBikiniGirlsWallpaper.utils;

public class Constants {
    public static final String SELECTED_WALLPAPER = "selected_wallpaper";
    public static final String CURRENT_WALLPAPER = "current_wallpaper";
    public static final String SLIDESHOW_STATE = "slideshow_state";
    public static final String SLIDESHOW_TIMING = "slideshow_timing";
    public static final String OBJECT_SPEED = "object_speed";

    public static final String IS_RUNNABLE_ENABLED = "is_runnable_enabled";
}
