package com.facebook.ads;

import android.util.Log;
import android.view.View;

import java.util.List;

/**
 * Stand-in for Facebook Audience Network: a native ad whose texts are blank placeholders.
 * Registering its view logs it as shown.
 */
public abstract class NativeAdBase extends LoadableAd {

    NativeAdBase(String placementId) {
        super(placementId);
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public String getAdvertiserName() {
        return "Ad";
    }

    public String getAdBodyText() {
        return "";
    }

    public String getAdSocialContext() {
        return "";
    }

    public boolean hasCallToAction() {
        return false;
    }

    public String getAdCallToAction() {
        return "";
    }

    public String getSponsoredTranslation() {
        return "Sponsored";
    }

    /**
     * Only logs here; the real call makes the views clickable and records impressions.
     */
    public void registerViewForInteraction(View view, MediaView mediaView, AdIconView iconView, List<View> clickableViews) {
        Log.i("FacebookAds", "native ad shown " + placementId);
    }

    public void unregisterView() {
    }
}
