/*
 * Only logs here; the real call initialises the SDK.
 */
package com.facebook;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for Facebook's core SDK: initialising it only logs.
 */
public class FacebookSdk {
    public static void sdkInitialize(Context context) {
        Log.i("FacebookSdk", "initialized");
    }
}
