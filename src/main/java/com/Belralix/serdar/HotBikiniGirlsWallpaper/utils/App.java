/*
 * Sets up Prefs and the StartApp SDK as the process starts; Prefs methods need this init first.
 */
package com.Belralix.serdar.HotBikiniGirlsWallpaper.utils;

import android.app.Application;

import com.startapp.android.publish.adsCommon.StartAppSDK;

public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Prefs.init(this);
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
    }
}
