/*
 * Loads a Facebook native banner ad for one container as soon as the object is built, and on
 * success renders it with the HEIGHT_50 template and appends it to adViewContainer. Load errors
 * are ignored, so the container keeps its earlier content.
 */
package com.zallario.mensalwarphotosuit.ad;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;
import com.google.android.gms.ads.AdView;

public class BannerAdCodeLocker {


    AdView AdmobBanner;
    private com.facebook.ads.AdView FacebooBanner;
    private NativeBannerAd nativeBannerAd;

    /**
     * The listener keeps the context and container, which must stay usable until the load ends;
     * each new object starts its own load and may add one more view.
     */
    public BannerAdCodeLocker(final Context context, RelativeLayout adViewContainer) {
        nativeBannerAd = new NativeBannerAd(context, AdCodeKeyLocker.FbNativeBanner);
        nativeBannerAd.setAdListener(new NativeAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
                View adView = NativeBannerAdView.render(context, nativeBannerAd, NativeBannerAdView.Type.HEIGHT_50);
                Log.e("Native Ad","Loaded");
                adViewContainer.addView(adView);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void onMediaDownloaded(Ad ad) {

            }
        });
        nativeBannerAd.loadAd();
    }


}
