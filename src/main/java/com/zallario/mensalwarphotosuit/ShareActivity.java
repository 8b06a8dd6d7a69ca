/*
 * Shows the last edited picture and lets the user send the saved image file to other apps.
 * onCreate starts the screen's ads, wires the buttons and shows the bitmap kept in the static
 * EditActivity.finalbitmap. Taps on the share buttons and the home button go to onClick, which
 * builds one ACTION_SEND intent per tap for the file at Glob._url. The creation icon and a tap on
 * the picture have their own listeners: one opens MyAlbumActivity, the other opens a full-screen
 * preview. Back presses use the shared static flag AdCodeKeyLocker.BackAdCounter to decide whether
 * a StartApp ad is shown before the screen closes.
 */
package com.zallario.mensalwarphotosuit;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zallario.mensalwarphotosuit.TokanData.Glob;
import com.zallario.mensalwarphotosuit.ad.AdCodeKeyLocker;
import com.zallario.mensalwarphotosuit.ad.AllInterOnCreate;
import com.zallario.mensalwarphotosuit.ad.BannerAdCodeLocker;
import com.startapp.android.publish.adsCommon.StartAppAd;

import java.io.File;
import java.lang.reflect.Method;

public class ShareActivity extends AppCompatActivity implements View.OnClickListener {

