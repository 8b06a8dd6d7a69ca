/*
 * Fills a container with a banner-sized ad in a fixed cascade: a Facebook native banner first,
 * then on its error an AdMob large banner, then on that failure an in-house native banner design
 * when the adapter reports records, else the placeholder image. The constructor starts the chain,
 * and the same container and placeholder are passed down to every fallback.
 */
package com.zallario.mensalwarphotosuit.ad;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.prelax.moreapp.NativeAdsDesigns.NativeAdsDesign;
import com.prelax.moreapp.adapter.OurAppDatabaseAdapter;

public class SmallBannerAdLocker {
    private NativeBannerAd nativeBannerAd;
    AdView AdmobBanner;
    LinearLayout.LayoutParams ll;



    public SmallBannerAdLocker(Activity context, final FrameLayout MainContainer, final ImageView imgSquare){


        nativeBannerAd = new NativeBannerAd(context, AdCodeKeyLocker.FbNativeBanner);
        nativeBannerAd.setAdListener(new NativeAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // Unlike the larger locker, this path does not make the placeholder visible; it
                // keeps whatever state it had while the AdMob banner loads.
                displayAdmobBanner(context, MainContainer,imgSquare);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // HEIGHT_120 renders the compact template, and the view is added without clearing
                // the container first.
                View adView = NativeBannerAdView.render(context, nativeBannerAd, NativeBannerAdView.Type.HEIGHT_120);
                Log.e("Native Ad","Loaded");
                MainContainer.addView(adView);

                imgSquare.setVisibility(View.GONE);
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

// Request an ad
        nativeBannerAd.loadAd();
    }

    private void displayAdmobBanner(final Context context, final FrameLayout MainContainer, final ImageView imgSquare) {

        AdmobBanner = new AdView(context);
        // The request registers AdCodeKeyLocker.AdmobTestKey as a test device.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdCodeKeyLocker.AdmobTestKey)
                .build();

        // The LARGE_BANNER size is requested under the same AM_Rect unit ID that the larger locker
        // uses for its medium rectangle.
        AdmobBanner.setAdSize(AdSize.LARGE_BANNER);
        AdmobBanner.setAdUnitId(AdCodeKeyLocker.AM_Rect);
        AdmobBanner.loadAd(adRequest);

        AdmobBanner.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {

                MainContainer.removeAllViews();
                MainContainer.addView(AdmobBanner);
                imgSquare.setVisibility(View.GONE);

            }

            @Override
            public void onAdFailedToLoad(int i) {
                // Both views are reset before a fallback is chosen, so the in-house design or the
                // image ends up alone in the slot.
                MainContainer.removeAllViews();
                imgSquare.setVisibility(View.GONE);
                OurAppDatabaseAdapter adptr = new OurAppDatabaseAdapter(context);
                // A nonzero result selects the banner-sized in-house design rather than the full
                // native one used by the larger locker.
                if (adptr.getRecordFoundOrNot() != 0) {

                    NativeAdsDesign adDesign = new NativeAdsDesign();
                    MainContainer.addView(adDesign.NativeBannerAdsDesign(context));

                } else {
                    // load our image because our ad is not found
                    imgSquare.setVisibility(View.VISIBLE);

                }
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdClosed() {
            }
        });

    }
}
