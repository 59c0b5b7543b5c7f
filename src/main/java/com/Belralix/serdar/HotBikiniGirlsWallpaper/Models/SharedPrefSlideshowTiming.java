/*
 * Wraps the saved slideshow timing in seconds; at zero or less, including the -1 default, the
 * Service uses only its base delay.
 */
package com.Belralix.serdar.HotBikiniGirlsWallpaper.Models;

public class SharedPrefSlideshowTiming {

    private int slideshowTiming;

    public SharedPrefSlideshowTiming(int slideshowTiming) {
        this.slideshowTiming = slideshowTiming;
    }

    public int getSlideshowTiming() {
        return slideshowTiming;
    }

    public void setSlideshowTiming(int slideshowTiming) {
        this.slideshowTiming = slideshowTiming;
    }
}
