/*
 * Runs the same slideshow checks on all three preview screens after turning the slideshow on
 * through the slideshow helper. Every time is counted from the screen's start. The first change
 * comes at 1000 ms, then one change follows every speed interval plus timing seconds. Each step is
 * checked SLACK before and after its time.
 */
package com.Belralix.serdar.HotBikiniGirlsWallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Activity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The preview slideshow, which MainActivity, SettingsActivity and SetWallpaperActivity each run. */
public class SlideshowTest extends AppTestSupport {

    /** The host's clock lands each step a frame late, so a step is checked this far from its time. */
    private static final long SLACK = 100;
    /**
     * Each test loops over all three screens within one test, so they share one preferences store.
     */
    private static final Class<?>[] SCREENS = {MainActivity.class, SettingsActivity.class, SetWallpaperActivity.class};

    @Test
    public void previewStepsEverySpeedPlusTimingInSeconds() {
        // "fast" is 3000 ms and timing 5 adds 5000 ms, so the steps fall at 1000 ms and 9000 ms.
        slideshow("fast", 5);
        for (Class<?> screen : SCREENS) {
            Activity activity = start(screen.asSubclass(Activity.class)).get();
            idle(1000 - SLACK);
            assertNotEquals(screen.getSimpleName(), R.drawable.wall_paper2, shownPicture(activity));
            idle(2 * SLACK);
            assertEquals(screen.getSimpleName(), R.drawable.wall_paper2, shownPicture(activity));
            // Just before 9000 ms from the start, the picture has not moved on yet.
            idle(8000 - 2 * SLACK);
            assertEquals(screen.getSimpleName(), R.drawable.wall_paper2, shownPicture(activity));
            idle(2 * SLACK);
            assertEquals(screen.getSimpleName(), R.drawable.wall_paper3, shownPicture(activity));
        }
    }

    @Test
    public void intervalFollowsTheSpeedWordAndUnknownWordsStartNoLoop() {
        String[] speeds = {"slow", "normal", "other"};
        int[] timings = {10, -1, 5};
        // Worked intervals: "slow" with timing 10 gives 9000 + 10000 = 19000, "normal" gives 6000
        // because timing -1 adds nothing, and 0 marks "other", which must start no loop.
        long[] intervals = {19000, 6000, 0};
        for (int i = 0; i < speeds.length; i++) {
            slideshow(speeds[i], timings[i]);
            for (Class<?> screen : SCREENS) {
                Activity activity = start(screen.asSubclass(Activity.class)).get();
                int before = shownPicture(activity);
                // This idle passes the first step at 1000 ms; the next check sits just before the
                // second step.
                idle(1000 + SLACK);
                if (intervals[i] == 0) {
                    // With an unknown speed, the picture must stay as it was at start for a whole
                    // minute.
                    idle(60000);
                    assertEquals(screen.getSimpleName(), before, shownPicture(activity));
                    continue;
                }
                idle(intervals[i] - 2 * SLACK);
                assertEquals(screen.getSimpleName() + speeds[i], R.drawable.wall_paper2, shownPicture(activity));
                idle(2 * SLACK);
                assertEquals(screen.getSimpleName() + speeds[i], R.drawable.wall_paper3, shownPicture(activity));
            }
        }
    }

    @Test
    public void slideshowWrapsAfterTheLastPictureAndStopsInOnPause() {
        // Timing -1 leaves the bare "fast" interval of 3000 ms between steps.
        slideshow("fast", -1);
        for (Class<?> screen : SCREENS) {
            ActivityController<? extends Activity> controller = start(screen.asSubclass(Activity.class));
            // Halfway between steps, as each step of the host's clock lands a frame late.
            idle(1000 + 9 * 3000 + 1500);
            // After ten steps (1000 ms plus nine 3000 ms intervals), the preview is on
            // wall_paper11, the last picture.
            assertEquals(screen.getSimpleName(), R.drawable.wall_paper11, shownPicture(controller.get()));
            idle(3000);
            // One more step wraps the preview back to wall_paper1.
            assertEquals(screen.getSimpleName(), R.drawable.wall_paper1, shownPicture(controller.get()));
            controller.pause();
            // After onPause, no further step follows.
            idle(30000);
            assertEquals(screen.getSimpleName(), R.drawable.wall_paper1, shownPicture(controller.get()));
        }
    }

    @Test
    public void slideshowWithoutSpeedAsksForOne() {
        pref.saveSlideshowState(true);
        for (Class<?> screen : SCREENS) {
            ShadowToast.reset();
            Activity activity = start(screen.asSubclass(Activity.class)).get();
            // Each screen must show this toast at start when the slideshow is on but no speed is
            // saved.
            assertEquals(screen.getSimpleName(), "Please select Object Speed in the settings",
                    ShadowToast.getTextOfLatestToast());
            idle(30000);
            // With no loop running, SettingsActivity keeps its default wall_paper11, while the
            // other two screens show no picture at all.
            assertEquals(screen.getSimpleName(), screen == SettingsActivity.class ? R.drawable.wall_paper11 : 0,
                    shownPicture(activity));
        }
    }

    /**
     * Turns the slideshow on with the given speed word and timing, which the three preview screens
     * read when they start.
     */
    private void slideshow(String speed, int timing) {
        pref.saveSlideshowState(true);
        pref.saveObjectSpeed(speed);
        pref.saveSlideshowTiming(timing);
    }
}
