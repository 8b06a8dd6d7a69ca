package com.prelax.moreapp.utils;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the maker's house-ad SDK, which no registry serves: the real one fills the
 * promoted-app table from the maker's server, which is not here, so the table keeps what it holds.
 */
public class SDKInitForServerData {
    public SDKInitForServerData(Context context, String packageName, String developerId) {
        Log.i("MoreApp", "no promoted-app server here; the local list stays as it is for " + packageName);
    }
}
