package com.facebook.ads;

import android.util.Log;

/**
 * Stand-in for Facebook Audience Network: settings. noFill makes every load of this SDK answer "no
 * fill", so that the app's fallbacks can be tried; it is for tests to set.
 */
public class AdSettings {
    public static boolean noFill;

    /**
     * Only logs here; the real call registers a test device.
     */
    public static void addTestDevice(String deviceHash) {
        Log.i("FacebookAds", "test device " + deviceHash);
    }
}
