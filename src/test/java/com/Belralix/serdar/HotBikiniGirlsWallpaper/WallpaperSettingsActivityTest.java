/*
 * Checks WallpaperSettingsActivity's speed and timing dialogs and its slideshow switch. Each
 * dialog saves the checked choice when its close button is clicked and opens with the saved choice
 * already checked. The switch mirrors the saved flag. It starts or stops Service only when both a
 * speed and a usable timing are saved.
 */
package com.Belralix.serdar.HotBikiniGirlsWallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.RadioButton;
import android.widget.Switch;

import com.Belralix.serdar.HotBikiniGirlsWallpaper.service.Service;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class WallpaperSettingsActivityTest extends AppTestSupport {

    @Test
    public void speedDialogSavesTheCheckedWord() {
        WallpaperSettingsActivity activity = start(WallpaperSettingsActivity.class).get();

        Dialog dialog = openDialog(activity, R.id.linLayoutObjSpd);
        ((RadioButton) dialog.findViewById(R.id.rbNormal)).setChecked(true);
        // Clicking btnCancel saves the checked word and closes the dialog.
        dialog.findViewById(R.id.btnCancel).performClick();

        assertEquals("normal", pref.getObjectSpeed().getSpeed());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void timingDialogSavesTheCheckedSeconds() {
        WallpaperSettingsActivity activity = start(WallpaperSettingsActivity.class).get();

        Dialog dialog = openDialog(activity, R.id.txtSlideshowTiming);
        ((RadioButton) dialog.findViewById(R.id.rb60second)).setChecked(true);
        // btnCancelTiming likewise saves the checked seconds, 60 here, and closes the dialog.
        dialog.findViewById(R.id.btnCancelTiming).performClick();

        assertEquals(60, pref.getSlideshowTiming().getSlideshowTiming());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void dialogsArePrefilledFromTheSavedValues() {
        pref.saveObjectSpeed("fast");
        pref.saveSlideshowTiming(15);
        WallpaperSettingsActivity activity = start(WallpaperSettingsActivity.class).get();

        assertTrue(((RadioButton) openDialog(activity, R.id.linLayoutObjSpd).findViewById(R.id.rbFast)).isChecked());
        // Both dialogs open on the same activity, and each must show the saved value, here "fast"
        // and 15 seconds.
        assertTrue(((RadioButton) openDialog(activity, R.id.txtSlideshowTiming).findViewById(R.id.rb15second)).isChecked());
    }

    @Test
    public void switchShowsTheFlagAndStartsAndStopsTheService() {
        pref.saveObjectSpeed("slow");
        pref.saveSlideshowTiming(5);
        pref.saveSlideshowState(true);
        Switch slideshow = start(WallpaperSettingsActivity.class).get().findViewById(R.id.switchSlideshowState);
        // The switch shows the saved flag as soon as the screen starts.
        assertTrue(slideshow.isChecked());

        // The first click turns the slideshow off, saving false and stopping Service.
        slideshow.performClick();
        assertFalse(pref.getSlideshowState().getSlideshowState());
        assertEquals(Service.class.getName(), application().getNextStoppedService().getComponent().getClassName());

        // The second click turns it back on and starts Service, since speed and timing are still
        // saved.
        slideshow.performClick();
        assertTrue(pref.getSlideshowState().getSlideshowState());
        assertEquals(Service.class.getName(), application().getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void switchStaysOffUntilSpeedAndTimingAreSaved() {
        pref.saveSlideshowTiming(5);
        Switch slideshow = start(WallpaperSettingsActivity.class).get().findViewById(R.id.switchSlideshowState);

        // With a timing saved but no speed, the click is undone: the switch stays off, nothing is
        // saved or started, and a toast asks for both settings.
        slideshow.performClick();
        assertFalse(slideshow.isChecked());
        assertFalse(pref.getSlideshowState().getSlideshowState());
        assertNull(application().getNextStartedService());
        assertEquals("Please set object speed and timing first", ShadowToast.getTextOfLatestToast());

        pref.saveObjectSpeed("fast");
        // Timing -1 counts as unset even when a speed is saved, so the switch still stays off.
        pref.saveSlideshowTiming(-1);
        slideshow.performClick();
        assertFalse(slideshow.isChecked());
        assertNull(application().getNextStartedService());
    }
}
