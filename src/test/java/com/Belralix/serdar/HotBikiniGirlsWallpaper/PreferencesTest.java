/*
 * Checks that each stored setting reads its default from an empty store and then reads back
 * exactly what was saved, for both SharedPrefManager and the static Prefs helper.
 */
package com.Belralix.serdar.HotBikiniGirlsWallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.Belralix.serdar.HotBikiniGirlsWallpaper.utils.Prefs;

import org.junit.Test;

public class PreferencesTest extends AppTestSupport {

    @Test
    public void settingsReadTheirDefaultsThenWhatWasSaved() {
        // The defaults are a null speed word, false for the flags and -1 for the numbers.
        assertNull(pref.getObjectSpeed().getSpeed());
        assertFalse(pref.getSlideshowState().getSlideshowState());
        assertEquals(-1, pref.getSlideshowTiming().getSlideshowTiming());
        assertEquals(-1, pref.getSelectedWallpaper().getSelectedWallpaper());
        assertEquals(-1, pref.getCurrentWallpaper().getCurrentWallpaper());
        assertFalse(Prefs.getRunnableEnabled());

        pref.saveObjectSpeed("slow");
        pref.saveSlideshowState(true);
        pref.saveSlideshowTiming(20);
        pref.saveSelectedWallpaper(7);
        pref.saveCurrentWallpaper(8);
        // The current wallpaper is saved as 8 through SharedPrefManager and as 9 through Prefs,
        // and both read back unchanged, so the two are stored apart and one does not overwrite the
        // other.
        Prefs.saveCurrentWallpaper(9);
        Prefs.saveRunnableEnabled(true);

        assertEquals("slow", pref.getObjectSpeed().getSpeed());
        assertTrue(pref.getSlideshowState().getSlideshowState());
        assertEquals(20, pref.getSlideshowTiming().getSlideshowTiming());
        assertEquals(7, pref.getSelectedWallpaper().getSelectedWallpaper());
        assertEquals(8, pref.getCurrentWallpaper().getCurrentWallpaper());
        assertEquals(9, Prefs.getCurrentWallpaper());
        assertTrue(Prefs.getRunnableEnabled());
    }
}
