/*
 * Acts as the launch menu: onCreate queues an interstitial through AllInterOnCreate, fills
 * MainContainer with a large native ad, and wires buttons that open MainActivity, the store
 * listing, a share chooser or a more-apps screen. The more-apps button and the back key both
 * consult OurAppDatabaseAdapter. A nonzero result routes to SelectDesignActivity with a design
 * type placed in the CommonArray statics, while zero falls back to a store page or ends the
 * process.
 */
package com.zallario.mensalwarphotosuit;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zallario.mensalwarphotosuit.ad.AdCodeKeyLocker;
import com.zallario.mensalwarphotosuit.ad.AllInterOnCreate;
import com.zallario.mensalwarphotosuit.ad.ConnectionDetector;
import com.zallario.mensalwarphotosuit.ad.LargeNativeAdLocker;
import com.prelax.moreapp.SelectDesignActivity;
import com.prelax.moreapp.adapter.OurAppDatabaseAdapter;
import com.prelax.moreapp.utils.CommonArray;

public class StartActivity extends AppCompatActivity {

    ConnectionDetector nd;
    Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        nd = new ConnectionDetector(this);
        // activity holds this so the lambdas below can pass it wherever a Context or Activity is
        // needed.
        activity = this;

        AllInterOnCreate.AdShowQue(this);


        FrameLayout frameLayout =findViewById(R.id.MainContainer);
        ImageView image = findViewById(R.id.banner);
        new LargeNativeAdLocker(activity, frameLayout, image);

        findViewById(R.id.btnstart).setOnClickListener(v -> {
            startActivity(new Intent(activity,MainActivity.class));
        });


        findViewById(R.id.btnrate).setOnClickListener(v -> {
            // The market: scheme needs an installed store app to resolve; without one
            // startActivity throws ActivityNotFoundException.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.zallario.mensalwarphotosuit")));
        });

        findViewById(R.id.btnshare).setOnClickListener(v -> {
            share();
        });

        findViewById(R.id.btnmore).setOnClickListener(v -> {
            // Any nonzero value from getRecordFoundOrNot counts as having records. The design id
            // and type travel through the static CommonArray fields rather than intent extras, so
            // they are assigned before the launch.
            if (new OurAppDatabaseAdapter(activity).getRecordFoundOrNot() != 0) {
                Intent goToNext = new Intent(activity, SelectDesignActivity.class);
                CommonArray.DesignID = AdCodeKeyLocker.DesignId;
                CommonArray.DesignType = "MoreApp";
                activity.startActivity(goToNext);
            } else {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio+Dev")));
            }
        });

    }

    private void share() {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        String shareBody = "\nDownload Men Salwar Photo Suit  Editor at\n\n";
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
        // The shared text is the fixed body followed by the public store link built from the
        // package name.
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody + "https://play.google.com/store/apps/details?id=" + "com.zallario.mensalwarphotosuit");
        startActivity(Intent.createChooser(sharingIntent, "choose one"));
    }

    @Override
    public void onBackPressed() {
        // Same record check as the more-apps button, but tagged "ExitApp". With no records the
        // back key ends the app: finishAffinity closes this activity and those below it in the
        // task that share its affinity, then System.exit(0) stops the process.
        if (new OurAppDatabaseAdapter(this).getRecordFoundOrNot() != 0) {
            Intent goToNext = new Intent(this, SelectDesignActivity.class);
            CommonArray.DesignID = AdCodeKeyLocker.DesignId;
            CommonArray.DesignType = "ExitApp";
            startActivity(goToNext);
        } else {
            finishAffinity();
            System.exit(0);
        }
    }
}
