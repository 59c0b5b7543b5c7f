/*
 * Wraps the slideshow on/off flag; SharedPrefManager.getSlideshowState fills it from a primitive
 * getBoolean, so it is false, not null, when unset.
 */
package com.Belralix.serdar.HotBikiniGirlsWallpaper.Models;

public class SharedPrefSlideshowState {

    private Boolean slideshowState;

    public SharedPrefSlideshowState(Boolean slideshowState) {
        this.slideshowState = slideshowState;
    }

    public Boolean getSlideshowState() {
        return slideshowState;
    }

    public void setSlideshowState(Boolean slideshowState) {
        this.slideshowState = slideshowState;
    }
}
