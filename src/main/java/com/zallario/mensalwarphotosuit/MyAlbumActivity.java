/*
 * Shows the images under the app's own folder on external storage in a three-column grid. The
 * images are held in the static Utils.ImageGallery, which fetchImage clears and refills. On
 * Android M and later, missing read permission is requested first, and onRequestPermissionsResult
 * refills the list and refreshes the adapter. Tapping a cell opens ImageViewActivity with that
 * entry's path.
 */
package com.zallario.mensalwarphotosuit;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;

import com.zallario.mensalwarphotosuit.Adapter.MyCreationAdapter;
import com.zallario.mensalwarphotosuit.TokanData.Glob;
import com.zallario.mensalwarphotosuit.View.Utils;
import com.zallario.mensalwarphotosuit.ad.AdCodeKeyLocker;
import com.zallario.mensalwarphotosuit.ad.AllInterOnCreate;
import com.zallario.mensalwarphotosuit.ad.SmallBannerAdLocker;
import com.startapp.android.publish.adsCommon.StartAppAd;

import java.io.File;
import java.util.Collections;

public class MyAlbumActivity extends AppCompatActivity {
    GridView gridView;
    private MyCreationAdapter mAdapter;

    private Utils utils;
    private ImageView icBack;

    ImageView noImage;

    /**
     * Set by InitilizeGridLayout, which must run before the adapter at the end of onCreate is
     * built.
     */
    private int columnWidth;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mycreation);

        AllInterOnCreate.AdShowQue(this);
        FrameLayout parentFl = findViewById(R.id.MainContainer);
        ImageView advertImg = findViewById(R.id.banner);
        new SmallBannerAdLocker(this, parentFl,advertImg);


        utils = new Utils(this);
        noImage = findViewById(R.id.noimg);
        icBack = findViewById(R.id.back);

        gridView = findViewById(R.id.grid_view);

        InitilizeGridLayout();



        getImage();

        // While permission is still being requested, fetchImage has not run, so the list holds
        // whatever an earlier fill left in it.
        if (Utils.ImageGallery.size()<=0){

            noImage.setVisibility(View.VISIBLE);
            gridView.setVisibility(View.GONE);
        }
        else{
            noImage.setVisibility(View.GONE);
            gridView.setVisibility(View.VISIBLE);
        }


        icBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Natural order, then reversed, gives descending order.
        Collections.sort(Utils.ImageGallery);
        Collections.reverse(Utils.ImageGallery);
        mAdapter = new MyCreationAdapter(this, Utils.ImageGallery, columnWidth);
        gridView.setAdapter(mAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                Intent intent = new Intent(MyAlbumActivity.this, ImageViewActivity.class);
                // The empty-string prefix turns the list element into the path string passed on.
                intent.putExtra("imagepath", "" + Utils.ImageGallery.get(position));
                startActivity(intent);

            }
        });

    }




    private void InitilizeGridLayout() {
        Resources r = getResources();
        float padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                r.getDisplayMetrics());
        // Three columns with four 8dp gaps; for example, a 1080px screen at density 2.625 has 21px
        // gaps, giving (1080 - 84) / 3 = 332px.
        columnWidth = (int) ((utils.getScreenWidth() - ((3 + 1) * padding)) / 3);
        gridView.setNumColumns(3);
        gridView.setColumnWidth(columnWidth);
        gridView.setStretchMode(GridView.NO_STRETCH);
        // The bottom padding is a raw 2 pixels, not dp.
        gridView.setPadding((int) padding, (int) padding, (int) padding,
                2);
        gridView.setHorizontalSpacing((int) padding);
        gridView.setVerticalSpacing((int) padding);
    }


    private void getImage() {
        // Below Android M, storage permission is granted at install, so the folder is read at
        // once.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            fetchImage();
        } else {
            int readStoragePermission = checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
            if (readStoragePermission == PackageManager.PERMISSION_GRANTED) {

                fetchImage();
            }
            else if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                // Request code 101 is the one matched in onRequestPermissionsResult.
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                        101);

            }
        }
    }




    /**
     * Once storage access is granted at the prompt, the images are loaded and shown as in
     * onCreate.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // If the request is denied, or the result carries another code, nothing is refreshed and
        // the screen stays as onCreate left it.
        if (requestCode == 101 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            fetchImage();
            Collections.sort(Utils.ImageGallery);
            Collections.reverse(Utils.ImageGallery);
            noImage.setVisibility(Utils.ImageGallery.isEmpty() ? View.VISIBLE : View.GONE);
            gridView.setVisibility(Utils.ImageGallery.isEmpty() ? View.GONE : View.VISIBLE);
            mAdapter.notifyDataSetChanged();
        }
    }

    private void fetchImage() {
        Utils.ImageGallery.clear();
        // The folder is the external storage root plus Glob.app_name; Utils.listAllImages fills
        // the list from it.
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + Glob.app_name + "/");
        Utils.listAllImages(file);
    }





    /**
     * True only when there is an active network and it is connected or connecting; no active
     * network gives false.
     */
    public boolean isOnline() {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            return true;
        }
        return false;
    }


    @Override
    public void onBackPressed() {
        // Same alternating back-press ad rule as the other screens.
        if(AdCodeKeyLocker.BackAdCounter) {
            StartAppAd.onBackPressed(this);
            AdCodeKeyLocker.BackAdCounter = false;
        }else{AdCodeKeyLocker.BackAdCounter = true;}

        finish();
    }



}
