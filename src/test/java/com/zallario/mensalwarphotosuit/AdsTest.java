/*
 * Drives the interstitial queue in AllInterOnCreate from plain host activities, and counts what
 * was shown from the messages the ad SDKs log under their tags. Each test switches SDKs to no fill
 * through their static flags, runs the main looper with idle, and reads the queue's own static
 * flags. AppTest puts all of these back after the test. The Facebook chain is seen to wait 1500 ms
 * before showing, while AdMob and StartApp show without the clock moving.
 */
package com.zallario.mensalwarphotosuit;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.AdSettings;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.prelax.moreapp.InterstitialAdsDesign.D14InterstitialAds;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.zallario.mensalwarphotosuit.ad.AdCodeKeyLocker;
import com.zallario.mensalwarphotosuit.ad.AllInterOnCreate;
import com.zallario.mensalwarphotosuit.ad.BannerAdCodeLocker;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The interstitial queue and its two fallback chains, the banner lockers and the back ad.
 */
public class AdsTest extends AppTest {

    /**
     * A bare Activity run to resumed, used only as the host that the ad calls need.
     */
    private Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Requests both chains and lets every load answer. */
    private Activity requested() {
        Activity host = host();
        AllInterOnCreate.AdRequestQue(host);
        idle(0);
        return host;
    }

    /**
     * Counts interstitials from every source, the house one included, so zero means the queue
     * showed nothing at all.
     */
    private int interstitialsShown() {
        return logged("FacebookAds", "interstitial shown") + logged("GoogleAds", "interstitial shown")
                + logged("StartApp", "interstitial shown") + logged("MoreApp", "house interstitial");
    }

    @Test
    public void queueShowsNothingUntilRequestedThenAlternatesBetweenTheChains() {
        Activity host = host();
        // Before AdRequestQue nothing is loaded, so two shows and 1500 ms still produce no
        // interstitial.
        AllInterOnCreate.AdShowQue(host);
        AllInterOnCreate.AdShowQue(host);
        idle(1500);
        assertEquals(0, interstitialsShown());

        resetQueue();
        host = requested();
        AllInterOnCreate.AdShowQue(host);
        idle(1500);
        // The first show after a request is Facebook's, and it appears only once 1500 ms have
        // passed.
        assertEquals(1, logged("FacebookAds", "interstitial shown"));
        AllInterOnCreate.AdShowQue(host);
        // The next show switches to AdMob, which is logged at once without the clock moving.
        assertEquals(1, logged("GoogleAds", "interstitial shown"));
        idle(0);
        AllInterOnCreate.AdShowQue(host);
        idle(1500);
        // The third show turns back to Facebook, so the turn flips on every show.
        assertEquals(2, logged("FacebookAds", "interstitial shown"));
    }

    /**
     * Returns the queue to its state before any request: RequestFlag false and adCounter true,
     * which is Facebook's turn.
     */
    private void resetQueue() {
        AllInterOnCreate.RequestFlag = false;
        AllInterOnCreate.adCounter = true;
    }

    private void assertNativeDialogShownAndClosed() {
        // The native ad is shown in a dialog whose nativebanner container must hold exactly one ad
        // view.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ViewGroup banner = dialog.findViewById(R.id.nativebanner);
        assertEquals(1, banner.getChildCount());
        assertEquals(1, logged("FacebookAds", "native ad shown"));
        dialog.findViewById(R.id.closeAd).performClick();
        assertFalse(dialog.isShowing());
        // RequestFlag is set after the close, and the queue needs it set to serve the next show.
        assertTrue(AllInterOnCreate.RequestFlag);
    }

    @Test
    public void facebookChainFallsBackToTheNativeAd() {
        AdSettings.noFill = true;
        Activity host = host();
        AllInterOnCreate.AdRequestQue(host);
        // Only the first queued task runs with no fill; the flag is switched back before idle, so
        // every load still queued, the native ad's included, can fill.
        shadowOf(getMainLooper()).runOneTask();
        AdSettings.noFill = false;
        idle(0);
        // A screen that finishes while the loader shows gets no ad dialog; the ad waits for the next.
        Activity leaving = host();
        AllInterOnCreate.AdShowQue(leaving);
        leaving.finish();
        idle(1500);
        assertEquals(0, logged("FacebookAds", "native ad shown"));
        // Whatever the show on the leaving screen did to the flags, the queue is put back to
        // requested on Facebook's turn.
        AllInterOnCreate.RequestFlag = true;
        AllInterOnCreate.adCounter = true;
        AllInterOnCreate.AdShowQue(host);
        idle(1500);
        assertNativeDialogShownAndClosed();
    }

