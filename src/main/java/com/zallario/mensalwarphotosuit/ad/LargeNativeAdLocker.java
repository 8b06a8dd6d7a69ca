/*
 * Fills a container with an ad in a fixed cascade: a Facebook native ad first, then on its error
 * an AdMob medium rectangle, then on that failure a locally designed ad when the adapter reports
 * records, else the placeholder image. Construction starts the whole chain, and no method needs to
 * be called afterwards. The container and placeholder passed to the constructor are handed down to
 * each fallback step, so every stage writes to the same views.
 */
package com.zallario.mensalwarphotosuit.ad;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.prelax.moreapp.NativeAdsDesigns.NativeAdsDesign;
import com.prelax.moreapp.adapter.OurAppDatabaseAdapter;

public class LargeNativeAdLocker {
   private NativeAd FbnativeAd;
    AdView AdmobBanner;
    private UnifiedNativeAd nativeAd;

    public LargeNativeAdLocker(Activity context, FrameLayout MainContainer, ImageView imgSquare) {
        FbnativeAd = new NativeAd(context, AdCodeKeyLocker.FbNative);
        FbnativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // The placeholder is shown while the AdMob fallback loads, so the slot is not
                // empty; the AdMob listener hides it again on both success and failure.
                imgSquare.setVisibility(View.VISIBLE);
                AdmobRectAds(context, MainContainer, imgSquare);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                View adView = NativeAdView.render(context, FbnativeAd, NativeAdView.Type.HEIGHT_300);
                imgSquare.setVisibility(View.GONE);
                // The rendered view is added without clearing the container, unlike the AdMob
                // path, which calls removeAllViews first.
                MainContainer.addView(adView);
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

        // Loading starts only after the listener is set, and the result arrives through onError or
        // onAdLoaded.
        FbnativeAd.loadAd();
    }

    public void AdmobRectAds(final Activity activity, final FrameLayout MainContainer, final ImageView imgSquare) {
        AdmobBanner = new AdView(activity);
        AdRequest adRequest = new AdRequest.Builder()
               .addTestDevice(AdCodeKeyLocker.AdmobTestKey)
                .build();

        AdmobBanner.setAdSize(AdSize.MEDIUM_RECTANGLE);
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
                // Clearing the container and hiding the placeholder first means each branch below
                // starts from an empty slot.
                MainContainer.removeAllViews();
                imgSquare.setVisibility(View.GONE);
                OurAppDatabaseAdapter adptr = new OurAppDatabaseAdapter(activity);
                // A nonzero record result from the adapter selects the in-house native design, and
                // zero falls back to the static image.
                if (adptr.getRecordFoundOrNot() != 0) {

                    NativeAdsDesign adDesign = new NativeAdsDesign();
                    MainContainer.addView(adDesign.NativeAdsDesigns(activity));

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