    public static final String TAG = "ShareActivity";
    static int id;
    Intent shareIntent;
    public File outputFile;
    private ImageView ivHome, ivMore, ivFacebook, ivInsta, ivWhatsapp, icCreation;
    private ImageView shareImage;
    private TextView txtSave, txtLocation;
    /**
     * Set again on each share tap to a content URI for the current Glob._url, so a value from an
     * earlier tap is never reused.
     */
    Uri photoURI;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);

        // Ad setup runs before the views are read. The banner helper is given the container view
        // and fills it.
        AllInterOnCreate.AdShowQue(ShareActivity.this);
        RelativeLayout adContainer = findViewById(R.id.adViewContainer);
        new BannerAdCodeLocker(ShareActivity.this, adContainer);
        // Allow file:// URIs to be shared on Android N and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                // The method is looked up by name through reflection. Any lookup or invoke failure
                // is only printed, so the screen still opens.
                Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                m.invoke(null);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        ivHome = findViewById(R.id.icHome);
        icCreation = findViewById(R.id.icCreation);
        shareImage = findViewById(R.id.main_share_image);
        txtSave = findViewById(R.id.txt_save);
        txtLocation = findViewById(R.id.txt_location);
        ivMore = findViewById(R.id.ivMore);
        ivFacebook = findViewById(R.id.ivFacebook);
        ivInsta = findViewById(R.id.ivInsta);
        ivWhatsapp = findViewById(R.id.ivWhatsapp);

        // Only these five views route through onClick. The picture and the creation icon get
        // separate listeners below, so their ids never reach the switch.
        ivHome.setOnClickListener(this);
        ivMore.setOnClickListener(this);
        ivFacebook.setOnClickListener(this);
        ivInsta.setOnClickListener(this);
        ivWhatsapp.setOnClickListener(this);

        // With no stored bitmap, the image view keeps whatever the layout gives it.
        if (EditActivity.finalbitmap != null){
            shareImage.setImageBitmap(EditActivity.finalbitmap);

        }

        Animation startAnimation = AnimationUtils.loadAnimation(this, R.anim.blink);
        icCreation.setAnimation(startAnimation);


        icCreation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ShareActivity.this, MyAlbumActivity.class);
                startActivity(intent);
                // Finishing here drops the share screen, so going back from the album does not
                // return to it.
                finish();
            }
        });


        shareImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog previewDialog = new Dialog(ShareActivity.this);
                DisplayMetrics displayMetrics = new DisplayMetrics();
                // The default display's pixel size is read so the dialog window can be set to
                // cover the whole screen below.
                getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                // The no-title feature has to be requested before setContentView, or the dialog
                // throws.
                previewDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

                previewDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
                previewDialog.setContentView(R.layout.activity_full_screen_view1);
                previewDialog.getWindow().setLayout(displayMetrics.widthPixels, displayMetrics.heightPixels);
                // A touch outside the content closes the preview. Nothing else in this code closes
                // it.
                previewDialog.setCanceledOnTouchOutside(true);
                ImageView image_preview = previewDialog.findViewById(R.id.iv_image);
                // This reads the same static bitmap as onCreate at the moment of the tap. If it is
                // null, the preview is blank.
                image_preview.setImageBitmap(EditActivity.finalbitmap);

                previewDialog.show();
            }
        });

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {



            case R.id.ivFacebook:
                // The authority has to match a FileProvider declared for the app, and the file
                // must lie under one of its paths, or getUriForFile throws. This runs on every
                // Android version, but older versions use the plain file URI below.
                photoURI = FileProvider.getUriForFile(this, "com.zallario.mensalwarphotosuit.provider",
                        new File(Glob._url));
                Intent facebookIntent = new Intent(Intent.ACTION_SEND);
                facebookIntent.setType("image/*");
                // Concatenating with an empty string turns a null app name into the text "null"
                // rather than leaving the extra unset.
                facebookIntent.putExtra(Intent.EXTRA_TEXT, "" + Glob.app_name);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    facebookIntent.putExtra(Intent.EXTRA_STREAM, photoURI);
                } else {
                    facebookIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(Glob._url)));
                }
                try {
                    // Naming one package limits the intent to that app. If it is not installed,
                    // startActivity throws and the catch shows a toast instead.
                    facebookIntent.setPackage("com.facebook.katana");
                    startActivity(facebookIntent);
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), "Facebook doesn't installed", Toast.LENGTH_LONG).show();
                }
                break;

            case R.id.ivInsta:
                // Same URI and intent steps as the case above, with only the target package and
                // the toast text changed.
                photoURI = FileProvider.getUriForFile(this, "com.zallario.mensalwarphotosuit.provider",
                        new File(Glob._url));
                Intent instaIntent = new Intent(Intent.ACTION_SEND);
                instaIntent.setType("image/*");
                instaIntent.putExtra(Intent.EXTRA_TEXT, "" + Glob.app_name);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    instaIntent.putExtra(Intent.EXTRA_STREAM, photoURI);
                } else {
                    instaIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(Glob._url)));
                }
                try {
                    instaIntent.setPackage("com.instagram.android");
                    startActivity(instaIntent);

                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), "Instragram doesn't installed", Toast.LENGTH_LONG).show();
                }
                break;

            case R.id.ivWhatsapp:
                // Same URI and intent steps as the two cases above, for a third target package.
                photoURI = FileProvider.getUriForFile(this, "com.zallario.mensalwarphotosuit.provider",
                        new File(Glob._url));
                Intent whatsappIntenet = new Intent(Intent.ACTION_SEND);
                whatsappIntenet.setType("image/*");
                whatsappIntenet.putExtra(Intent.EXTRA_TEXT, "" + Glob.app_name);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    whatsappIntenet.putExtra(Intent.EXTRA_STREAM, photoURI);
                } else {
                    whatsappIntenet.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(Glob._url)));
                }

                try {
                    whatsappIntenet.setPackage("com.whatsapp");
                    startActivity(whatsappIntenet);
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), "WhatsApp doesn't installed", Toast.LENGTH_LONG).show();
                }


                break;
            case R.id.ivMore:
                // Unlike the three cases above, this one always attaches the content URI whatever
                // the Android version. It names no package and wraps the intent in a chooser.
                Intent moreIntent = new Intent(Intent.ACTION_SEND);
                moreIntent.setType("image/*");
                moreIntent.putExtra(Intent.EXTRA_TEXT, "" + Glob.app_name);
                moreIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(getApplicationContext(),
                        "com.zallario.mensalwarphotosuit.provider", new File(Glob._url)));
                startActivity(Intent.createChooser(moreIntent, "Share Image using"));
                break;


            case R.id.icHome:
                // Closes this screen and returns to the activity below it in the task.
                finish();
                break;

        }
    }


    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * The flag alternates on each back press, and the screen closes either way. If it is true, the
     * StartApp back ad is shown and the flag goes false; if false, only the flag flips. Starting
     * from true, presses 1, 3, 5 show the ad and presses 2, 4 do not. Other screens that touch the
     * same static field shift this sequence.
     */
    @Override
    public void onBackPressed() {
        if (AdCodeKeyLocker.BackAdCounter) {
            StartAppAd.onBackPressed(ShareActivity.this);
            AdCodeKeyLocker.BackAdCounter = false;
        } else {
            AdCodeKeyLocker.BackAdCounter = true;
        }
        finish();
    }


}
