/*
 * Shows the launch screen, starts the ad SDKs, then tries a chain of full-screen ads before
 * opening SkipActivity. Without a network connection, SkipActivity opens after 1000 ms. Online,
 * the Facebook interstitial is tried first; each failure callback starts the next source in turn:
 * a Facebook native ad in a dialog, an AdMob interstitial, a StartApp interstitial, then the
 * in-house interstitial when its database has records. Closing whichever ad was shown, or running
 * out of sources, calls change(), which opens SkipActivity after 500 ms. The progress dialog pd is
 * shared by these steps and is shown from the first load until an ad appears.
 */
package com.zallario.mensalwarphotosuit;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.FacebookSdk;
import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.zallario.mensalwarphotosuit.ad.AdCodeKeyLocker;
import com.zallario.mensalwarphotosuit.ad.AllInterOnCreate;
import com.zallario.mensalwarphotosuit.ad.ConnectionDetector;
import com.prelax.moreapp.InterstitialAdsDesign.D14InterstitialAds;
import com.prelax.moreapp.InterstitialAdsDesign.InterstitialAdsListener;
import com.prelax.moreapp.adapter.OurAppDatabaseAdapter;
import com.prelax.moreapp.utils.SDKInitForServerData;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import java.util.ArrayList;
import java.util.List;

public class Splash extends AppCompatActivity {


