/*
 * Runs an interstitial ad waterfall shared by every screen through static state. AdRequestQue
 * starts the Facebook and AdMob interstitial loads; each load error moves on to the next source, a
 * Facebook native ad, then StartApp, then the in-app house ad signalled by SDKFlag. AdShowQue
 * alternates on each armed call between a Facebook-first chain and an AdMob-first chain and shows
 * the first source that reports ready. Every close callback sets RequestFlag and LoadFlag back to
 * true and reloads. AdRequestQue must run before AdShowQue, because the show path calls methods on
 * the ads it creates.
 */
package com.zallario.mensalwarphotosuit.ad;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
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

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeExpressAdView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.zallario.mensalwarphotosuit.R;
import com.prelax.moreapp.InterstitialAdsDesign.D14InterstitialAds;
import com.prelax.moreapp.InterstitialAdsDesign.InterstitialAdsListener;
import com.prelax.moreapp.adapter.OurAppDatabaseAdapter;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import java.util.ArrayList;
import java.util.List;

public class AllInterOnCreate {



    /**
     * RequestFlag is true while a round is armed; it is cleared as soon as a show starts and set
     * again by the close callbacks. LoadFlag is not read here: it is set with RequestFlag and
     * cleared when any source finishes loading or when the chain falls through to the house ad.
     * SDKFlag marks that StartApp also failed, so the house ad is the remaining choice.
     */
    public static boolean LoadFlag,RequestFlag,SDKFlag;
    /**
     * Activity stored by the latest call to AdRequestQue or AdShowQue; every load, including loads
     * started later from ad callbacks, and the house ad dialog use whichever Activity is stored at
     * that moment.
     */
    static Activity mContext;
    private static NativeExpressAdView AdmobnativeInterAdView;
    private static UnifiedNativeAd unifiedNativeAd1;
    private static InterstitialAd AdmobInter;
    private static com.facebook.ads.InterstitialAd FacebookInter;
    /**
     * FbnativeInterAd backs up the Facebook interstitial and FbnativeInterAd1 the AdMob one; each
     * is created only after its interstitial reports a load error.
     */
    private static NativeAd FbnativeInterAd, FbnativeInterAd1;
    /**
     * Created only after a native fallback fails, and replaced on each such failure; both native
     * fallbacks lead to this one object.
     */
    private static StartAppAd startAppAd;
    private static boolean admobNativeInterFlag = true;
    /**
     * The delayed Runnables read this field rather than a local, so they close whichever progress
     * dialog was created last, and the null and isShowing checks skip one that is already gone.
     */
    private static ProgressDialog pd;


    /**
     * Picks the chain for the next armed AdShowQue call: true tries the Facebook interstitial
     * first, false tries AdMob first.
     */
    public static boolean adCounter = true;

    /**
     * Starts the two interstitial loads only when no round is armed; while RequestFlag is true a
     * repeat call just updates mContext and leaves loads in flight alone.
     */
    public static void AdRequestQue(Activity mContext){
        // Stored before the loads because every load method reads the static field.
        AllInterOnCreate.mContext = mContext;

        if (RequestFlag == false)
        {
            RequestFlag=true;
            LoadFlag=true;

            // Both loads start together; their errors lead to separate fallbacks, FbnativeInterAd
            // and FbnativeInterAd1.
            loadFacebookInter();
            loadAdmobInter();
        }
    }

