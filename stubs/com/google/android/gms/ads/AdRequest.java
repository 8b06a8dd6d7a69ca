package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for Google Mobile Ads: an ad request. noFill makes every load of this SDK answer "no
 * fill", so that the app's fallbacks can be tried; it is for tests to set.
 */
public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;
    public static boolean noFill;

    /**
     * Answers a load on the main looper, to the listener the ad has by then: filled runs first
     * when the ad fills.
     */
    static void answer(final AdSource ad, final Runnable filled) {
        new Handler(Looper.getMainLooper()).post(() -> {
            AdListener listener = ad.listener();
            if (listener == null) {
                return;
            }
            if (noFill) {
                listener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
            } else {
                filled.run();
                listener.onAdLoaded();
            }
        });
    }

    interface AdSource {
        AdListener listener();
    }

    public static class Builder {
        /**
         * The device id is ignored in this stub, whereas Google's builder adds it to the request's
         * test devices.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
