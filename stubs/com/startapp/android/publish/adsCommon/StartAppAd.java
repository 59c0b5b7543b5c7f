/*
 * Stand-in for the ad SDK, which no registry serves: it keeps the app's calls working and shows
 * no ads. No network is used.
 */
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppAd {

    public enum AdMode {
        REWARDED_VIDEO
    }

    public StartAppAd(Context context) {
    }

    /** Fetches no ad. */
    public void loadAd(AdMode adMode) {
    }

    /** Shows no ad. */
    public void showAd() {
    }

    /** Shows no ad. */
    public static void showAd(Context context) {
    }

    /** Shows no ad on leaving a screen. */
    public static void onBackPressed(Context context) {
    }
}
