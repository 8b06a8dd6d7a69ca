/*
 * Lets the user trace a free-hand outline over the bitmap in SuitActivity.photo, cuts the photo
 * along it and passes the result on through Glob.bitmap. onCreate scales the photo to fit the
 * screen. setlayout then sizes crop_it to the bitmap and puts a new FreeCropView in it. On "done",
 * CropImage masks the photo with a blurred path built from the static FreeCropView.points and puts
 * the result in our_image. After a short delay SetImage snapshots rootRelative and opens
 * EraseActivity, forwarding the "btnselected" extra it received.
 */
package com.zallario.mensalwarphotosuit;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.zallario.mensalwarphotosuit.FreeCrop.FreeCropView;
import com.zallario.mensalwarphotosuit.TokanData.Glob;
import com.zallario.mensalwarphotosuit.ad.AdCodeKeyLocker;
import com.zallario.mensalwarphotosuit.ad.BannerAdCodeLocker;
import com.startapp.android.publish.adsCommon.StartAppAd;

@SuppressWarnings("deprecation")
public class CropImgActivity extends AppCompatActivity implements View.OnClickListener{

  private  ImageView our_image, CloseView, back;
  private LinearLayout rotate, done;
  private LinearLayout reset;
  private RelativeLayout rootRelative,crop_it,closeView;



  private FreeCropView freecropview;
  private Bitmap freecrop;
  private ImageView show;
  private DisplayMetrics displayMetrics;
  /**
   * Screen size in pixels; CropImage allocates its output bitmap at this size.
   */
  private int dis_width,dis_height;

