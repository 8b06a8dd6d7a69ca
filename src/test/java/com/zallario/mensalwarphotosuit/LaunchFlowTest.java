/*
 * Drives the first screens of the app through the AppTest helpers. Each test starts one activity,
 * works its views or callbacks, then checks the intents it started, its toasts, preferences and
 * static fields. nextStarted gives the next started intent, or null when nothing new was started,
 * and assertStarted checks the next one's target. The screens also pass state through statics such
 * as CommonArray.DesignType and Glob.gender, which the tests read after clicks.
 */
package com.zallario.mensalwarphotosuit;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.prelax.moreapp.SelectDesignActivity;
import com.prelax.moreapp.utils.CommonArray;
import com.zallario.mensalwarphotosuit.TokanData.Glob;
import com.zallario.mensalwarphotosuit.ad.Preferances;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Intro, splash, skip, start and home screens.
 */
public class LaunchFlowTest extends AppTest {

    @Test
    public void introShowsTwoPagesThenStartsSplashAndIsSkippedNextTime() {
        AppIntro intro = start(AppIntro.class);
        // The first tap only turns the page: the image becomes introtwo and nothing is started.
        intro.btnNext.performClick();
        assertEquals(R.drawable.introtwo, shadowOf(intro.mainImage.getDrawable()).getCreatedFromResId());
        assertNull(nextStarted());
        intro.btnNext.performClick();
        assertStarted(Splash.class);
        // Finishing the intro stores "TRUE"; a second start reads it, goes straight to Splash and
        // finishes itself.
        assertEquals("TRUE", new Preferances(app).getIsFirstTimeLoading());

        AppIntro again = start(AppIntro.class);
        assertStarted(Splash.class);
        assertTrue(again.isFinishing());
    }

    @Test
    public void splashOfflineOpensSkipAfterOneSecond() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        start(Splash.class);
        // With no active network the splash waits one second: at 900 ms nothing has started, and
        // by 1000 ms Skip has.
        idle(900);
        assertNull(nextStarted());
        idle(100);
        assertStarted(SkipActivity.class);
    }

    @Test
    public void splashOnlineShowsTheInterstitialThenOpensSkip() {
        start(Splash.class);
        // Online, the splash shows the interstitial at once; InterstitialAd.show writes one
        // FacebookAds log line, which logged counts. Skip follows only after 500 ms of idling.
        assertEquals(1, logged("FacebookAds", "interstitial shown"));
        assertNull(nextStarted());
        idle(500);
        assertStarted(SkipActivity.class);
    }

    @Test
    public void skipAsksForStorageAndGoesStraightToStartWithoutHouseAds() {
        SkipActivity skip = start(SkipActivity.class);
        ShadowActivity.PermissionsRequest asked = shadowOf(skip).getLastRequestedPermission();
        // The request must carry exactly the activity's permision array; with no house ad, Skip
        // moves on to Start without waiting for the answer and finishes.
        assertArrayEquals(skip.permision, asked.requestedPermissions);
        assertStarted(StartActivity.class);
        assertTrue(skip.isFinishing());

        // Denied for good, the request would be refused at once; denied once, it is asked again.
        int[] denied = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED};
        skip.onRequestPermissionsResult(100, skip.permision, denied);
        // Each request is a new object, so assertSame and assertNotSame tell whether the denial
        // led to another request.
        assertSame(asked, shadowOf(skip).getLastRequestedPermission());
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE, true);
        skip.onRequestPermissionsResult(100, skip.permision, denied);
        assertNotSame(asked, shadowOf(skip).getLastRequestedPermission());
    }

    @Test
    public void skipShowsTheSkipDesignWithHouseAdsAndBackOpensTheExitDesign() {
        // With a house ad and both storage permissions granted, Skip shows its design in
        // skiplayout instead of moving on.
        addHouseAd();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        SkipActivity skip = start(SkipActivity.class);
        RelativeLayout layout = skip.findViewById(R.id.skiplayout);
        assertEquals(1, layout.getChildCount());
        assertNull(nextStarted());

        // Back leads to the design screen rather than closing, and marks the exit case in the
        // shared static CommonArray.DesignType.
        skip.onBackPressed();
        assertStarted(SelectDesignActivity.class);
        assertEquals("ExitApp", CommonArray.DesignType);

        // The Skip control inside the design still leads on to Start.
        clickText(layout, "Skip");
        assertStarted(StartActivity.class);
    }

    @Test
    public void startButtons() {
        StartActivity screen = start(StartActivity.class);
        screen.findViewById(R.id.btnstart).performClick();
        assertStarted(MainActivity.class);

        screen.findViewById(R.id.btnrate).performClick();
        // Rate opens this package's store page through a market: URI.
        assertEquals("market://details?id=com.zallario.mensalwarphotosuit", nextStarted().getDataString());

        screen.findViewById(R.id.btnshare).performClick();
        Intent chooser = nextStarted();
        // Share goes through a chooser; the wrapped intent, read from EXTRA_INTENT, carries the
        // app's title as subject and a store link as text.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Men Salwar Photo Suit", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.zallario.mensalwarphotosuit"));

        // Without a house ad, More opens the developer's store page; once addHouseAd has run, it
        // opens the design screen in its MoreApp mode instead.
        screen.findViewById(R.id.btnmore).performClick();
        assertTrue(nextStarted().getDataString().contains("/store/apps/developer"));
        addHouseAd();
        screen.findViewById(R.id.btnmore).performClick();
        assertStarted(SelectDesignActivity.class);
        assertEquals("MoreApp", CommonArray.DesignType);
    }

    @Test
    public void homeStartsTheMenSuitEditorOrTheAlbum() {
        MainActivity home = start(MainActivity.class);
        // Glob.bitmap is filled first so the test can see that opening the editor clears it and
        // sets gender to "men".
        Glob.bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        home.llstart.performClick();
        assertStarted(SuitActivity.class);
        assertEquals("men", Glob.gender);
        assertNull(Glob.bitmap);
        home.llalbum.performClick();
        assertStarted(MyAlbumActivity.class);
    }

    /**
     * findViewsWithText matches case-insensitively and by containment, so longer labels holding
     * the text also match; only the first match is clicked, and get(0) throws, failing the test,
     * when nothing matches.
     */
    private static void clickText(ViewGroup group, String text) {
        ArrayList<View> found = new ArrayList<>();
        group.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }
}
