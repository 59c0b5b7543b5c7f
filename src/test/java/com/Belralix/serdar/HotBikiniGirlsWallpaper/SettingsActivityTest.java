/*
 * Checks SettingsActivity's picture dialog and its rate and share buttons. Pressing Select in the
 * dialog ends a running slideshow and stops Service; when a picture is checked, it also saves,
 * shows and sets that picture. The rate tests read the started intents. A second rate test
 * registers only a browser, so the store link fails and the web link is used instead.
 */
package com.Belralix.serdar.HotBikiniGirlsWallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.RadioButton;

import com.Belralix.serdar.HotBikiniGirlsWallpaper.service.Service;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class SettingsActivityTest extends AppTestSupport {

    @Test
    public void selectingAWallpaperEndsTheSlideshowSavesShowsAndSetsIt() {
        pref.saveSlideshowState(true);
        SettingsActivity activity = start(SettingsActivity.class).get();

        Dialog dialog = openDialog(activity, R.id.linLayoutWallpaper);
        ((RadioButton) dialog.findViewById(R.id.rbBackground3)).setChecked(true);
        dialog.findViewById(R.id.btnSelect).performClick();

        assertFalse(pref.getSlideshowState().getSlideshowState());
        // getNextStoppedService removes the intent it returns, in the same way the
        // started-activity queue does.
        assertEquals(Service.class.getName(), application().getNextStoppedService().getComponent().getClassName());
        assertEquals(3, pref.getSelectedWallpaper().getSelectedWallpaper());
        assertEquals(R.drawable.wall_paper3, shownPicture(activity));
        assertTrue(wallpaperSet(R.drawable.wall_paper3));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void selectWithNothingCheckedStillEndsTheSlideshow() {
        pref.saveSlideshowState(true);
        pref.saveObjectSpeed("fast");
        SettingsActivity activity = start(SettingsActivity.class).get();
        // One second in, the preview has stepped to wall_paper2.
        idle(1100);

        openDialog(activity, R.id.linLayoutWallpaper).findViewById(R.id.btnSelect).performClick();
        // After Select with nothing checked, the preview must stay on wall_paper2 through a long
        // idle, which shows the loop has ended, while the saved number keeps its default of -1.
        idle(30000);

        assertEquals(R.drawable.wall_paper2, shownPicture(activity));
        assertFalse(pref.getSlideshowState().getSlideshowState());
        assertEquals(Service.class.getName(), application().getNextStoppedService().getComponent().getClassName());
        assertEquals(-1, pref.getSelectedWallpaper().getSelectedWallpaper());
    }

    @Test
    public void rateOpensTheStoreAndShareSendsTheLink() {
        SettingsActivity activity = start(SettingsActivity.class).get();

        activity.findViewById(R.id.btnRate).performClick();
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // With no activity check switched on, the store intent is started as it is.
        assertEquals("market://details?id=" + activity.getPackageName(), rate.getDataString());

        activity.findViewById(R.id.btnShare).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared text only has to contain the store path with the package name.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=" + activity.getPackageName()));
    }

    @Test
    public void rateFallsBackToTheWebPageWhenNoStoreAnswers() {
        ComponentName browser = new ComponentName("browser", "browser.Main");
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(browser, web);
        // With activity checks on, starting an intent that no activity resolves throws
        // ActivityNotFoundException, so the market link fails and only the registered browser
        // answers the http link.
        application().checkActivities(true);
        SettingsActivity activity = start(SettingsActivity.class).get();

        activity.findViewById(R.id.btnRate).performClick();

        assertEquals("http://play.google.com/store/apps/details?id=" + activity.getPackageName(),
                shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
