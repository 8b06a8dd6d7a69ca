package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

/**
 * Stand-in for the StartApp SDK: an interstitial. A load is answered on the main looper with a
 * blank placeholder ad, or a failure when StartAppSDK.noFill is set; showing it logs it, then
 * reports it displayed and hidden, on the main looper, or reports it not displayed when
 * StartAppSDK.notDisplayed is set. The back-press ad is only logged.
 */
public class StartAppAd extends Ad {
    private boolean ready;

    public StartAppAd(Context context) {
    }

    /**
     * This does nothing here, whereas the StartApp SDK turns off its automatic interstitials with
     * this call.
     */
    public static void disableAutoInterstitial() {
    }

    /**
     * This does nothing here, whereas the StartApp SDK turns off its splash ad with this call.
     */
    public static void disableSplash() {
    }

    public static void onBackPressed(Context context) {
        Log.i("StartApp", "back ad shown");
    }

    public void loadAd(final AdEventListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (StartAppSDK.noFill) {
                listener.onFailedToReceiveAd(this);
            } else {
                ready = true;
                listener.onReceiveAd(this);
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public boolean showAd(AdDisplayListener listener) {
        ready = false;
        if (StartAppSDK.notDisplayed) {
            new Handler(Looper.getMainLooper()).post(() -> listener.adNotDisplayed(this));
            return false;
        }
        Log.i("StartApp", "interstitial shown");
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.adDisplayed(this);
            listener.adHidden(this);
        });
        return true;
    }
}
