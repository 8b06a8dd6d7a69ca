/*
 * Home screen with two image buttons. Start sets Glob.gender to "men", clears Glob.bitmap and
 * opens SuitActivity; album opens MyAlbumActivity. onCreate also empties the static mResults list
 * and sets up the interstitial queue and a large native ad in MainContainer. On back, it
 * alternates with the other screens on the shared ad flag before finishing.
 */
package com.zallario.mensalwarphotosuit;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zallario.mensalwarphotosuit.TokanData.Glob;
import com.zallario.mensalwarphotosuit.ad.AdCodeKeyLocker;
import com.zallario.mensalwarphotosuit.ad.AllInterOnCreate;
import com.zallario.mensalwarphotosuit.ad.LargeNativeAdLocker;
import com.startapp.android.publish.adsCommon.StartAppAd;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    private long diffMills = 0;
    ImageView llstart, llalbum;


    static SharedPreferences.Editor editor;
    private static final int MY_REQUEST_CODE = 100;
    static int id = 0;
    private boolean isAlreadyCall = false;

    /**
     * Static lists outlive the activity; mResults is emptied on every onCreate, and the other
     * three are never reset here.
     */
    public static ArrayList<String> mResults = new ArrayList<>();
    private boolean dataAvailable = false;

    private String gm;

    public static ArrayList<String> listName = new ArrayList<>();
    public static ArrayList<String> listUrl = new ArrayList<>();
    public static ArrayList<String> listIcon = new ArrayList<>();



    int i = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);


        mResults.clear();


        bind();




        AllInterOnCreate.AdShowQue(this);
        FrameLayout parentFl = findViewById(R.id.MainContainer);
        ImageView advertImg = findViewById(R.id.banner);
        new LargeNativeAdLocker(this, parentFl,advertImg);


    }



    private void bind() {
        llstart = findViewById(R.id.llstart);
        llalbum = findViewById(R.id.llalbum);

        llstart.setOnClickListener(this);
        llalbum.setOnClickListener(this);
    }




    public void next_intent() {
        // Drops any bitmap left in Glob.bitmap by an earlier crop before SuitActivity opens.
        Glob.bitmap = null;
        Intent intent = new Intent(this,SuitActivity.class);
        startActivity(intent);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llstart: {
                Glob.gender = "men";
                next_intent();
                break;
            }
            case R.id.llalbum: {
                Intent intent = new Intent(MainActivity.this, MyAlbumActivity.class);
                startActivity(intent);
                // Returning here has the same effect as the break above; no other code follows the
                // switch.
                return;
            }
        }
    }




    @Override
    public void onBackPressed() {
        // Same alternating back-press ad rule as the other screens, sharing one static flag.
        if(AdCodeKeyLocker.BackAdCounter) {
            StartAppAd.onBackPressed(this);
            AdCodeKeyLocker.BackAdCounter = false;
        }else{AdCodeKeyLocker.BackAdCounter = true;}
        finish();
    }



}
