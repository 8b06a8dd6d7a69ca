/*
 * Lets the user place a gallery photo under a suit frame image and save the composite. Frames come
 * from an assets folder chosen by Glob.gender and are listed in a horizontal RecyclerView, and
 * tapping one calls back onSuitImageClick to swap img_frame. Picking a photo shows a one-second
 * loader, then an ACTION_PICK request; the result is decoded into the static photo and
 * CropImgActivity is started, and onResume later takes Glob.bitmap into img1 when btnseleted is
 * "1". Saving renders mainframlayout into the static finalbitmap, starts EditActivity and closes
 * this screen.
 */
package com.zallario.mensalwarphotosuit;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.zallario.mensalwarphotosuit.Adapter.SuitAdapter;
import com.zallario.mensalwarphotosuit.Interface.FrameClick;
import com.zallario.mensalwarphotosuit.MyTouch.MultiTouchListener;
import com.zallario.mensalwarphotosuit.SimpleLoader.ArcConfiguration;
import com.zallario.mensalwarphotosuit.SimpleLoader.SimpleArcDialog;
import com.zallario.mensalwarphotosuit.SimpleLoader.SimpleArcLoader;
import com.zallario.mensalwarphotosuit.TokanData.Glob;
import com.zallario.mensalwarphotosuit.ad.AdCodeKeyLocker;
import com.zallario.mensalwarphotosuit.ad.AllInterOnCreate;
import com.zallario.mensalwarphotosuit.ad.BannerAdCodeLocker;
import com.startapp.android.publish.adsCommon.StartAppAd;

import java.io.InputStream;
import java.util.ArrayList;

public class SuitActivity extends AppCompatActivity implements FrameClick, View.OnClickListener {
    /**
     * Static, so the composite is not passed in an intent; it is set only by createfinalbitmap.
     */
    public static Bitmap finalbitmap;
    /**
     * Non-null only after onResume has loaded a photo; the save button refuses to proceed while it
     * is null, and onBackPressed clears it.
     */
    private static Bitmap photo1;
    public static Uri myURI;
    public static boolean isCrop = false;
    public static Bitmap photo;
    boolean blnIsSelected1 = false,isflip = true,isvisibleframe = true;
    ImageView back, save, img1, img_frame;