    @Test
    public void adMobChainFallsBackToTheNativeAd() {
        AdRequest.noFill = true;
        Activity host = requested();
        // false gives AdMob's turn, and its no fill falls back to the same Facebook native ad as
        // the Facebook chain does.
        AllInterOnCreate.adCounter = false;
        AllInterOnCreate.AdShowQue(host);
        idle(1500);
        assertNativeDialogShownAndClosed();
    }

    @Test
    public void bothChainsFallBackToStartApp() {
        AdSettings.noFill = true;
        AdRequest.noFill = true;
        // One run per turn, each from a new request and reset afterwards, so the second run does
        // not inherit flags from the first.
        for (boolean facebookTurn : new boolean[]{true, false}) {
            Activity host = requested();
            AllInterOnCreate.adCounter = facebookTurn;
            AllInterOnCreate.AdShowQue(host);
            idle(0);
            resetQueue();
        }
        // With Facebook at no fill its native ad fails too, so both turns end at StartApp with one
        // interstitial each.
        assertEquals(2, logged("StartApp", "interstitial shown"));
    }

    @Test
    public void bothChainsEndWithTheHouseAdWhenThereAreRecords() {
        AdSettings.noFill = true;
        AdRequest.noFill = true;
        StartAppSDK.noFill = true;
        Activity host = requested();
        // The request sets SDKFlag even though no SDK filled.
        assertTrue(AllInterOnCreate.SDKFlag);
        AllInterOnCreate.AdShowQue(host);
        // Without house-ad records the chain ends with nothing logged by MoreApp.
        assertEquals(0, logged("MoreApp", "house interstitial"));

        addHouseAd();
        host = requested();
        // The house dialog is checked on AdMob's turn, where it shows without the clock moving.
        AllInterOnCreate.adCounter = false;
        AllInterOnCreate.AdShowQue(host);
        Dialog house = ShadowDialog.getLatestDialog();
        assertTrue(house instanceof D14InterstitialAds);
        assertEquals(1, logged("MoreApp", "house interstitial"));
        clickButton(house.getWindow().getDecorView(), "Close");
        assertFalse(house.isShowing());
    }

