package com.facebook.ads;

/**
 * Stand-in for Facebook Audience Network: listener of an interstitial.
 */
public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
