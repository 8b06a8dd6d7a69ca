package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the StartApp SDK: initialising only logs. noFill makes every load of this SDK fail,
 * so that the app's fallbacks can be tried; it is for tests to set.
 */
public class StartAppSDK {
    public static boolean noFill;

    public static void init(Context context, String appId, boolean returnAds) {
        Log.i("StartApp", "initialized " + appId);
    }
}
