package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for Facebook Audience Network: the loading shared by its ads. A load is answered on the
 * main looper, to the listener set by then, with a blank placeholder ad, or with "no fill" when
 * AdSettings.noFill is set.
 */
abstract class LoadableAd implements Ad {
    String placementId;
    AdListener listener;
    boolean loaded;

    LoadableAd(String placementId) {
        this.placementId = placementId;
    }

    /**
     * No network request is made here, unlike the real SDK.
     */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return;
            }
            if (AdSettings.noFill) {
                listener.onError(this, AdError.NO_FILL);
            } else {
                loaded = true;
                listener.onAdLoaded(this);
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /** Drops the ad and its listener, so a pending load no longer answers. */
    public void destroy() {
        listener = null;
        loaded = false;
    }
}
