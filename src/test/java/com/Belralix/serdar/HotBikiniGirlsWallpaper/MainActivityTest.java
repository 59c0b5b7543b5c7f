/*
 * Drives MainActivity through Robolectric and checks what the user sees and what it stores. It
 * covers the launch path from the manifest, the full-screen window with its banner, and the
 * preview chosen from the saved number. It also covers the two options of the set-wallpaper dialog
 * and the buttons that lead to the other screens. Each test starts from empty preferences, because
 * AppTestSupport resets SharedPrefManager before it runs. Prefs is read directly where a test
 * needs its stored current wallpaper.
 */
package com.Belralix.serdar.HotBikiniGirlsWallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.Belralix.serdar.HotBikiniGirlsWallpaper.utils.App;
import com.Belralix.serdar.HotBikiniGirlsWallpaper.utils.Prefs;
import com.startapp.android.publish.ads.banner.Banner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class MainActivityTest extends AppTestSupport {

    @Test
    public void startOpensTheLauncherFullScreenWithBannerAndDefaultPreview() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof App);
        // Nothing has run yet, so the stored current wallpaper still holds its default of -1.
        assertEquals(-1, Prefs.getCurrentWallpaper());
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

        // The activity is built from the resolved launch intent rather than from the class alone,
        // so it receives the same intent Android would hand it.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();

        assertNull(activity.getSupportActionBar());
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        RelativeLayout banner = activity.findViewById(R.id.rlBanner);
        assertTrue(banner.getChildAt(0) instanceof Banner);
        // With no saved number (-1), the preview falls back to wall_paper11.
        assertEquals(R.drawable.wall_paper11, shownPicture(activity));
    }

    @Test
    public void previewFollowsTheSavedNumber() {
        pref.saveSelectedWallpaper(3);
        ActivityController<MainActivity> screen = start(MainActivity.class);
        assertEquals(R.drawable.wall_paper3, shownPicture(screen.get()));

        // Above 10 the preview keeps what it showed.
        screen.pause().stop();
        pref.saveSelectedWallpaper(11);
        screen.start().resume();
        assertEquals(R.drawable.wall_paper3, shownPicture(screen.get()));

        // Zero gives the same wall_paper11 that the screen shows when nothing is saved.
        pref.saveSelectedWallpaper(0);
        screen.pause().stop().start().resume();
        assertEquals(R.drawable.wall_paper11, shownPicture(screen.get()));
    }

    @Test
    public void bothDialogOptionsSetTheSavedWallpaper() {
        pref.saveSelectedWallpaper(4);
        MainActivity activity = start(MainActivity.class).get();

        // This is the home-screen option; the next block uses the home-and-lock option, and each
        // must close the dialog after setting the picture.
        Dialog dialog = chooseInDialog(activity, R.id.txtHomeScreen);
        assertTrue(wallpaperSet(R.drawable.wall_paper4));
        assertEquals("HomeScreen Wallpaper set successfully", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());

        // The number changes while the same activity stays alive, so the dialog option must read
        // the saved choice at click time and not a value taken at start.
        pref.saveSelectedWallpaper(5);
        dialog = chooseInDialog(activity, R.id.txtHomeScreenLock);
        assertTrue(wallpaperSet(R.drawable.wall_paper5));
        assertEquals("Home and Lock screen Wallpaper set successfully", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void setWallpaperTakesThePictureOnScreenInSlideshowAndTheDefaultWhenNoneIsSaved() {
        // First pass: no number is saved, so the default wall_paper11 is applied.
        MainActivity activity = start(MainActivity.class).get();
        chooseInDialog(activity, R.id.txtHomeScreen);
        assertTrue(wallpaperSet(R.drawable.wall_paper11));

        pref.saveSlideshowState(true);
        pref.saveObjectSpeed("fast");
        // A new activity with the slideshow on and speed "fast": one second in, the preview has
        // moved from the default to wall_paper2, and setting the wallpaper takes that picture
        // rather than any saved number.
        activity = start(MainActivity.class).get();
        idle(1000);
        chooseInDialog(activity, R.id.txtHomeScreen);
        assertTrue(wallpaperSet(R.drawable.wall_paper2));
    }

    @Test
    public void buttonsNavigateBetweenTheScreens() {
        MainActivity main = start(MainActivity.class).get();
        main.findViewById(R.id.btnSettings).performClick();
        assertEquals(SettingsActivity.class.getName(), nextStarted(main));

        SettingsActivity settings = start(SettingsActivity.class).get();
        settings.findViewById(R.id.btnSetWallpaper).performClick();
        assertEquals(SetWallpaperActivity.class.getName(), nextStarted(settings));
        settings.findViewById(R.id.btnSettings).performClick();
        assertEquals(WallpaperSettingsActivity.class.getName(), nextStarted(settings));

        SetWallpaperActivity setWallpaper = start(SetWallpaperActivity.class).get();
        setWallpaper.findViewById(R.id.btnSettings).performClick();
        assertEquals(WallpaperSettingsActivity.class.getName(), nextStarted(setWallpaper));
        setWallpaper.findViewById(R.id.btnBack).performClick();
        assertTrue(setWallpaper.isFinishing());
    }

    /**
     * getNextStartedActivity removes the intent it returns, so repeated calls check the started
     * screens in the order they were launched; if nothing was started it returns null and this
     * line throws.
     */
    static String nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * Opens the set-wallpaper dialog and clicks one option; the dialog is returned so the caller
     * can check that it closed.
     */
    private static Dialog chooseInDialog(MainActivity activity, int option) {
        Dialog dialog = openDialog(activity, R.id.btnSetWallpaper);
        dialog.findViewById(option).performClick();
        return dialog;
    }
}
