/*
 * Runs the step between the splash screen and StartActivity. On Android M and later, it first asks
 * for storage write and read permission if either is missing. When the promo database has records,
 * it adds a skip screen whose button moves on to StartActivity; with no records, it goes to
 * StartActivity at once. Navigation does not wait for the permission answer. Back either opens an
 * exit design screen or closes the whole app, again depending on the stored records.
 */
package com.zallario.mensalwarphotosuit;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.widget.RelativeLayout;

import com.zallario.mensalwarphotosuit.ad.AdCodeKeyLocker;
import com.zallario.mensalwarphotosuit.ad.ConnectionDetector;
import com.prelax.moreapp.SelectDesignActivity;
import com.prelax.moreapp.SkipDesigns.Skip04DesignActivity;
import com.prelax.moreapp.SkipDesigns.SkipListener;
import com.prelax.moreapp.adapter.OurAppDatabaseAdapter;
import com.prelax.moreapp.utils.CommonArray;

public class SkipActivity extends AppCompatActivity {
    Activity activity;
    ConnectionDetector nd;

    /**
     * The order matters: index 0 is write and index 1 is read. The result handler reads
     * grantResults at those same positions.
     */
    String[] permision = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE
            , Manifest.permission.READ_EXTERNAL_STORAGE


    };
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        // The superclass call lets any attached fragments see the result too.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Runtime permissions and the rationale check only exist from Android M, so older versions
        // stop here.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        // An interrupted request delivers empty results
        if (grantResults.length < 2) {
            return;
        }
        // A denial asks again with the same array and code, so the prompt returns until both are
        // granted, unless the user chose not to be asked again: then the system shows no rationale
        // and would deny each new request at once.
        if (grantResults[0] != PackageManager.PERMISSION_GRANTED && shouldShowRequestPermissionRationale(permision[0])) {


            // Write is checked first. When both are denied, only one new request is made, and it
            // covers both permissions again.
            requestPermissions(permision, 100);
        } else if (grantResults[1] != PackageManager.PERMISSION_GRANTED && shouldShowRequestPermissionRationale(permision[1])) {


            requestPermissions(permision, 100);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

setContentView(R.layout.activity_skip);
        nd = new ConnectionDetector(this);
        activity = this;
        // Both permissions go in one request with code 100. The result comes back to
        // onRequestPermissionsResult above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this
                    , Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(this,
                            Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

               requestPermissions(permision, 100);
            }
        }

        RelativeLayout layout = findViewById(R.id.skiplayout);

        OurAppDatabaseAdapter ourAppDatabaseAdapter=new OurAppDatabaseAdapter(this);
        // A nonzero value from the adapter selects the skip screen; zero skips it.
        if(ourAppDatabaseAdapter.getRecordFoundOrNot() != 0){
            Skip04DesignActivity skip04Design = new Skip04DesignActivity();
            // The design object builds its own view, which is added into the skiplayout container.
            // Its listener, set next, is the only way forward from this branch.
            layout.addView(skip04Design.SkipDesignInit(SkipActivity.this));
            skip04Design.setOnSkipClickListener(new SkipListener.OnSkipListener() {
                @Override
                public void onClick() {
                    Intent i = new Intent(SkipActivity.this, StartActivity.class);
                    startActivity(i);
                    // Finishing removes this screen, so back from StartActivity does not return
                    // here.
                    finish();
                }
            });
        }else{
            Intent i = new Intent(SkipActivity.this, StartActivity.class);
            startActivity(i);
            finish();
        }


    }

    @Override
    public void onBackPressed() {
        OurAppDatabaseAdapter ourAppDatabaseAdapter=new OurAppDatabaseAdapter(this);
        // The database is checked again on each back press with a new adapter, so records added
        // since onCreate are seen.
        if(ourAppDatabaseAdapter.getRecordFoundOrNot() != 0){
            Intent nextPage = new Intent(SkipActivity.this, SelectDesignActivity.class);
            // These static values are set before starting the next screen so SelectDesignActivity
            // can read them there. This screen is not finished.
            CommonArray.DesignID = AdCodeKeyLocker.DesignId;
            CommonArray.DesignType = "ExitApp";
            startActivity(nextPage);
        }else{
            // finishAffinity closes every activity in this task. System.exit then ends the
            // process.
            finishAffinity();
            System.exit(0);
        }
    }
}
