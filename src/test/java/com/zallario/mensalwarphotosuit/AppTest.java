/*
 * Base class for every Robolectric test here. Tests start screens through the real activity
 * lifecycle, run the main looper forward by hand, and inspect started intents and log messages.
 * Static state outlives a single test in the same process. So the @After hook clears the app's
 * statics, the ad SDK switches, Glide and FileProvider's cache before the next test runs.
 */
package com.zallario.mensalwarphotosuit;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.support.v4.content.FileProvider;
import android.view.MotionEvent;
import android.view.View;

import com.bumptech.glide.Glide;
import com.facebook.ads.AdSettings;
import com.google.android.gms.ads.AdRequest;
import com.prelax.moreapp.adapter.OurAppDatabaseAdapter;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.zallario.mensalwarphotosuit.FreeCrop.FreeCropView;
import com.zallario.mensalwarphotosuit.TokanData.Glob;
import com.zallario.mensalwarphotosuit.View.Utils;
import com.zallario.mensalwarphotosuit.ad.AdCodeKeyLocker;
import com.zallario.mensalwarphotosuit.ad.AllInterOnCreate;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.Map;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the screen tests share: the app's statics put back after each test, the main looper run
 * forward, the next started activity, house-ad records and touches.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    Application app = RuntimeEnvironment.getApplication();

    @After
    public void resetStatics() throws Exception {
        Glob.bitmap = null;
        Glob.gender = null;
        Glob._url = null;
        AdCodeKeyLocker.BackAdCounter = false;
        // Every static, non-final field of these classes is cleared by reflection, booleans to
        // false and everything else to null; a static int or other non-boolean primitive here
        // would make set throw.
        for (Class<?> holder : new Class<?>[]{AllInterOnCreate.class, Splash.class, SuitActivity.class, EditActivity.class}) {
            for (Field field : holder.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())) {
                    field.setAccessible(true);
                    field.set(null, field.getType() == boolean.class ? (Object) false : null);
                }
            }
        }
        // The loop set adCounter to false; setting it to true puts the queue back on Facebook's
        // turn, which the ad tests expect to come first.
        AllInterOnCreate.adCounter = true;
        FreeCropView.points.clear();
        // listAllImages only appends, so the gallery must be emptied between tests.
        Utils.ImageGallery.clear();
        // The no-fill and not-displayed switches are statics that tests turn on, and they are
        // turned off again here.
        AdSettings.noFill = false;
        AdRequest.noFill = false;
        StartAppSDK.noFill = false;
        StartAppSDK.notDisplayed = false;
        // Drops Glide's singleton so that the next test builds one for its own application.
        Glide.tearDown();
        // FileProvider keeps resolved path roots per authority in the static sCache; emptying it
        // makes the next test resolve them again for its own files.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** Runs the main looper's due tasks, the clock moved on by ms first. */
    void idle(long ms) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup runs create, start and resume and makes the activity visible; idle(0) then runs
        // whatever those steps posted.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle(0);
        return activity;
    }

    <T extends Activity> T start(Class<T> screen) {
        return start(screen, new Intent(app, screen));
    }

    Intent nextStarted() {
        // Removes and returns the next intent started from the application, or null if none is
        // left.
        return shadowOf(app).getNextStartedActivity();
    }

    /** Asserts that the next started activity is the given screen, and returns its intent. */
    Intent assertStarted(Class<? extends Activity> screen) {
        Intent intent = nextStarted();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    void addHouseAd() {
        ContentValues row = new ContentValues();
        row.put("app_name", "Promoted");
        row.put("package_name", "com.example.promoted");
        // One row in the house-ad table is what the ad tests count as having records.
        new OurAppDatabaseAdapter(app).getWritableDatabase().insert(OurAppDatabaseAdapter.TABLE, null, row);
    }

    int logged(String tag, String start) {
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            // Messages are matched by prefix, so a message with extra detail after the prefix
            // still counts.
            if (item.msg.startsWith(start)) {
                count++;
            }
        }
        return count;
    }

    /** Sends a touch to the view, at x, y in its own coordinates. */
    static void touch(View view, int action, float x, float y) {
        // Down time and event time are 0 and there is no meta state; the event is recycled right
        // after dispatch, so the view must not keep it.
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }
}
