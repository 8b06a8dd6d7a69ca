/*
 * Shows one saved image full screen, loaded with Glide from the file path in the "imagepath"
 * extra, with a small banner ad in MainContainer. On back, the shared AdCodeKeyLocker flag decides
 * whether an ad call runs before finishing.
 */
package com.zallario.mensalwarphotosuit;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zallario.mensalwarphotosuit.ad.AdCodeKeyLocker;
import com.zallario.mensalwarphotosuit.ad.AllInterOnCreate;
import com.zallario.mensalwarphotosuit.ad.SmallBannerAdLocker;
import com.startapp.android.publish.adsCommon.StartAppAd;

public class ImageViewActivity extends AppCompatActivity {
    private ImageView mImageView;
    private float mScaleFactor = 1;
    Intent intentfull;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_imageview);


        AllInterOnCreate.AdShowQue(this);
        FrameLayout parentFl = findViewById(R.id.MainContainer);
        ImageView advertImg = findViewById(R.id.banner);
        new SmallBannerAdLocker(this, parentFl,advertImg);



        mImageView = findViewById(R.id.imageView);

        intentfull=getIntent();
        Glide.with(this).load("file://" + intentfull.getStringExtra("imagepath")).centerCrop().into(mImageView);
    }


    @Override
    public void onBackPressed() {
        if(AdCodeKeyLocker.BackAdCounter) {
            StartAppAd.onBackPressed(this);
            AdCodeKeyLocker.BackAdCounter = false;
        }else{AdCodeKeyLocker.BackAdCounter = true;}
        finish();
    }



}
