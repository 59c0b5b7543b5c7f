/*
 * Wraps one int read from preferences; SharedPrefManager.getCurrentWallpaper builds a new holder
 * on each call, holding -1 when nothing is saved.
 */
package com.Belralix.serdar.HotBikiniGirlsWallpaper.Models;

public class SharedPrefCurrentWallpaper {

    private int currentWallpaper;

    public SharedPrefCurrentWallpaper(int currentWallpaper) {
        this.currentWallpaper = currentWallpaper;
    }

    public int getCurrentWallpaper() {
        return currentWallpaper;
    }

    public void setCurrentWallpaper(int currentWallpaper) {
        this.currentWallpaper = currentWallpaper;
    }
}
