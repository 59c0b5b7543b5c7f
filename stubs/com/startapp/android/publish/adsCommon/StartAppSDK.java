/*
 * Stand-in for the ad SDK, which no registry serves: it keeps the app's calls working and shows
 * no ads. No network is used.
 */
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppSDK {

    private StartAppSDK() {
    }

    /** Takes the app id and the return-ads flag; the stand-in has nothing to set up. */
    public static void init(Context context, String appId, boolean returnAdsEnabled) {
    }
}
