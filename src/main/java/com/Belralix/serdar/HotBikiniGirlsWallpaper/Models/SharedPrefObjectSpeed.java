package com.Belralix.serdar.HotBikiniGirlsWallpaper.Models;

/**
 * Holds the stored object speed word ("slow", "normal" or "fast"); null comes back from the
 * manager when nothing was saved.
 */
public class SharedPrefObjectSpeed {

    private String speed;

    public SharedPrefObjectSpeed(String speed) {
        this.speed = speed;
    }

    public String getSpeed() {
        return speed;
    }
}
