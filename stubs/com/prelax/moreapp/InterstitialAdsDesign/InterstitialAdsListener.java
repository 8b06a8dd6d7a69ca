package com.prelax.moreapp.InterstitialAdsDesign;

/**
 * Stand-in for the maker's house-ad SDK, which no registry serves: the house interstitial's
 * listener.
 */
public class InterstitialAdsListener {
    public interface OnCloseListener {
        void onClick();
    }
}