  Intent intentcrop;
  int imgrotate=0;



  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_cropview);
    intentcrop = getIntent();
    // here show image set
    freecrop= SuitActivity.photo;
    Bind();
    setlayout();

    RelativeLayout adView = findViewById(R.id.adViewContainer);
    new BannerAdCodeLocker(this, adView);





    // Working size, changed in 10% steps so the photo fills as much of the screen as fits.
    width=freecrop.getWidth();
    height=freecrop.getHeight();
    displayMetrics = getResources().getDisplayMetrics();
    dis_width = displayMetrics.widthPixels;
    dis_height = displayMetrics.heightPixels;
    density = getResources().getDisplayMetrics().density;


    // Leaves 1dp of width and 60dp of height; for example, density 2 on a 1080x1920 screen gives a
    // 1078x1800 limit.
    int maxWidth = dis_width-(int)(1 * density);
    int maxHeight = dis_height-(int)(60 * density);
    if(width<maxWidth&&height<maxHeight){
      boolean loop=true;
      while(loop){
        // Each 10% step is taken only if its result still fits. For example, width 500 with
        // maxWidth 1080 grows 550, 605, 665, 731, 804, 884, 972, 1069, then stops because
        // 1069 * 1.1 >= 1080.
        if(width*1.1<maxWidth&&height*1.1<maxHeight) {
          width = (int) (width * 1.1);
          height = (int) (height * 1.1);
        }else{
          loop=false;
        }
      }
      freecrop= Bitmap.createScaledBitmap(freecrop, width, height, true);
    }else{
      boolean loop=true;
      while(loop){
        // Each pass shrinks by 10% until both sides fit; for example, width 2000 against 1078 goes
        // 1800, 1620, 1458, 1312, 1180, 1062. A side exactly equal to its limit lands here with no
        // shrink.
        if(width>maxWidth||height>maxHeight) {
          width = (int) (width * 0.9);
          height = (int) (height * 0.9);
        }else{
          loop=false;
          freecrop= Bitmap.createScaledBitmap(freecrop, width, height, true);
        }
      }
    }
  }







  private  void Bind(){
    crop_it = findViewById(R.id.crop_it);
    reset = findViewById(R.id.reset);
    done = findViewById(R.id.done);
    closeView = findViewById(R.id.closeView);
    CloseView = findViewById(R.id.CloseView);
    show = findViewById(R.id.show);
    our_image = findViewById(R.id.our_image);
    rotate = findViewById(R.id.rotate);
    back= findViewById(R.id.ic_back);
    rootRelative = findViewById(R.id.rootRelative);
    // Hidden until "done"; it is the view that SetImage later draws into Glob.bitmap.
    rootRelative.setVisibility(View.INVISIBLE);

    reset.setOnClickListener(this);
    done.setOnClickListener(this);
    closeView.setOnClickListener(this);
    rotate.setOnClickListener(this);
    back.setOnClickListener(this);

  }

  @Override
  public void onClick(View v) {
    switch (v.getId()){
      case R.id.closeView:{
        closeView.setVisibility(View.GONE);
      }
      break;

      case R.id.reset:{

        our_image.setImageBitmap(null);
        setlayout();

      }
      break;
      case R.id.done:{
        rootRelative.setVisibility(View.VISIBLE);
        // An empty points list means nothing was traced, so no crop or save is started.
        if(FreeCropView.points.size()!=0) {
          CropImage(FreeCropView.isCropImage());
          saveImage();
        }else{
          Toast.makeText(this,"Please Crop it",Toast.LENGTH_SHORT).show();
        }
      }
      break;
      case R.id.rotate:{
        // The turn is applied to freecrop itself, so each tap adds another 90 degrees and four
        // taps bring it back.
        imgrotate=90;
        freecrop=rotateset(freecrop,imgrotate);
        our_image.setImageBitmap(null);
        setlayout();
      }
      break;
      case R.id.ic_back:{
        onBackPressed();
      }
    }
  }


  private ProgressDialog progrssdailog;
  private void saveImage(){
    progrssdailog = ProgressDialog.show(CropImgActivity.this, "Please Wait", "Image is saving");
    // The 100 ms delay lets the dialog and the now visible rootRelative be drawn before the
    // snapshot is taken.
    new Handler().postDelayed(new SetImage(), 100);
  }
  class SetImage implements Runnable{

    @Override
    public void run() {
      Glob.bitmap = getbitmap(rootRelative);
      try {

        // If the extra is absent, equals throws; the catch logs it and the activity stays open.
        if (intentcrop.getStringExtra("btnselected").equals("1")){
          Intent intent = new Intent(CropImgActivity.this,EraseActivity.class);
          intent.putExtra("btnselected","1");
          startActivity(intent);
          finish();
        }else if (intentcrop.getStringExtra("btnselected").equals("2")){
          Intent intent = new Intent(CropImgActivity.this,EraseActivity.class);
          intent.putExtra("btnselected","2");
          startActivity(intent);
          finish();
        }

      }catch (Exception e){e.printStackTrace();}

      // Runs whether or not navigation happened, so the dialog is always dismissed and the crop
      // view rebuilt.
      our_image.setImageBitmap(null);
      setlayout();
      progrssdailog.dismiss();
    }
  }



  @Override
  public void onResume() {
    super.onResume();
    // A new FreeCropView replaces the current one each time the activity resumes.
    setlayout();
  }




  /**
   * Draws the view at its current size into an ARGB_8888 bitmap; a view not yet laid out has zero
   * size, and createBitmap rejects that.
   */
  private Bitmap getbitmap(View v){
    Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(),Bitmap.Config.ARGB_8888);
    Canvas c = new Canvas(bitmap);
    v.draw(c);
    return bitmap;
  }




  /**
   * Rotation about the origin with createBitmap gives a new bitmap sized to the turned bounds, so
   * 90 degrees swaps width and height.
   */
  public static Bitmap rotateset(Bitmap source, float angle)  {
    Matrix matrix = new Matrix();
    matrix.postRotate(angle);
    return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
  }

  private int width,height;
  private float density;

  private void setlayout()
  {
    // The crop area takes the bitmap's exact pixel size, so traced points and bitmap pixels share
    // one coordinate space.
    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) crop_it.getLayoutParams();
    params.height =freecrop.getHeight();
    params.width =freecrop.getWidth();
    crop_it.setLayoutParams(params);
    // The new crop view replaces the one before it.
    crop_it.removeAllViews();
    freecropview = new FreeCropView(CropImgActivity.this, freecrop);
    crop_it.addView(freecropview);
  }



  /**
   * Draws the outline as a filled shape with a 40px blur, then composites the photo over it.
   * SRC_IN keeps the photo only where the shape is, and SRC_OUT keeps it only outside. The photo
   * sits at the top-left of a screen-sized output.
   */
  public  void CropImage(boolean keepInside ) {
    System.out.println("ImageCrop=-=-=-=-=-");
    Bitmap output = Bitmap.createBitmap(dis_width, dis_height, freecrop.getConfig());

    Canvas canvas = new Canvas(output);

    final Paint paint = new Paint();
    paint.setMaskFilter(new BlurMaskFilter(40, BlurMaskFilter.Blur.NORMAL));
    paint.setAntiAlias(true);


    Path path = new Path();
    // The first point starts the path and each later one adds a line; the default fill style
    // closes the shape.
    for (int i = 0; i < FreeCropView.points.size(); i++) {

      if (i == 0) {
        path.moveTo(FreeCropView.points.get(i).x, FreeCropView.points.get(i).y);
      } else {
        path.lineTo(FreeCropView.points.get(i).x, FreeCropView.points.get(i).y);
      }

    }



    System.out.println("points" + FreeCropView.points.size());
    canvas.drawPath(path, paint);


    if(keepInside){
      paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
    }
    else{

      paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));

    }
    canvas.drawBitmap(freecrop, 0, 0, paint);

    our_image.setImageBitmap(output);
  }





  @Override
  public void onBackPressed() {
    // The flag flips on every back press, so the ad call runs on every other press across all
    // screens that read it.
    if(AdCodeKeyLocker.BackAdCounter) {
      StartAppAd.onBackPressed(this);
      AdCodeKeyLocker.BackAdCounter = false;
    }else{AdCodeKeyLocker.BackAdCounter = true;}

    finish();
    Glob.bitmap = null;
  }

}