    /**
     * When RequestFlag is false, this call only re-arms and shows nothing, so the following call
     * is the one that can show. Example: adCounter true, the Facebook interstitial not loaded,
     * FbnativeInterAd loaded; the progress dialog appears, 1500 ms later the native dialog
     * replaces it, the flags drop to false and adCounter becomes false, so the next armed call
     * starts with AdMob.
     */
    public static void AdShowQue(Activity mContext){
        AllInterOnCreate.mContext = mContext;

        if(RequestFlag)
        {
            if(adCounter) {
                try {
                    if (FacebookInter.isAdLoaded()) {
                        pd = new ProgressDialog(mContext);
                        pd.setCancelable(false);
                        pd.setTitle("Loading Ads");
                        pd.setMessage("Please Wait");
                        // The progress dialog cannot be cancelled and stays for 1500 ms; the
                        // Runnable then closes it and shows the interstitial.
                        pd.show();

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (pd != null && pd.isShowing()) {
                                    pd.dismiss();
                                }
                                FacebookInter.show();
                            }
                        }, 1500);

                        // Flags are cleared at once rather than when the ad appears, so a call
                        // during the 1500 ms wait only re-arms and does not start a second show.
                        RequestFlag=false;
                        LoadFlag=false;
                    } else if (FbnativeInterAd.isAdLoaded()) {
                        pd = new ProgressDialog(mContext);
                        pd.setCancelable(false);
                        pd.setTitle("Loading Ads");
                        pd.setMessage("Please Wait");

                        pd.show();

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // A screen that finished meanwhile has no window left for the
                                // dialog; the native ad stays loaded for a later show.
                                if (mContext.isFinishing()) {
                                    return;
                                }
                                if (pd != null && pd.isShowing()) {
                                    pd.dismiss();
                                }
                                // dialog is a static field, so the close icon and dismiss listener
                                // act on the dialog built by the latest Runnable.
                                dialog = new Dialog(mContext, R.style.fulldialog);
                                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                dialog.setContentView(R.layout.dialog1);
                                dialog.setCancelable(true);

                                // Dismissal by back key or close icon re-arms the flags and
                                // reloads the Facebook interstitial; the native ad object is kept
                                // as it is.
                                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialogInterface) {
                                        RequestFlag=true;
                                        LoadFlag=true;
                                        loadFacebookInter();
                                    }
                                });

                                FrameLayout nativeAdContainer = dialog.findViewById(R.id.nativebanner);
                                // The same NativeAd is registered again on a newly inflated layout
                                // below, so it is first detached from any earlier view.
                                if (FbnativeInterAd != null) {
                                    FbnativeInterAd.unregisterView();
                                }
                                LayoutInflater inflater = LayoutInflater.from(mContext);
                                // Inflated without attaching so the layout parameters come from
                                // the container, then added explicitly.
                                RelativeLayout adView = (RelativeLayout) inflater.inflate(R.layout.fbads, nativeAdContainer, false);
                                nativeAdContainer.addView(adView);
                                AdIconView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
                                TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
                                MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
                                TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
                                TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
                                TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
                                Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);
                                ImageView dialogClose = adView.findViewById(R.id.closeAd);
                                dialogClose.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        RequestFlag=true;
                                        LoadFlag=true;
                                        dialog.dismiss();
                                    }
                                });
                                LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
                                // Inserted at index 0 so the AdChoices view comes before any other
                                // child of its container.
                                AdChoicesView adChoicesView = new AdChoicesView(mContext, FbnativeInterAd, true);
                                adChoicesContainer.addView(adChoicesView, 0);
                                nativeAdTitle.setText(FbnativeInterAd.getAdvertiserName());
                                nativeAdBody.setText(FbnativeInterAd.getAdBodyText());
                                nativeAdSocialContext.setText(FbnativeInterAd.getAdSocialContext());
                                // INVISIBLE keeps the button's space in the layout when the ad has
                                // no call to action.
                                nativeAdCallToAction.setVisibility(FbnativeInterAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                                nativeAdCallToAction.setText(FbnativeInterAd.getAdCallToAction());
                                sponsoredLabel.setText(FbnativeInterAd.getSponsoredTranslation());
                                // Only the title and call-to-action button react to clicks; media
                                // and icon views are passed separately.
                                List<View> clickableViews = new ArrayList<>();
                                clickableViews.add(nativeAdTitle);
                                clickableViews.add(nativeAdCallToAction);
                                FbnativeInterAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);
                                dialog.show();

                            }
                        }, 1500);
                        RequestFlag=false;
                        LoadFlag=false;
                    } else if (startAppAd.isReady()) {
                        RequestFlag=false;
                        LoadFlag=false;
                        StartAppShowAds();
                    } else if (SDKFlag) {
                        RequestFlag=false;
                        LoadFlag=false;
                        ShowAdsSDK();
                    }
                    // Reached whenever no exception occurred, even if no source was ready, so the
                    // next armed call goes to the AdMob chain while the flags stay armed.
                    adCounter = false;
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }else{


                // AdMob is shown at once, without the progress dialog and 1500 ms wait used for
                // the native dialogs.
                if (AdmobInter.isLoaded()) {
                    AdmobInter.show();
                    RequestFlag=false;
                    LoadFlag=false;
                } else if (FbnativeInterAd1.isAdLoaded()) {
                    pd = new ProgressDialog(mContext);
                    pd.setCancelable(false);
                    pd.setTitle("Loading Ads");
                    pd.setMessage("Please Wait");

                    pd.show();

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (mContext.isFinishing()) {
                                return;
                            }
                            if (pd != null && pd.isShowing()) {
                                pd.dismiss();
                            }
                            dialog = new Dialog(mContext, R.style.fulldialog);
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            dialog.setContentView(R.layout.dialog1);
                            dialog.setCancelable(true);

                            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialogInterface) {
                                    RequestFlag=true;
                                    LoadFlag=true;
                                    loadAdmobInter();
                                }
                            });

                            FrameLayout nativeAdContainer = dialog.findViewById(R.id.nativebanner);
                            if (FbnativeInterAd1 != null) {
                                FbnativeInterAd1.unregisterView();
                            }
                            LayoutInflater inflater = LayoutInflater.from(mContext);
                            RelativeLayout adView = (RelativeLayout) inflater.inflate(R.layout.fbads, nativeAdContainer, false);
                            nativeAdContainer.addView(adView);
                            AdIconView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
                            TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
                            MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
                            TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
                            TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
                            TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
                            Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);
                            ImageView dialogClose = adView.findViewById(R.id.closeAd);
                            dialogClose.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    RequestFlag=true;
                                    LoadFlag=true;
                                    dialog.dismiss();
                                }
                            });
                            LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
                            AdChoicesView adChoicesView = new AdChoicesView(mContext, FbnativeInterAd1, true);
                            adChoicesContainer.addView(adChoicesView, 0);
                            nativeAdTitle.setText(FbnativeInterAd1.getAdvertiserName());
                            nativeAdBody.setText(FbnativeInterAd1.getAdBodyText());
                            nativeAdSocialContext.setText(FbnativeInterAd1.getAdSocialContext());
                            nativeAdCallToAction.setVisibility(FbnativeInterAd1.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                            nativeAdCallToAction.setText(FbnativeInterAd1.getAdCallToAction());
                            sponsoredLabel.setText(FbnativeInterAd1.getSponsoredTranslation());
                            List<View> clickableViews = new ArrayList<>();
                            clickableViews.add(nativeAdTitle);
                            clickableViews.add(nativeAdCallToAction);
                            FbnativeInterAd1.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);
                            dialog.show();
                        }
                    }, 1500);
                    RequestFlag=false;
                    LoadFlag=false;
                } else if (startAppAd.isReady()) {
                    RequestFlag=false;
                    LoadFlag=false;
                    StartAppShowAds();

                } else if (SDKFlag) {
                    RequestFlag=false;
                    LoadFlag=false;
                    ShowAdsSDK();
                }
                // Flipped back so the next armed call starts with the Facebook chain again.
                adCounter = true;
            }
        }
        else
        {
            // Not armed: re-arm without loading or showing; ads loaded earlier stay in place for
            // the next call.
            RequestFlag=true;
            LoadFlag=true;
        }
    }




    /**
     * Destroys and replaces any previous instance. A load error falls through to the Facebook
     * native ad.
     */
    private static void loadFacebookInter(){
        if (FacebookInter != null) {
            FacebookInter.destroy();
        }
        FacebookInter = new com.facebook.ads.InterstitialAd(mContext, AdCodeKeyLocker.FbInter);
        FacebookInter.setAdListener(new InterstitialAdListener(){

            // A shown interstitial is not shown again, so closing re-arms the flags and loads a
            // new one.
            @Override
            public void onInterstitialDismissed(Ad ad) {
                RequestFlag=true;
                LoadFlag=true;
                loadFacebookInter();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("Facebook","Ad failed to load");
                FbCustomNativeInterAd();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Only LoadFlag is cleared; RequestFlag keeps whatever value the last call or
                // close left.
                LoadFlag=false;
                Log.e("Facebook", "Ad Loaded successfully");
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }


        });
        FacebookInter.loadAd();
    }

    /**
     * Each call replaces AdmobInter with a new object; a load error moves on to FbnativeInterAd1,
     * and a close re-arms and calls this method again.
     */
    private static void loadAdmobInter() {
        try {
            AdmobInter = new InterstitialAd(mContext);
            AdmobInter.setAdUnitId(AdCodeKeyLocker.AMINTERTITIAL);
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // addTestDevice marks requests from the device whose id is AdmobTestKey as test requests;
        // other devices get normal ads.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdCodeKeyLocker.AdmobTestKey)
                .build();


        try {
            AdmobInter.loadAd(adRequest);
            AdmobInter.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    RequestFlag=true;
                    LoadFlag=true;
                    loadAdmobInter();
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);
                    FbCustomNativeInterAd1();
                    Log.e("Admob","Ad failed to load");
                }

                @Override
                public void onAdLeftApplication() {
                    super.onAdLeftApplication();
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    // Only LoadFlag is cleared, as in the Facebook interstitial listener.
                    LoadFlag=false;
                    Log.e("AllInterOnClick", "Admob Inter Loaded successfully");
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
     * Each call replaces FbnativeInterAd with a new native ad; its error starts StartApp loading,
     * and success only clears LoadFlag, leaving AdShowQue to find it through isAdLoaded.
     */
    private static void FbCustomNativeInterAd(){
        FbnativeInterAd = new NativeAd(mContext, AdCodeKeyLocker.FbNative);

        FbnativeInterAd.setAdListener(new NativeAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("Error ","Error");
                try {
                    StartAppLoadAds();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                LoadFlag=false;
                Log.e("AllInterOnClick", "Fb Native Inter Loaded successfully");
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
        FbnativeInterAd.loadAd();
    }

    /**
     * Same as FbCustomNativeInterAd for the AdMob chain, storing into FbnativeInterAd1; both
     * chains end in the shared StartApp ad, so whichever fails last replaces startAppAd.
     */
    private static void FbCustomNativeInterAd1(){
        FbnativeInterAd1 = new NativeAd(mContext, AdCodeKeyLocker.FbNative);

        FbnativeInterAd1.setAdListener(new NativeAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("Error ","Error");
                try {
                    StartAppLoadAds();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                LoadFlag=false;
                Log.e("AllInterOnClick", "Fb Native Inter Loaded successfully");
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
        FbnativeInterAd1.loadAd();
    }


    /**
     * Replaces startAppAd and loads it; success clears LoadFlag, and failure hands over to the
     * house ad through LoadSDKAds.
     */
    private static void StartAppLoadAds(){
        startAppAd = new StartAppAd(mContext);

        startAppAd.loadAd(new AdEventListener() {
            @Override
            public void onReceiveAd(com.startapp.android.publish.adsCommon.Ad ad) {
                LoadFlag=false;
                Log.e("Start1","onReceiveAd");
            }
            @Override
            public void onFailedToReceiveAd(com.startapp.android.publish.adsCommon.Ad ad) {
                Log.e("Start1","onFailedToReceiveAd");
                LoadSDKAds();
            }
        });

    }

    /**
     * Expects a loaded startAppAd, which AdShowQue checks with isReady before calling.
     */
    private static void StartAppShowAds()
    {
        startAppAd.showAd(new AdDisplayListener() {
            @Override
            public void adHidden(com.startapp.android.publish.adsCommon.Ad ad) {
                Log.e("Start1","adHidden");
                RequestFlag = true;
                LoadFlag = true;
                // The Facebook interstitial is reloaded only when the native fallback exists and
                // is not loaded, and AdMob only when its interstitial exists and is not loaded; a
                // null object skips the reload.
                if(FbnativeInterAd!=null && !FbnativeInterAd.isAdLoaded()){
                    loadFacebookInter();
                }
                if(AdmobInter!=null && !AdmobInter.isLoaded()){
                    loadAdmobInter();
                }
            }

            @Override
            public void adDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {
                Log.e("Start1","adDisplayed");


            }

            @Override
            public void adClicked(com.startapp.android.publish.adsCommon.Ad ad) {
                Log.e("Start1","adClicked");
            }

            // Nothing re-arms here, so after an ad that is not displayed RequestFlag stays false
            // until the next AdShowQue call re-arms it.
            @Override
            public void adNotDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {
                Log.e("Start1","adNotDisplayed");


            }
        });

    }

    /**
     * End of the load chain: LoadFlag is cleared and SDKFlag set, so the next armed AdShowQue with
     * no other ready source calls ShowAdsSDK.
     */
    private static void LoadSDKAds()
    {
        LoadFlag = false;
        SDKFlag = true;

    }

    /**
     * Native ad dialog built by AdShowQue's delayed Runnables; each new one replaces the previous
     * reference.
     */
    private static Dialog dialog;
    private static void ShowAdsSDK()
    {
        // Re-arms and clears SDKFlag before showing, so each StartApp failure allows one house ad.
        RequestFlag = true;
        LoadFlag = true;
        SDKFlag = false;

        OurAppDatabaseAdapter myDbAdapter = new OurAppDatabaseAdapter(mContext);
        // With a nonzero result a D14InterstitialAds dialog is shown; with 0 nothing is shown and
        // only the reloads below run.
        if (myDbAdapter.getRecordFoundOrNot() != 0) {
            final D14InterstitialAds interstitialAds = new D14InterstitialAds(mContext,R.style.interstitial_theme1);
            interstitialAds.setCanceledOnTouchOutside(false);
            interstitialAds.setAnimationEnable(true);

            interstitialAds.setOnCloseListener(new InterstitialAdsListener.OnCloseListener() {
                @Override
                public void onClick() {
                    interstitialAds.dismiss();
                    // Same reload conditions as after a StartApp ad is hidden.
                    if(FbnativeInterAd!=null && !FbnativeInterAd.isAdLoaded()){
                        loadFacebookInter();
                    }
                    if(AdmobInter!=null && !AdmobInter.isLoaded()){
                        loadAdmobInter();
                    }
                }
            });
            interstitialAds.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Only the ACTION_UP of the back key dismisses, so one press triggers the
                    // reloads once; returning false passes the key on to default handling.
                    if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                        interstitialAds.dismiss();
                        if(FbnativeInterAd!=null && !FbnativeInterAd.isAdLoaded()){
                            loadFacebookInter();
                        }
                        if(AdmobInter!=null && !AdmobInter.isLoaded()){
                            loadAdmobInter();
                        }
                    }
                    return false;
                }
            });
            interstitialAds.show();

        } else {
            if(FbnativeInterAd!=null && !FbnativeInterAd.isAdLoaded()){
                loadFacebookInter();
            }
            if(AdmobInter!=null && !AdmobInter.isLoaded()){
                loadAdmobInter();
            }
        }
    }

}