    /**
     * A depth-first walk that clicks every Button whose text matches, not only the first one.
     */
    private static void clickButton(View view, String text) {
        if (view instanceof Button && text.equals(((Button) view).getText().toString())) {
            view.performClick();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                clickButton(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    @Test
    public void splashFallsBackThroughNativeAdMobStartAppAndTheHouseAdThenOpensSkip() {
        // The interstitial's load is queued in onCreate and answers no fill; the native ad's load is
        // queued by that answer, after this switch back, which is queued behind the interstitial.
        AdSettings.noFill = true;
        Handler main = new Handler(getMainLooper());
        // Posted before start, a single post would run ahead of the load that onCreate queues; the
        // nested post lands behind that load instead.
        main.post(() -> main.post(() -> AdSettings.noFill = false));
        start(Splash.class);
        Dialog nativeAd = ShadowDialog.getLatestDialog();
        assertEquals(1, ((ViewGroup) nativeAd.findViewById(R.id.nativebanner)).getChildCount());
        nativeAd.findViewById(R.id.closeAd).performClick();
        // idle(0) runs what the close queued, and the further 500 ms lets the delayed start of
        // SkipActivity happen.
        idle(0);
        idle(500);
        assertStarted(SkipActivity.class);

        // Each round keeps the earlier no-fill flags, so it goes one step further down the chain:
        // Facebook off gives AdMob's interstitial, and AdMob off as well gives StartApp's.
        AdSettings.noFill = true;
        start(Splash.class);
        assertEquals(1, logged("GoogleAds", "interstitial shown"));
        idle(500);
        assertStarted(SkipActivity.class);

        AdRequest.noFill = true;
        start(Splash.class);
        assertEquals(1, logged("StartApp", "interstitial shown"));
        idle(500);
        assertStarted(SkipActivity.class);

        // StartApp answers but does not display, and the splash still opens SkipActivity.
        StartAppSDK.notDisplayed = true;
        start(Splash.class);
        idle(500);
        assertStarted(SkipActivity.class);

        // With every SDK at no fill and no house records, the splash shows nothing and still moves
        // on.
        StartAppSDK.noFill = true;
        start(Splash.class);
        idle(500);
        assertStarted(SkipActivity.class);

        // With a record, the house interstitial ends the chain, and closing it moves on to
        // SkipActivity.
        addHouseAd();
        start(Splash.class);
        Dialog house = ShadowDialog.getLatestDialog();
        assertTrue(house instanceof D14InterstitialAds);
        clickButton(house.getWindow().getDecorView(), "Close");
        idle(500);
        assertStarted(SkipActivity.class);
    }

    /** What a screen shows in its ad slot: the ad's word, or "image" for the app's own banner. */
    private String slot(Class<? extends Activity> screen) {
        Activity activity = start(screen);
        FrameLayout container = activity.findViewById(R.id.MainContainer);
        // The app's own banner image may be shown only while the ad container is empty.
        if (activity.findViewById(R.id.banner).isShown()) {
            assertEquals(0, container.getChildCount());
            return "image";
        }
        assertEquals(1, container.getChildCount());
        View ad = container.getChildAt(0);
        assertTrue(ad.isShown());
        // An AdView is reported as AdMob; any other child must be a TextView, or the cast throws.
        return ad instanceof AdView ? "AdMob" : ((TextView) ad).getText().toString();
    }

    @Test
    public void adSlotsFallBackFromFacebookToAdMobToTheBannerImageOrTheHouseAd() {
        // My Album's slot is filled by SmallBannerAdLocker, Main's by LargeNativeAdLocker.
        List<Class<? extends Activity>> screens = Arrays.asList(MyAlbumActivity.class, MainActivity.class);
        for (Class<? extends Activity> screen : screens) {
            // Both flags are reset on each pass because the previous screen left them at no fill.
            AdSettings.noFill = false;
            AdRequest.noFill = false;
            assertEquals("Ad", slot(screen));
            AdSettings.noFill = true;
            assertEquals("AdMob", slot(screen));
            AdRequest.noFill = true;
            // With both SDKs at no fill and no house records, the slot falls back to the banner
            // image.
            assertEquals("image", slot(screen));
        }
        addHouseAd();
        for (Class<? extends Activity> screen : screens) {
            // The flags are still at no fill, so the records make the house ad replace the banner
            // image on both screens.
            assertEquals("House ad", slot(screen));
        }
    }

    @Test
    public void nativeBannerFillsItsContainerOnlyWhenLoaded() {
        Activity host = host();
        RelativeLayout container = new RelativeLayout(host);
        // The constructor alone starts the load; idle(0) lets it answer, and only a filled ad is
        // added to the container.
        new BannerAdCodeLocker(host, container);
        idle(0);
        assertEquals(1, container.getChildCount());
        AdSettings.noFill = true;
        RelativeLayout empty = new RelativeLayout(host);
        new BannerAdCodeLocker(host, empty);
        idle(0);
        assertEquals(0, empty.getChildCount());
    }

    @Test
    public void theBackAdShowsOnEverySecondBackAcrossScreens() {
        Activity[] screens = {start(MainActivity.class), start(MyAlbumActivity.class), start(ShareActivity.class), start(ImageViewActivity.class)};
        // The running count of back ads after each press: starting from false, the presses show
        // none, one, none, one, so the flag ends at false after four.
        int[] shownAfter = {0, 1, 1, 2};
        for (int i = 0; i < screens.length; i++) {
            screens[i].onBackPressed();
            // Every back press finishes its screen, whether or not an ad showed.
            assertTrue(screens[i].isFinishing());
            assertEquals(shownAfter[i], logged("StartApp", "back ad shown"));
        }
        assertFalse(AdCodeKeyLocker.BackAdCounter);
    }
}
