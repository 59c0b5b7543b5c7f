/*
 * Wraps one int read from preferences, holding -1 when the key was never saved.
 */
package com.Belralix.serdar.HotBikiniGirlsWallpaper.Models;

public class SharedPrefSelectedWallpaper {

    private int selectedWallpaper;


    public SharedPrefSelectedWallpaper(int selectedWallpaper) {
        this.selectedWallpaper = selectedWallpaper;
    }

    public int getSelectedWallpaper() {
        return selectedWallpaper;
    }

    /**
     * Changes only this object; the stored preference stays as it was until a saver is called.
     */
    public void setSelectedWallpaper(int selectedWallpaper) {
        this.selectedWallpaper = selectedWallpaper;
    }
}
