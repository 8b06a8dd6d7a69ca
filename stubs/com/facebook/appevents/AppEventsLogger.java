package com.facebook.appevents;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for Facebook's app events: activating the app only logs.
 */
public class AppEventsLogger {
    public static void activateApp(Context context) {
        Log.i("FacebookSdk", "app activated");
    }
}