    private StartAppAd startAppAd;
    com.facebook.ads.InterstitialAd FbInterstitialAd;
    public NativeAd FbnativeInterAd;
    private InterstitialAd AdmobInter;
    ProgressDialog pd;
    ConnectionDetector cd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        cd = new ConnectionDetector(this);
        // StartApp auto interstitials and its own splash are turned off, so StartApp ads appear
        // only through the explicit calls further down.
        StartAppSDK.init(Splash.this, AdCodeKeyLocker.startAppKey, true);
        StartAppAd.disableAutoInterstitial();
        StartAppAd.disableSplash();
        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);
        AdSettings.addTestDevice(AdCodeKeyLocker.FbTestKey);
        new SDKInitForServerData(this, "com.zallario.mensalwarphotosuit", AdCodeKeyLocker.DAID);
        // The dialog is built here but only shown when the Facebook interstitial load starts.
        // Offline runs never show it.
        pd = new ProgressDialog(this);
        pd.setTitle("Please Wait");
        pd.setMessage("Loading Ad");

        // The connection check decides between the ad chain and the plain timed move to
        // SkipActivity.
        if (cd.isConnectingToInternet()) {
            AllInterOnCreate.AdRequestQue(Splash.this);
            loadFbInterstitialAd();
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent i = new Intent(Splash.this, SkipActivity.class);
                    startActivity(i);
                    finish();
                }
            }, 1000);
        }
    }

    /**
     * First step of the chain. The progress dialog goes up before loading and comes down in
     * onAdLoaded or later in the chain. A load error hands over to the native ad step with the
     * dialog still showing.
     */
    private void loadFbInterstitialAd() {
        pd.show();
        FbInterstitialAd = new com.facebook.ads.InterstitialAd(this, AdCodeKeyLocker.FbInter);
        FbInterstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDismissed(Ad ad) {
                change();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("Facebook", "Ad failed to load");
                FbCustomNativeInterAd();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.e("Facebook", "Ad Loaded successfully");
                pd.dismiss();
                // The ad is shown as soon as it loads. Its dismissal then ends the chain through
                // change().
                FbInterstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }
        });
        FbInterstitialAd.loadAd();
    }

    /**
     * Second step: loads a native ad and, once loaded, lays it out in a full-screen dialog. An
     * error moves on to AdMob.
     */
    private void FbCustomNativeInterAd() {

        FbnativeInterAd = new NativeAd(this, AdCodeKeyLocker.FbNative);

        NativeAdListener nativeAdListener = new NativeAdListener() {
            // Kept as a listener field so the close button's click handler, created inside
            // onAdLoaded, can reach the same dialog.
            Dialog dialog;

            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("Error ", "Error");
                pd.dismiss();
                displayAdmobInter();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                pd.dismiss();
                dialog = new Dialog(Splash.this, R.style.fulldialog);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                dialog.setContentView(R.layout.dialog1);
                // The dialog can be cancelled with back. Cancel and the close button both end in
                // dismiss, so the dismiss listener is the one place that calls change().
                dialog.setCancelable(true);
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        change();
                    }
                });

                FrameLayout nativeAdContainer = dialog.findViewById(R.id.nativebanner);

                if (FbnativeInterAd != null) {
                    // Clears any earlier view registration on this ad before the new layout is
                    // registered below.
                    FbnativeInterAd.unregisterView();
                }

                // Inflated without attaching, then added explicitly, so the layout params come
                // from the container while the view is added only once.
                RelativeLayout adView = (RelativeLayout) LayoutInflater.from(Splash.this).inflate(R.layout.fbads, nativeAdContainer, false);
                nativeAdContainer.addView(adView);

                AdIconView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
                TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
                MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
                TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
                TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
                TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
                Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);
                ImageView close = adView.findViewById(R.id.closeAd);

                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
                AdChoicesView adChoicesView = new AdChoicesView(Splash.this, FbnativeInterAd, true);
                // Inserting at index 0 puts the AdChoices view first in its container.
                adChoicesContainer.addView(adChoicesView, 0);

                nativeAdTitle.setText(FbnativeInterAd.getAdvertiserName());
                nativeAdBody.setText(FbnativeInterAd.getAdBodyText());
                nativeAdSocialContext.setText(FbnativeInterAd.getAdSocialContext());
                // INVISIBLE, unlike GONE, keeps the button's space in the layout when the ad has
                // no call to action.
                nativeAdCallToAction.setVisibility(FbnativeInterAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                nativeAdCallToAction.setText(FbnativeInterAd.getAdCallToAction());
                sponsoredLabel.setText(FbnativeInterAd.getSponsoredTranslation());

                // Only the title and the call-to-action button are passed as clickable. The other
                // text views do not open the ad.
                List<View> clickableViews = new ArrayList<>();
                clickableViews.add(nativeAdTitle);
                clickableViews.add(nativeAdCallToAction);
                FbnativeInterAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);

                dialog.show();
                Log.e("AllInterOnClick", "Fb Native Inter Loaded successfully");
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };

        FbnativeInterAd.setAdListener(nativeAdListener);
        FbnativeInterAd.loadAd();
    }

    /**
     * Third step: creates and loads an AdMob interstitial. It shows the ad as soon as it loads,
     * and on failure moves on to StartApp.
     */
    private void displayAdmobInter() {
        try {
            AdmobInter = new InterstitialAd(Splash.this);
            AdmobInter.setAdUnitId(AdCodeKeyLocker.AMINTERTITIAL);
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The request carries the test device key from AdCodeKeyLocker.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdCodeKeyLocker.AdmobTestKey).build();
        try {
            AdmobInter.loadAd(adRequest);
            AdmobInter.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    change();
                }

                @Override
                public void onAdFailedToLoad(int error) {
                    super.onAdFailedToLoad(error);
                    StartAppLoadAds();
                    Log.e("Admob", "Ad failed to load");
                }

                @Override
                public void onAdLeftApplication() {
                    super.onAdLeftApplication();
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    // The ad is shown right away. Its close callback above then calls change().
                    AdmobInter.show();
                    Log.e("AM", "Ad Loaded successfully");
                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Fourth step: loads a StartApp ad, shows it on arrival, and falls back to the in-house
     * interstitial on failure.
     */
    private void StartAppLoadAds() {

        startAppAd = new StartAppAd(this);
        startAppAd.loadAd(new AdEventListener() {
            @Override
            public void onReceiveAd(com.startapp.android.publish.adsCommon.Ad ad) {
                StartAppShowAds();
                Log.e("Start", "onReceiveAd");
            }
            @Override
            public void onFailedToReceiveAd(com.startapp.android.publish.adsCommon.Ad ad) {
                OurAppDatabaseAdapter ourAppDatabaseAdapter=new OurAppDatabaseAdapter(Splash.this);
                // The in-house interstitial is shown only when promo records are stored. With
                // none, the chain ends here and SkipActivity opens.
                if(ourAppDatabaseAdapter.getRecordFoundOrNot() != 0){
                    final D14InterstitialAds interstitialAds=new D14InterstitialAds(Splash.this, R.style.interstitial_theme1);
                    // Touches outside do not close this dialog. Only the close listener or the
                    // back key end it, and both call change().
                    interstitialAds.setCanceledOnTouchOutside(false);
                    interstitialAds.setAnimationEnable(true);
                    interstitialAds.setOnCloseListener(new InterstitialAdsListener.OnCloseListener() {
                        @Override
                        public void onClick() {
                            interstitialAds.dismiss();
                            change();
                        }
                    });
                    interstitialAds.setOnKeyListener(new DialogInterface.OnKeyListener() {
                        @Override
                        public boolean onKey(DialogInterface dialog, int keyCode,
                                             KeyEvent event)
                        {
                            // Back fires both a down and an up event. Acting only on ACTION_UP
                            // dismisses once per press.
                            if(keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP)
                            {
                                interstitialAds.dismiss();
                                change();
                            }
                            // Returning false leaves the key to the dialog's default handling
                            // after the dismiss.
                            return false;
                        }
                    });
                    interstitialAds.show();
                } else {
                    change();
                }
            }


        });
    }
    /**
     * Both adHidden and adNotDisplayed call change(), so the flow reaches SkipActivity whether or
     * not the ad was actually shown.
     */
    private void StartAppShowAds() {

        startAppAd.showAd(new AdDisplayListener() {
            @Override
            public void adHidden(com.startapp.android.publish.adsCommon.Ad ad) {
                Log.e("Start", "adHidden");
                change();
            }

            @Override
            public void adDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {
                Log.e("Start", "adDisplayed");
            }

            @Override
            public void adClicked(com.startapp.android.publish.adsCommon.Ad ad) {
                Log.e("Start", "adClicked");
            }

            @Override
            public void adNotDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {
                Log.e("Start", "adNotDisplayed");
                change();
            }
        });
    }
    /**
     * Common end point of every ad path. It dismisses the progress dialog if it is still up, so no
     * dialog stays attached to the finishing activity. It then opens SkipActivity after 500 ms and
     * finishes this screen.
     */
    private void change() {
        if (pd != null && pd.isShowing()) {
            pd.dismiss();
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent i = new Intent(Splash.this, SkipActivity.class);
                startActivity(i);
                finish();
            }
        }, 500);


    }
}
