package com.Belralix.serdar.HotBikiniGirlsWallpaper;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.os.Looper;
import android.widget.ImageSwitcher;
import android.widget.ImageView;

import com.Belralix.serdar.HotBikiniGirlsWallpaper.utils.SharedPrefManager;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;

/** Runs each test on a fresh app: the host keeps statics, so SharedPrefManager is reset. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestSupport {

    SharedPrefManager pref;

    @Before
    public void resetPreferences() throws Exception {
        Field instance = SharedPrefManager.class.getDeclaredField("Instance");
        instance.setAccessible(true);
        instance.set(null, null);
        pref = SharedPrefManager.getInstance(RuntimeEnvironment.getApplication());
    }

    static <T extends Activity> ActivityController<T> start(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup();
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static ShadowApplication application() {
        return shadowOf(RuntimeEnvironment.getApplication());
    }

    /** Clicks the view that opens a dialog and returns the dialog, which must be showing. */
    static Dialog openDialog(Activity activity, int opener) {
        activity.findViewById(opener).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /** The resource on screen: the host fills only one child of the switcher. */
    static int shownPicture(Activity activity) {
        ImageSwitcher switcher = activity.findViewById(R.id.image_switcher);
        for (int i = 0; i < switcher.getChildCount(); i++) {
            ImageView view = (ImageView) switcher.getChildAt(i);
            if (view.getDrawable() != null) {
                return shadowOf(view.getDrawable()).getCreatedFromResId();
            }
        }
        return 0;
    }

    /** Whether the wallpaper is now this resource: the host keeps only the latest one. */
    static boolean wallpaperSet(int resource) {
        return WallpaperManager.getInstance(RuntimeEnvironment.getApplication()).hasResourceWallpaper(resource);
    }
}
