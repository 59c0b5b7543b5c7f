/*
 * Runs the slideshow Service under Robolectric's clock and checks which wallpaper it has set at
 * given times. It also checks that the loop ends on destroy, never starts for an unknown speed,
 * and that removing the task schedules a restart alarm. wallpaperSet sees only the latest
 * wallpaper, so an unchanged result after a long idle proves no later change happened.
 */
package com.Belralix.serdar.HotBikiniGirlsWallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.widget.Switch;

import com.Belralix.serdar.HotBikiniGirlsWallpaper.service.Service;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;

public class ServiceTest extends AppTestSupport {

    @Test
    public void serviceStartedByTheSwitchSetsTheNextWallpaperEveryInterval() {
        pref.saveObjectSpeed("fast");
        pref.saveSlideshowTiming(5);
        Switch slideshow = start(WallpaperSettingsActivity.class).get().findViewById(R.id.switchSlideshowState);
        slideshow.performClick();
        // The start intent sent by the switch is taken from the shadow application and used to
        // build the service, so the service receives what the settings screen sent.
        Intent started = application().getNextStartedService();

        Robolectric.buildService(Service.class, started).create().startCommand(0, 1);
        // The first change comes about one second after the start command.
        idle(1100);
        assertTrue(wallpaperSet(R.drawable.wall_paper2));
        // "fast" with timing 5 gives 8000 ms between changes: at 8900 ms the third picture is not
        // set yet, and at 9100 ms it is.
        idle(7800);
        assertFalse(wallpaperSet(R.drawable.wall_paper3));
        idle(200);
        assertTrue(wallpaperSet(R.drawable.wall_paper3));
    }

    @Test
    public void repeatedStartsRunOneLoopThatEndsInOnDestroyAndNeedsAKnownSpeed() {
        pref.saveSlideshowState(true);
        pref.saveObjectSpeed("fast");
        ServiceController<Service> service = Robolectric.buildService(Service.class).create()
                .startCommand(0, 1).startCommand(0, 2);
        idle(1100);
        service.destroy();
        idle(30000);
        // The wallpaper is still wall_paper2 after 31 s, so neither start left a loop running past
        // destroy.
        assertTrue(wallpaperSet(R.drawable.wall_paper2));

        // With an unknown speed word the new service sets nothing, so the earlier wall_paper2
        // remains.
        pref.saveObjectSpeed("other");
        Robolectric.buildService(Service.class).create().startCommand(0, 1);
        idle(30000);
        assertTrue(wallpaperSet(R.drawable.wall_paper2));
    }

    @Test
    public void removedTaskRestartsTheServiceFiveSecondsLater() {
        Service service = Robolectric.buildService(Service.class).create().get();

        service.onTaskRemoved(new Intent());

        ShadowAlarmManager alarms = shadowOf((AlarmManager) service.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertEquals(AlarmManager.ELAPSED_REALTIME_WAKEUP, alarm.getType());
        // The clock does not move in this test, so the trigger must be exactly five seconds past
        // the current elapsed time.
        assertEquals(SystemClock.elapsedRealtime() + 5000, alarm.getTriggerAtMs());
        Intent restart = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(Service.class.getName(), restart.getComponent().getClassName());
        // The pending intent must start Service as a service, not as an activity or a broadcast.
        assertTrue(shadowOf(alarm.operation).isServiceIntent());
    }
}
