/*
 * Stand-in for the ad SDK's banner view: it takes the banner's place on the screen and stays
 * empty, as no ads are fetched.
 */
package com.startapp.android.publish.ads.banner;

import android.content.Context;
import android.view.View;

public class Banner extends View {

    public Banner(Context context) {
        super(context);
    }
}