    FrameLayout framelayout, mainframlayout;
    RecyclerView framelistview;
    LinearLayout imgglry1, ll, linearlayout;
    SimpleArcDialog ArcLoader;
    public static String btnseleted;
    SuitAdapter dataAdapter;
    ArrayList<String> imagelist;





    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suit);
        AllInterOnCreate.AdShowQue(this);

        RelativeLayout layout = findViewById(R.id.adViewContainer);
        new BannerAdCodeLocker(this, layout);
        ArcLoader = new SimpleArcDialog(this);
        init();

        // Men's frames live in the "frame" assets folder; any other gender value uses "women".
        if (Glob.gender.equals("men")){
            fillsuitdata("frame");
        }else {
            fillsuitdata("women");
        }


        back.setOnClickListener(this);
        save.setOnClickListener(this);
        imgglry1.setOnClickListener(this);
    }

    private void init() {
        img_frame = findViewById(R.id.img_frame);
        img1 = findViewById(R.id.img1);
        imgglry1 = findViewById(R.id.llPick);
        back = findViewById(R.id.ic_back);
        save = findViewById(R.id.btn_save);
        linearlayout = findViewById(R.id.linearlayout);
        ll = findViewById(R.id.ll);
        framelayout = findViewById(R.id.framelayout);
        mainframlayout = findViewById(R.id.mainframlayout);
        framelistview = findViewById(R.id.framelistview);

        img1.setOnTouchListener(new MultiTouchListener());
    }


    private void fillsuitdata(String folder) {
        imagelist = new ArrayList<>();
        try {
            // Each asset name is prefixed with the folder so entries can be passed straight to
            // getAssets().open(); a failed listing leaves the list empty.
            String[] files = getResources().getAssets().list(folder);
            if (files != null) {
                for (String file : files) {
                    imagelist.add(folder + "/" + file);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        framelistview.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
        framelistview.setItemAnimator(new DefaultItemAnimator());
        dataAdapter = new SuitAdapter(this, imagelist, this);
        framelistview.setAdapter(dataAdapter);


        // The first asset becomes the default frame. An empty folder makes get(0) throw, which the
        // catch only logs, leaving img_frame as the layout set it.
        try (InputStream in = getAssets().open(imagelist.get(0))) {
            img_frame.setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ic_back) {
            onBackPressed();
        } else if (id == R.id.btn_save) {
            // photo1 stands for a completed pick, so saving without it only shows a toast.
            if (photo1 != null) {
                createfinalbitmap();
            } else {
                Toast.makeText(getApplicationContext(), "Please select image first", Toast.LENGTH_SHORT).show();
            }
        } else if (id == R.id.frame) {
            linearlayout.setVisibility(View.VISIBLE);
            framelistview.setVisibility(View.VISIBLE);
            isvisibleframe = true;
        } else if (id == R.id.llPick) {
            // The flag tells onActivityResult that the result belongs to this pick area; while it
            // is false a returned image is ignored.
            blnIsSelected1 = true;
            openGallery();
        }
    }


    @Override
    public void onSuitImageClick(int position) {
        // position indexes the same imagelist the adapter was built with, so both must stay in the
        // same order.
        try (InputStream in = getAssets().open(imagelist.get(position))) {
            img_frame.setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    // shows a short loader, then opens the gallery picker
    private void openGallery() {
        ShowProgressDialog();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled picks return other result codes and change nothing.
        if (resultCode == RESULT_OK) {
            myURI = data.getData();
            if (blnIsSelected1) {
                try {
                    // The picked image is left in the statics isCrop, photo and myURI rather than
                    // in the intent, which carries only the "btnselected" extra. A decode failure
                    // shows a toast and skips the crop screen.
                    isCrop = true;
                    photo = MediaStore.Images.Media.getBitmap(getContentResolver(), myURI);
                    Log.e("---uri", "" + myURI);
                    Intent intent = new Intent(this, CropImgActivity.class);
                    intent.putExtra("btnselected", "1");
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "Image could not be loaded", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }


    private void createfinalbitmap() {
        linearlayout.setVisibility(View.GONE);
        // getbitmap needs mainframlayout to be laid out, because createBitmap throws for a zero
        // width or height.
        finalbitmap = getbitmap(mainframlayout);
        startActivity(new Intent(this, EditActivity.class));
        finish();
    }

    private Bitmap getbitmap(View v) {
        // ARGB_8888 keeps four bytes per pixel, so a 1080 by 1080 view takes about 4.7 MB.
        Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // draw renders the view and its children, so the frame and the photo are captured as they
        // are layered on screen.
        v.draw(canvas);
        return bitmap;
    }

    @Override
    public void onBackPressed() {
        // Clearing photo1 and Glob.bitmap keeps a later visit from restoring this photo in
        // onResume.
        photo1 = null;
        Glob.bitmap = null;
        img1.setImageBitmap(null);
        // BackAdCounter alternates across back presses: true shows the back ad and sets it false,
        // and the next press only sets it true, so the ad appears on every other exit.
        if (AdCodeKeyLocker.BackAdCounter) {
            StartAppAd.onBackPressed(this);
            AdCodeKeyLocker.BackAdCounter = false;
        } else {
            AdCodeKeyLocker.BackAdCounter = true;
        }
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            linearlayout.setVisibility(View.VISIBLE);
            imgglry1.setVisibility(View.VISIBLE);
            Log.e("----resintenterase", "" + btnseleted);
            // A null btnseleted makes equals throw inside the try; the catch only logs it, so img1
            // keeps what it already shows.
            if (btnseleted.equals("1")) {
                photo1 = Glob.bitmap;
                img1.setImageBitmap(photo1);
                img1.setOnTouchListener(new MultiTouchListener());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }




    public void next_intent() {
        Intent in = new Intent(Intent.ACTION_PICK);
        in.setType("image/*");
        in.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // onActivityResult does not check request code 1; only resultCode and blnIsSelected1
        // decide what happens.
        startActivityForResult(in, 1);
    }

    public void ShowProgressDialog() {
        ArcConfiguration configuration = new ArcConfiguration(this);
        configuration.setColors(new int[]{Color.parseColor("#2B898A"), Color.parseColor("#F49232"), Color.parseColor("#373D4A")});
        configuration.setLoaderStyle(SimpleArcLoader.STYLE.COMPLETE_ARC);
        configuration.setText("Please wait...");
        ArcLoader.setConfiguration(configuration);
        // The dialog is not cancelable, so the user must wait out the delay before the picker
        // opens.
        ArcLoader.setCancelable(false);

        ArcLoader.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
            }
        });
        ArcLoader.show();
        // Handler() binds to the main thread's Looper here, so after the 1000 ms delay the dialog
        // is dismissed and the picker is launched on the UI thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                HideProgressDialog();
                next_intent();
            }

        }, 1000);
    }

    public void HideProgressDialog() {
        ArcLoader.dismiss();

    }

}
