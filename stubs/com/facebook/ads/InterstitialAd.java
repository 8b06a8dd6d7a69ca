package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Stand-in for Facebook Audience Network: an interstitial. Showing it logs it, then reports it
 * displayed and closed, on the main looper.
 */
public class InterstitialAd extends LoadableAd {

    public InterstitialAd(Context context, String placementId) {
        super(placementId);
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    /**
     * Displays nothing and returns true even when nothing is loaded; the real call shows a
     * full-screen ad.
     */
    public boolean show() {
        Log.i("FacebookAds", "interstitial shown " + placementId);
        loaded = false;
        InterstitialAdListener l = (InterstitialAdListener) listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            l.onInterstitialDisplayed(this);
            l.onInterstitialDismissed(this);
        });
        return true;
    }
}
