package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the StartApp SDK: initialising only logs. noFill makes every load of this SDK fail,
 * and notDisplayed makes every loaded ad fail to show, so that the app's fallbacks can be tried;
 * they are for tests to set.
 */
public class StartAppSDK {
    public static boolean noFill, notDisplayed;

    /**
     * Ignores returnAds, which in StartApp toggles return ads.
     */
    public static void init(Context context, String appId, boolean returnAds) {
        Log.i("StartApp", "initialized " + appId);
    }
}
