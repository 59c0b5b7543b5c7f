package com.Belralix.serdar.HotBikiniGirlsWallpaper.utils;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.startapp.android.publish.ads.banner.Banner;

/**
 * Helpers shared by the screens.
 */
public class Utility {

    /**
     * Creates the ad SDK's banner for the activity and adds it to the screen's banner layout.
     */
    public static void loadStartAppBanner(Activity activity, RelativeLayout rlBanner) {
        Banner banner = new Banner(activity);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rlBanner.addView(banner, params);
    }
}
