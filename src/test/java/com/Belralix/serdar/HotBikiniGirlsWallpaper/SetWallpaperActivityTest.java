/*
 * Checks that SetWallpaperActivity's set button applies the saved choice, or the picture the
 * preview is showing when the slideshow is on.
 */
package com.Belralix.serdar.HotBikiniGirlsWallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class SetWallpaperActivityTest extends AppTestSupport {

    @Test
    public void setWallpaperAppliesTheSavedChoice() {
        pref.saveSelectedWallpaper(6);
        SetWallpaperActivity activity = start(SetWallpaperActivity.class).get();

        activity.findViewById(R.id.btnSetWallpaper).performClick();

        assertTrue(wallpaperSet(R.drawable.wall_paper6));
        assertEquals("current HotBikiniGirlsWallpaper set successfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void setWallpaperInSlideshowAppliesThePictureOnScreen() {
        pref.saveSlideshowState(true);
        pref.saveObjectSpeed("fast");
        SetWallpaperActivity activity = start(SetWallpaperActivity.class).get();
        // With "fast", the first step lands at 1000 ms and the next one 3000 ms later, so the
        // preview now shows wall_paper3, and that is the picture that gets set.
        idle(1100 + 3000);

        activity.findViewById(R.id.btnSetWallpaper).performClick();

        assertTrue(wallpaperSet(R.drawable.wall_paper3));
    }
}
