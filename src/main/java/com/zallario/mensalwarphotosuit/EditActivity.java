/*
 * Runs the photo-editing screen, where a frame image taken from SuitActivity.finalbitmap sits in
 * mainframlayout over a background ImageView and the two images img1 and img2, and the user adds
 * stickers, text stickers and one of seventeen effect-button looks before saving. onCreate must
 * call init before fillbgdata, setSticker and the click wiring, because those use the views init
 * looks up, and setSticker builds the sticker dialog that several onClick cases dismiss. Each
 * sticker, whether picked from the drawable grid or rendered from TextDailog text, becomes a
 * StickerView in framelayout, is kept in mStickers and becomes stickerImageView, the one in edit
 * mode. Saving clears edit mode, waits a second behind a loader, draws mainframlayout into a
 * bitmap, writes it as a JPEG and opens ShareActivity. TextDailog is an inner dialog that stores
 * its views and styling in this activity's own fields.
 */
package com.zallario.mensalwarphotosuit;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.EmbossMaskFilter;
import android.graphics.Point;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDelegate;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.zallario.mensalwarphotosuit.Adapter.BgAdapter;
import com.zallario.mensalwarphotosuit.Adapter.StickerAdapter;
import com.zallario.mensalwarphotosuit.Adapter.TextureAdapter;
import com.zallario.mensalwarphotosuit.Effects.Effects;
import com.zallario.mensalwarphotosuit.Interface.BgClick;
import com.zallario.mensalwarphotosuit.Interface.FrameClick;
import com.zallario.mensalwarphotosuit.MyTouch.MultiTouchListener;
import com.zallario.mensalwarphotosuit.SimpleLoader.ArcConfiguration;
import com.zallario.mensalwarphotosuit.SimpleLoader.SimpleArcDialog;
import com.zallario.mensalwarphotosuit.SimpleLoader.SimpleArcLoader;
import com.zallario.mensalwarphotosuit.StickerView.StickerView;
import com.zallario.mensalwarphotosuit.TextDemo.FontFace;
import com.zallario.mensalwarphotosuit.TextDemo.FontList_Adapter;
import com.zallario.mensalwarphotosuit.TextDemo.GradientManager;
import com.zallario.mensalwarphotosuit.TextDemo.OnTouch;
import com.zallario.mensalwarphotosuit.TokanData.Glob;
import com.zallario.mensalwarphotosuit.View.HorizontalListView;
import com.zallario.mensalwarphotosuit.ad.AdCodeKeyLocker;
import com.zallario.mensalwarphotosuit.ad.AllInterOnCreate;
import com.zallario.mensalwarphotosuit.ad.BannerAdCodeLocker;
import com.startapp.android.publish.adsCommon.StartAppAd;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Random;

/**
 * Acts as its own BgClick listener (onbgclick, for background list taps), FrameClick listener
 * (onSuitImageClick) and single View.OnClickListener for every toolbar and effect button, so
 * onClick tells the sources apart only by view id.
 */
public class EditActivity extends AppCompatActivity implements BgClick, FrameClick,View.OnClickListener {

    /**
     * This field and the text-styling fields below it are assigned only inside
     * TextDailog.onCreate. They stay null until the text dialog is first shown, and a new
     * TextDailog is built on every text-button press, so each showing replaces them with the new
     * dialog's views.
     */
    public TextView ed_done;
    public ImageView edittxt;
    public EditText ET_text;
    public HorizontalListView hlvfont;
    public LinearLayout ll_Editlayer;
    public ImageView imageView1;
    public Shader shader;
    public RadioGroup mRG;
    public GradientManager mGradientManager;
    public TextView TV_Text,dailog_close;
    public FrameLayout FLText;
    public Bitmap finalBitmapText;
    public ImageView colorpic,btn,text_back_color;
    public SeekBar opacity1,size;
    public LinearLayout setdata;
    /**
     * str holds the text last confirmed with the dialog's done button; the gradient button writes
     * it back into TV_Text. etData is read once, when the dialog is created.
     */
    public String str,etData;
    public HorizontalListView hlvTexture;
    public TextureAdapter textureAdapter;
    public FontList_Adapter adapterFont;
    public ArrayList<String> textureList;
    public ArrayList<Typeface> fontList;
    private TextDailog textdailog;
    /**
     * Static, so these values outlive this activity instance and other classes can read them
     * without an intent extra. onActivityResult fills myURI, photo and isCrop before it starts
     * CropImgActivity.
     */
    public static Uri myURI;
    /**
     * finalbitmap holds the latest full-canvas capture made by createfinalbitmap; photo holds the
     * full-size gallery image picked for cropping.
     */
    public static Bitmap photo,finalbitmap;
    public static boolean isCrop;
    FrameLayout mainframlayout;
    /**
     * The sticker currently in edit mode. It is null until the first sticker is added.
     * setCurrentEdit and the onEdit callbacks turn edit off on the old value before they switch to
     * the new one, and removeBorder turns it off without clearing the reference.
     */
    StickerView stickerImageView;
    /**
     * Drawable id of the sticker last picked from the grid, taken from stickerList at the tapped
     * position.
     */
    private int stickerId;
    LinearLayout ll;
    HorizontalScrollView horizontalScrollView;
    LinearLayout linearlayout;
    FrameLayout framelayout;
    ImageView btn_flip;
    ImageView back,save;
    private ImageView ef_original,ef1,ef2,ef4,ef5,ef6,ef7,ef9,ef14,ef15,ef16,ef17,ef18,ef19,ef20,ef21,ef22;
    ImageView text,sticker,effect,frame,bgbtn,bgimageview;
    RecyclerView bglistview;
    StickerAdapter mStickerAdapter;
    HorizontalListView stickerlistview;
    BgAdapter bgAdapter;
    Dialog dialog;
    ImageView img1,img2,img_frame;
    /**
     * These flags are set before openGallery and pick the branch in onActivityResult, which then
     * records which crop request code is sent.
     */
    boolean blnIsSelected1 = false;
    boolean blnIsSelected2 = false;
    /**
     * Initial colour for both colour pickers in TextDailog. It is assigned only here, so each
     * picker opens at white.
     */
    private int currentBackgroundColor = Color.WHITE;
    boolean isflip = true;
    boolean isvisiblebgbtn = true;
    boolean isvisibleeffect = true;
    boolean isvisibleframe = true;
    boolean isvisiblesticker = true;
    /**
     * Picks one of three gradient kinds when the gradient button in the text dialog is pressed.
     */
    public Random mRandom = new Random();
    /**
     * Every sticker view now on the canvas, oldest first. onDeleteClick removes an entry, and
     * onTop moves one to the end; onTop reorders only this list, not the child order inside
     * framelayout.
     */
    private ArrayList<View> mStickers = new ArrayList<>();
    /**
     * Built during construction, before onCreate runs. Its removeBorder reads stickerImageView
     * only when called, so a null sticker at that point is harmless.
     */
    OnTouch ontouch = new TouchBorderRemover(EditActivity.this);
    /**
     * Drawable ids shown in the sticker grid. It is filled once by setArraylistForSticker, and the
     * grid position indexes straight into it.
     */
    private ArrayList<Integer> stickerList = new ArrayList<Integer>();
    /**
     * Width and height of TV_Text read when the gradient button is pressed and passed to
     * GradientManager as a Point, so the gradient is sized to the text box as laid out at that
     * moment.
     */
    public int mWidth,mHeight;
    /**
     * Starts at 30, but the text dialog sets TV_Text to 70 and the size seek bar then overwrites
     * this field with its progress.
     */
    public int textSize = 30;
    /**
     * One loader dialog created in onCreate and reused by each save; ShowProgressDialog sets its
     * configuration again on every call.
     */
    SimpleArcDialog ArcLoader ;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both window requests must come before setContentView, because Android throws once
        // content has been added if a window feature is requested afterwards.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_edit);

        // Created before any click can reach ShowProgressDialog, which calls setConfiguration and
        // show on this same instance.
        ArcLoader = new SimpleArcDialog(this);
        AllInterOnCreate.AdShowQue(this);
        // The banner ad is placed into the adViewContainer view from the layout just inflated, so
        // this lookup must follow setContentView.
        RelativeLayout myCustomLayout = findViewById(R.id.adViewContainer);
        new BannerAdCodeLocker(this, myCustomLayout);
        // init must run first: fillbgdata uses bglistview, and every setOnClickListener call below
        // targets a view that init assigns.
        init();

        // Loads the background strip from the asset folder named "bg".
        fillbgdata("bg");
        // Builds the reusable sticker dialog. The effect, background and text cases in onClick
        // call dialog.dismiss(), so the dialog must exist before any button can be pressed.
        setSticker();

        // All toolbar and effect thumbnails share this activity's onClick, which switches on the
        // view id.
        frame.setOnClickListener(this);
        bgbtn.setOnClickListener(this);
        sticker.setOnClickListener(this);
        text.setOnClickListener(this);
        effect.setOnClickListener(this);
        back.setOnClickListener(this);
        save.setOnClickListener(this);
        btn_flip.setOnClickListener(this);
        ef_original.setOnClickListener(this);
        ef1.setOnClickListener(this);
        ef2.setOnClickListener(this);
        ef4.setOnClickListener(this);
        ef5.setOnClickListener(this);
        ef6.setOnClickListener(this);
        ef7.setOnClickListener(this);
        ef9.setOnClickListener(this);
        ef14.setOnClickListener(this);
        ef15.setOnClickListener(this);
        ef16.setOnClickListener(this);
        ef17.setOnClickListener(this);
        ef18.setOnClickListener(this);
        ef19.setOnClickListener(this);
        ef20.setOnClickListener(this);
        ef21.setOnClickListener(this);
        ef22.setOnClickListener(this);
    }

    private void init() {
        img_frame = findViewById(R.id.img_frame);
        img1 = findViewById(R.id.img1);
        img2 = findViewById(R.id.img2);
        // Each image gets its own MultiTouchListener instance instead of one shared object.
        img1.setOnTouchListener(new MultiTouchListener());
        img2.setOnTouchListener(new MultiTouchListener());

        bgimageview = findViewById(R.id.bgimageview);
        // A white base colour stays visible wherever no background image is set, for example after
        // onbgclick(0) clears the image, and it is drawn into the saved capture.
        bgimageview.setBackgroundColor(Color.WHITE);
        btn_flip = findViewById(R.id.btn_flip);
        horizontalScrollView = findViewById(R.id.horizontalscroll);
        linearlayout = findViewById(R.id.linearlayout);
        ll = findViewById(R.id.ll);
        framelayout = findViewById(R.id.framelayout);
        mainframlayout = findViewById(R.id.mainframlayout);
        stickerlistview = findViewById(R.id.stickerlistview);
        bglistview = findViewById(R.id.bglistview);
        // The options panel starts hidden; the effect and background buttons show it, each with a
        // different child list.
        linearlayout.setVisibility(View.GONE);

        frame = findViewById(R.id.frame);
        bgbtn = findViewById(R.id.bgbtn);
        sticker = findViewById(R.id.sticker);
        text = findViewById(R.id.textbtn);
        effect = findViewById(R.id.effect);
        back = findViewById(R.id.ic_back);
        save = findViewById(R.id.btn_save);
        ef_original = findViewById(R.id.ef_original);
        ef1 = findViewById(R.id.ef1);
        ef2 = findViewById(R.id.ef2);
        ef4 = findViewById(R.id.ef4);
        ef5 = findViewById(R.id.ef5);
        ef6 = findViewById(R.id.ef6);
        ef7 = findViewById(R.id.ef7);
        ef9 = findViewById(R.id.ef9);
        ef14 = findViewById(R.id.ef14);
        ef15 = findViewById(R.id.ef15);
        ef16 = findViewById(R.id.ef16);
        ef17 = findViewById(R.id.ef17);
        ef18 = findViewById(R.id.ef18);
        ef19 = findViewById(R.id.ef19);
        ef20 = findViewById(R.id.ef20);
        ef21 = findViewById(R.id.ef21);
        ef22 = findViewById(R.id.ef22);

        // Each thumbnail gets the same Effects method that its case in onClick applies to the four
        // editing views, so a thumbnail shows the look its button gives.
        Effects.applyEffectNone(ef_original);
        Effects.applyEffect1(ef1);
        Effects.applyEffect2(ef2);
        Effects.applyEffect4(ef4);
        Effects.applyEffect5(ef5);
        Effects.applyEffect6(ef6);
        Effects.applyEffect7(ef7);
        Effects.applyEffect9(ef9);
        Effects.applyEffect14(ef14);
        Effects.applyEffect15(ef15);
        Effects.applyEffect16(ef16);
        Effects.applyEffect17(ef17);
        Effects.applyEffect18(ef18);
        Effects.applyEffect19(ef19);
        Effects.applyEffect20(ef20);
        Effects.applyEffect21(ef21);
        Effects.applyEffect22(ef22);
        // The frame image comes from a static field of SuitActivity, read once here. A null value
        // leaves the ImageView empty.
        img_frame.setImageBitmap(SuitActivity.finalbitmap);

        // Touching or tapping the frame takes the active sticker out of edit mode.
        img_frame.setOnTouchListener(new ActivityTouchListener(this));
        // ActivityTouchListener returns false from onTouch, so the touch is not consumed and this
        // click listener still fires after it.
        img_frame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ontouch.removeBorder();
            }
        });
    }

    /**
     * Lists the files in an asset folder, stores each as "folder/file" and binds them to the
     * horizontal background list. For example, files "a.jpg" and "b.jpg" in "bg" become "bg/a.jpg"
     * and "bg/b.jpg". If listing throws, the error is printed and the adapter is still attached to
     * whatever was collected.
     */
    private void fillbgdata(String folder) {
        // A fresh list each call, so calling this again replaces the background entries rather
        // than appending to them.
        bglist = new ArrayList<>();
        try {
            String[] files = getResources().getAssets().list(folder);
            if (files != null)
                for (String file : files) {
                    bglist.add(folder + "/" + file);
                }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A horizontal layout manager, so the backgrounds scroll sideways in a single row.
        bglistview.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
        bglistview.setItemAnimator(new DefaultItemAnimator());
        bgAdapter = new BgAdapter(this, bglist, this);
        bglistview.setAdapter(bgAdapter);
    }

    /**
     * Asset paths for the background strip, built by fillbgdata; onbgclick indexes into it by
     * adapter position.
     */
    ArrayList<String> bglist;
    ArrayList<String> imagelist;



    /**
     * Each case first calls ontouch.removeBorder so sticker edit handles are not left on while
     * another tool is used.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Every effect case applies the same Effects method to the background, the frame and
            // both images, then highlights its thumbnail. The index passed to setEffect is the
            // button's place in the row, not the number in its id: ef4 gives 3 and ef22 gives 16.
            case R.id.ef_original:
                Effects.applyEffectNone(bgimageview);
                Effects.applyEffectNone(img_frame);
                Effects.applyEffectNone(img1);
                Effects.applyEffectNone(img2);
                setEffect(0);
                break;
            case R.id.ef1:
                Effects.applyEffect1(bgimageview);
                Effects.applyEffect1(img_frame);
                Effects.applyEffect1(img1);
                Effects.applyEffect1(img2);
                setEffect(1);
                break;
            case R.id.ef2:
                Effects.applyEffect2(bgimageview);
                Effects.applyEffect2(img_frame);
                Effects.applyEffect2(img1);
                Effects.applyEffect2(img2);
                setEffect(2);
                break;
            case R.id.ef4:
                Effects.applyEffect4(bgimageview);
                Effects.applyEffect4(img_frame);
                Effects.applyEffect4(img1);
                Effects.applyEffect4(img2);
                setEffect(3);
                break;
            case R.id.ef5:
                Effects.applyEffect5(bgimageview);
                Effects.applyEffect5(img_frame);
                Effects.applyEffect5(img1);
                Effects.applyEffect5(img2);
                setEffect(4);
                break;
            case R.id.ef6:
                Effects.applyEffect6(bgimageview);
                Effects.applyEffect6(img_frame);
                Effects.applyEffect6(img1);
                Effects.applyEffect6(img2);
                setEffect(5);
                break;
            case R.id.ef7:
                Effects.applyEffect7(bgimageview);
                Effects.applyEffect7(img_frame);
                Effects.applyEffect7(img1);
                Effects.applyEffect7(img2);
                setEffect(6);
                break;
            case R.id.ef9:
                Effects.applyEffect9(bgimageview);
                Effects.applyEffect9(img_frame);
                Effects.applyEffect9(img1);
                Effects.applyEffect9(img2);
                setEffect(7);
                break;
            case R.id.ef14:
                Effects.applyEffect14(bgimageview);
                Effects.applyEffect14(img_frame);
                Effects.applyEffect14(img1);
                Effects.applyEffect14(img2);
                setEffect(8);
                break;
            case R.id.ef15:
                Effects.applyEffect15(bgimageview);
                Effects.applyEffect15(img_frame);
                Effects.applyEffect15(img1);
                Effects.applyEffect15(img2);
                setEffect(9);
                break;
            case R.id.ef16:
                Effects.applyEffect16(bgimageview);
                Effects.applyEffect16(img_frame);
                Effects.applyEffect16(img1);
                Effects.applyEffect16(img2);
                setEffect(10);
                break;
            case R.id.ef17:
                Effects.applyEffect17(bgimageview);
                Effects.applyEffect17(img_frame);
                Effects.applyEffect17(img1);
                Effects.applyEffect17(img2);
                setEffect(11);
                break;
            case R.id.ef18:
                Effects.applyEffect18(bgimageview);
                Effects.applyEffect18(img_frame);
                Effects.applyEffect18(img1);
                Effects.applyEffect18(img2);
                setEffect(12);
                break;
            case R.id.ef19:
                Effects.applyEffect19(bgimageview);
                Effects.applyEffect19(img_frame);
                Effects.applyEffect19(img1);
                Effects.applyEffect19(img2);
                setEffect(13);
                break;
            case R.id.ef20:
                Effects.applyEffect20(bgimageview);
                Effects.applyEffect20(img_frame);
                Effects.applyEffect20(img1);
                Effects.applyEffect20(img2);
                setEffect(14);
                break;
            case R.id.ef21:
                Effects.applyEffect21(bgimageview);
                Effects.applyEffect21(img_frame);
                Effects.applyEffect21(img1);
                Effects.applyEffect21(img2);
                setEffect(15);
                break;
            case R.id.ef22:
                Effects.applyEffect22(bgimageview);
                Effects.applyEffect22(img_frame);
                Effects.applyEffect22(img1);
                Effects.applyEffect22(img2);
                setEffect(16);
                break;

            // The effect and background buttons share linearlayout as the panel. This case shows
            // the effect thumbnails in horizontalScrollView and hides the background list.
            case R.id.effect:
                ontouch.removeBorder();
                linearlayout.setVisibility(View.VISIBLE);
                stickerlistview.setVisibility(View.GONE);
                dialog.dismiss();
                bglistview.setVisibility(View.GONE);
                horizontalScrollView.setVisibility(View.VISIBLE);
                isvisibleeffect = true;
                break;

            // The mirror of the effect case: same panel, but bglistview is shown and the effect
            // thumbnails are hidden.
            case R.id.bgbtn:
                ontouch.removeBorder();
                linearlayout.setVisibility(View.VISIBLE);
                stickerlistview.setVisibility(View.GONE);
                dialog.dismiss();
                horizontalScrollView.setVisibility(View.GONE);
                bglistview.setVisibility(View.VISIBLE);
                isvisiblebgbtn = true;
                break;


            // Stickers are picked in the dialog rather than the panel, so the panel and both lists
            // are hidden before the dialog opens.
            case R.id.sticker:
                ontouch.removeBorder();
                linearlayout.setVisibility(View.GONE);
                horizontalScrollView.setVisibility(View.GONE);
                bglistview.setVisibility(View.GONE);
                dialog.show();
                isvisiblesticker = true;
                break;

            // Sets the first-slot flag and clears the second before the gallery opens, so
            // onActivityResult takes the first branch and starts crop request 6.
            case R.id.imgglry1:
                ontouch.removeBorder();
                blnIsSelected1 = true;
                blnIsSelected2 = false;
                openGallery();
                break;
            // A new TextDailog is built on each press. Its transparent window background leaves
            // only the layout's own drawing visible, and tapping outside cancels it without adding
            // a text sticker, because only the dialog's close button adds one.
            case R.id.textbtn:
                ontouch.removeBorder();
                linearlayout.setVisibility(View.GONE);
                horizontalScrollView.setVisibility(View.GONE);
                bglistview.setVisibility(View.GONE);
                stickerlistview.setVisibility(View.GONE);
                dialog.dismiss();
                textdailog = new TextDailog(EditActivity.this);
                textdailog.getWindow().setBackgroundDrawable(new ColorDrawable(
                        Color.TRANSPARENT));
                textdailog.setCanceledOnTouchOutside(true);
                textdailog.show();
                break;
            // Edit handles are cleared before the loader appears; the capture itself happens a
            // second later in ShowProgressDialog's delayed task.
            case R.id.btn_save:
                ontouch.removeBorder();
                ShowProgressDialog();
                break;

            case R.id.ic_back:
                ontouch.removeBorder();
                onBackPressed();
                break;
        }
    }

    /**
     * Builds the sticker picker once; later presses of the sticker button show this same dialog
     * again. It fills stickerList first because the adapter is created from that list.
     */
    private void setSticker() {
        setArraylistForSticker();
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.sticker_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(true);
        mStickerAdapter = new StickerAdapter(this, stickerList);
        ImageView ic_close = dialog.findViewById(R.id.ic_close);

        ic_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Each grid tap creates a new StickerView, so the same drawable can be added any number of
        // times. Position i indexes stickerList, the same list the adapter shows, so grid order
        // and drawable order stay in step.
        GridView grid = dialog.findViewById(R.id.gridStickerList);
        grid.setAdapter(mStickerAdapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                final StickerView stickerView = new StickerView(EditActivity.this);
                stickerId = stickerList.get(i);
                stickerView.setImageResource(stickerId);
                stickerView.setOperationListener(new StickerView.OperationListener() {
                    @Override
                    public void onDeleteClick() {
                        mStickers.remove(stickerView);
                        framelayout.removeView(stickerView);
                    }

                    @Override
                    public void onEdit(StickerView stickerView) {
                        stickerImageView.setInEdit(false);
                        stickerImageView = stickerView;
                        stickerImageView.setInEdit(true);
                    }

                    @Override
                    public void onTop(final StickerView stickerView) {
                        int position = mStickers.indexOf(stickerView);
                        if (position != mStickers.size() - 1) {
                            StickerView stickerTemp = (StickerView) mStickers.remove(position);
                            mStickers.add(mStickers.size(), stickerTemp);
                        }
                    }
                });
                // The sticker view fills framelayout. Later children of a FrameLayout draw over
                // earlier ones, so each new sticker appears above the ones before it.
                framelayout.addView(stickerView,
                        new RelativeLayout.LayoutParams(
                                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                mStickers.add(stickerView);
                // Makes the new sticker the only one in edit mode, then closes the picker.
                setCurrentEdit(stickerView);
                dialog.dismiss();
            }
        });
    }

    /**
     * Adds the grid's drawable ids in display order, so this order is the order shown in the grid.
     * It runs once from setSticker; calling it again would append every id a second time.
     */
    private void setArraylistForSticker() {
        stickerList.add(R.drawable.cap1);
        stickerList.add(R.drawable.cap2);
        stickerList.add(R.drawable.cap3);
        stickerList.add(R.drawable.cap4);
        stickerList.add(R.drawable.cap5);
        stickerList.add(R.drawable.cap6);
        stickerList.add(R.drawable.cap7);
        stickerList.add(R.drawable.cap8);

        stickerList.add(R.drawable.sticker_9);
        stickerList.add(R.drawable.sticker_10);
        stickerList.add(R.drawable.sticker_11);
        stickerList.add(R.drawable.sticker_12);
        stickerList.add(R.drawable.sticker_13);
        stickerList.add(R.drawable.sticker_14);
        stickerList.add(R.drawable.sticker_15);
        stickerList.add(R.drawable.sticker_16);
        stickerList.add(R.drawable.sticker_17);
        stickerList.add(R.drawable.sticker_18);
        stickerList.add(R.drawable.sticker_19);
        stickerList.add(R.drawable.sticker_20);
        stickerList.add(R.drawable.sticker_21);
        stickerList.add(R.drawable.sticker_22);
        stickerList.add(R.drawable.sticker_23);
        stickerList.add(R.drawable.sticker_24);
        stickerList.add(R.drawable.sticker_25);
        stickerList.add(R.drawable.sticker_26);
        stickerList.add(R.drawable.sticker_27);
        stickerList.add(R.drawable.sticker_28);
        stickerList.add(R.drawable.sticker_29);
        stickerList.add(R.drawable.sticker_30);
        stickerList.add(R.drawable.sticker_31);
        stickerList.add(R.drawable.sticker_32);
        stickerList.add(R.drawable.sticker_33);
        stickerList.add(R.drawable.sticker_34);
        stickerList.add(R.drawable.sticker_35);
        stickerList.add(R.drawable.sticker_36);
        stickerList.add(R.drawable.sticker_37);
        stickerList.add(R.drawable.sticker_38);
        stickerList.add(R.drawable.sticker_39);
        stickerList.add(R.drawable.sticker_40);
        stickerList.add(R.drawable.sticker_41);
        stickerList.add(R.drawable.sticker_42);
        stickerList.add(R.drawable.sticker_43);
        stickerList.add(R.drawable.sticker_44);
        stickerList.add(R.drawable.sticker_45);
        stickerList.add(R.drawable.sticker_46);
        stickerList.add(R.drawable.sticker_47);
        stickerList.add(R.drawable.sticker_48);

        stickerList.add(R.drawable.sticker_50);
        stickerList.add(R.drawable.sticker_51);
        stickerList.add(R.drawable.sticker_52);
        stickerList.add(R.drawable.sticker_53);
        stickerList.add(R.drawable.sticker_54);
        stickerList.add(R.drawable.sticker_55);
        stickerList.add(R.drawable.sticker_56);
        stickerList.add(R.drawable.sticker_57);
        stickerList.add(R.drawable.sticker_58);
        stickerList.add(R.drawable.sticker_59);

        stickerList.add(R.drawable.str9);
        stickerList.add(R.drawable.str10);

        stickerList.add(R.drawable.st19);
        stickerList.add(R.drawable.st28);

        stickerList.add(R.drawable.st41);
        stickerList.add(R.drawable.st42);
        stickerList.add(R.drawable.st43);
        stickerList.add(R.drawable.st44);
        stickerList.add(R.drawable.st45);
        stickerList.add(R.drawable.st46);
        stickerList.add(R.drawable.st47);
        stickerList.add(R.drawable.st48);
        stickerList.add(R.drawable.st49);
        stickerList.add(R.drawable.st50);
        stickerList.add(R.drawable.st51);
        stickerList.add(R.drawable.st52);
        stickerList.add(R.drawable.st53);
        stickerList.add(R.drawable.st54);
        stickerList.add(R.drawable.st55);

        stickerList.add(R.drawable.st1);
        stickerList.add(R.drawable.st2);
        stickerList.add(R.drawable.st4);
        stickerList.add(R.drawable.st6);
        stickerList.add(R.drawable.st8);
        stickerList.add(R.drawable.st9);
        stickerList.add(R.drawable.st10);
        stickerList.add(R.drawable.st11);
        stickerList.add(R.drawable.st12);
        stickerList.add(R.drawable.st13);
        stickerList.add(R.drawable.st14);
        stickerList.add(R.drawable.st16);
        stickerList.add(R.drawable.st17);
        stickerList.add(R.drawable.st18);

        stickerList.add(R.drawable.sm1);
        stickerList.add(R.drawable.sm2);
        stickerList.add(R.drawable.sm3);
        stickerList.add(R.drawable.sm4);
        stickerList.add(R.drawable.sm5);
        stickerList.add(R.drawable.sm6);
        stickerList.add(R.drawable.sm7);
        stickerList.add(R.drawable.sm8);
        stickerList.add(R.drawable.sm9);
        stickerList.add(R.drawable.sm10);
        stickerList.add(R.drawable.sm11);
        stickerList.add(R.drawable.sm12);
        stickerList.add(R.drawable.sm13);
        stickerList.add(R.drawable.sm14);
        stickerList.add(R.drawable.sm16);
        stickerList.add(R.drawable.sm17);
        stickerList.add(R.drawable.sm18);
        stickerList.add(R.drawable.sm19);
        stickerList.add(R.drawable.sm20);
        stickerList.add(R.drawable.sm21);

        stickerList.add(R.drawable.l1);
        stickerList.add(R.drawable.l2);
        stickerList.add(R.drawable.l3);
        stickerList.add(R.drawable.l4);
        stickerList.add(R.drawable.l5);
        stickerList.add(R.drawable.l6);
        stickerList.add(R.drawable.l7);
        stickerList.add(R.drawable.l8);
        stickerList.add(R.drawable.l9);
        stickerList.add(R.drawable.l10);
        stickerList.add(R.drawable.l11);
        stickerList.add(R.drawable.l13);
        stickerList.add(R.drawable.l14);
        stickerList.add(R.drawable.l16);
        stickerList.add(R.drawable.l17);
    }

    /**
     * Turns edit mode off on the previous sticker, if there is one, before switching; the null
     * check covers the first sticker ever added.
     */
    private void setCurrentEdit(StickerView stickerView) {
        if (stickerImageView != null) {
            stickerImageView.setInEdit(false);
        }
        stickerImageView = stickerView;
        stickerImageView.setInEdit(true);
    }
    /**
     * Decodes the asset at imagelist.get(curPosition) into the frame view. Any exception, from a
     * bad position, a missing asset or a missing list, is printed, and the frame keeps its current
     * image.
     */
    @Override
    public void onSuitImageClick(int curPosition) {
        try {
            img_frame.setImageBitmap(BitmapFactory.decodeStream(getAssets().open(imagelist.get(curPosition))));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns off edit mode on the active sticker without forgetting it; createfinalbitmap calls
     * this so the handles are not drawn into the saved image.
     */
    public void removeBorder() {
        if (stickerImageView != null)
            stickerImageView.setInEdit(false);
    }

    /**
     * Highlights one effect thumbnail with a white background and makes all the others
     * transparent. Every case sets all seventeen views, so exactly one is white after a call with
     * i from 0 to 16; any other value changes nothing. For example, setEffect(3) whitens ef4.
     */
    private void setEffect(int i) {
        switch (i) {
            case 0:
                ef_original.setBackgroundColor(getResources().getColor(R.color.white));
                ef1.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef2.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef4.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef5.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef6.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef7.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef9.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef14.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef15.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef16.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef17.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef18.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef19.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef20.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef21.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef22.setBackgroundColor(getResources().getColor(R.color.transparent));
                break;
            case 1:
                ef_original.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef1.setBackgroundColor(getResources().getColor(R.color.white));
                ef2.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef4.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef5.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef6.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef7.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef9.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef14.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef15.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef16.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef17.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef18.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef19.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef20.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef21.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef22.setBackgroundColor(getResources().getColor(R.color.transparent));
                break;
            case 2:
                ef_original.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef1.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef2.setBackgroundColor(getResources().getColor(R.color.white));
                ef4.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef5.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef6.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef7.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef9.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef14.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef15.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef16.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef17.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef18.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef19.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef20.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef21.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef22.setBackgroundColor(getResources().getColor(R.color.transparent));
                break;
            case 3:
                ef_original.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef1.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef2.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef4.setBackgroundColor(getResources().getColor(R.color.white));
                ef5.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef6.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef7.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef9.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef14.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef15.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef16.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef17.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef18.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef19.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef20.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef21.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef22.setBackgroundColor(getResources().getColor(R.color.transparent));
                break;
            case 4:
                ef_original.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef1.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef2.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef4.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef5.setBackgroundColor(getResources().getColor(R.color.white));
                ef6.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef7.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef9.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef14.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef15.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef16.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef17.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef18.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef19.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef20.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef21.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef22.setBackgroundColor(getResources().getColor(R.color.transparent));
                break;
            case 5:
                ef_original.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef1.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef2.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef4.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef5.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef6.setBackgroundColor(getResources().getColor(R.color.white));
                ef7.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef9.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef14.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef15.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef16.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef17.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef18.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef19.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef20.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef21.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef22.setBackgroundColor(getResources().getColor(R.color.transparent));
                break;
            case 6:
                ef_original.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef1.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef2.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef4.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef5.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef6.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef7.setBackgroundColor(getResources().getColor(R.color.white));
                ef9.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef14.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef15.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef16.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef17.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef18.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef19.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef20.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef21.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef22.setBackgroundColor(getResources().getColor(R.color.transparent));
                break;
            case 7:
                ef_original.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef1.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef2.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef4.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef5.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef6.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef7.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef9.setBackgroundColor(getResources().getColor(R.color.white));
                ef14.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef15.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef16.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef17.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef18.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef19.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef20.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef21.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef22.setBackgroundColor(getResources().getColor(R.color.transparent));
                break;
            case 8:
                ef_original.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef1.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef2.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef4.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef5.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef6.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef7.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef9.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef14.setBackgroundColor(getResources().getColor(R.color.white));
                ef15.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef16.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef17.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef18.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef19.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef20.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef21.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef22.setBackgroundColor(getResources().getColor(R.color.transparent));
                break;
            case 9:
                ef_original.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef1.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef2.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef4.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef5.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef6.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef7.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef9.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef14.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef15.setBackgroundColor(getResources().getColor(R.color.white));
                ef16.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef17.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef18.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef19.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef20.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef21.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef22.setBackgroundColor(getResources().getColor(R.color.transparent));
                break;
            case 10:
                ef_original.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef1.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef2.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef4.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef5.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef6.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef7.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef9.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef14.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef15.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef16.setBackgroundColor(getResources().getColor(R.color.white));
                ef17.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef18.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef19.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef20.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef21.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef22.setBackgroundColor(getResources().getColor(R.color.transparent));
                break;
            case 11:
                ef_original.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef1.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef2.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef4.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef5.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef6.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef7.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef9.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef14.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef15.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef16.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef17.setBackgroundColor(getResources().getColor(R.color.white));
                ef18.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef19.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef20.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef21.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef22.setBackgroundColor(getResources().getColor(R.color.transparent));
                break;
            case 12:
                ef_original.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef1.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef2.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef4.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef5.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef6.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef7.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef9.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef14.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef15.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef16.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef17.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef18.setBackgroundColor(getResources().getColor(R.color.white));
                ef19.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef20.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef21.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef22.setBackgroundColor(getResources().getColor(R.color.transparent));
                break;
            case 13:
                ef22.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef_original.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef1.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef2.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef4.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef5.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef6.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef7.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef9.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef14.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef15.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef16.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef17.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef18.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef19.setBackgroundColor(getResources().getColor(R.color.white));
                ef20.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef21.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef22.setBackgroundColor(getResources().getColor(R.color.transparent));
                break;
            case 14:
                ef_original.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef1.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef2.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef4.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef5.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef6.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef7.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef9.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef14.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef15.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef16.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef17.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef18.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef19.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef20.setBackgroundColor(getResources().getColor(R.color.white));
                ef21.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef22.setBackgroundColor(getResources().getColor(R.color.transparent));
                break;
            case 15:
                ef_original.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef1.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef2.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef4.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef5.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef6.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef7.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef9.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef14.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef15.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef16.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef17.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef18.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef19.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef20.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef21.setBackgroundColor(getResources().getColor(R.color.white));
                ef22.setBackgroundColor(getResources().getColor(R.color.transparent));
                break;
            case 16:
                ef_original.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef1.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef2.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef4.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef5.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef6.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef7.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef9.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef14.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef15.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef16.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef17.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef18.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef19.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef20.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef21.setBackgroundColor(getResources().getColor(R.color.transparent));
                ef22.setBackgroundColor(getResources().getColor(R.color.white));
                break;
        }
    }
    /**
     * Asks for an image from the media store's external images collection with request code 1; the
     * answer arrives in onActivityResult.
     */
    private void openGallery() {
        Intent pickPhoto = new Intent(Intent.ACTION_PICK);
        pickPhoto.setType("image/*");
        pickPhoto.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(pickPhoto, 1);
    }
    /**
     * The branch depends on resultCode and the two selection flags; requestCode is only logged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {
        super.onActivityResult(requestCode, resultCode, imageReturnedIntent);
        Log.e("----reeee",requestCode+"::"+resultCode);
        if (resultCode == RESULT_OK) {
            // The picked image's content URI is kept in the static myURI before either branch
            // runs.
            myURI = imageReturnedIntent.getData();
            if (blnIsSelected1) {
                try {
                    // isCrop is set before the bitmap loads, so it stays true even when getBitmap
                    // throws and the crop screen never starts.
                    isCrop = true;
                    // Loads the full-size image into the static photo and then starts
                    // CropImgActivity with request code 6. If reading the URI fails, the exception
                    // is printed and the crop screen is not started.
                    photo = MediaStore.Images.Media.getBitmap(getContentResolver(), myURI);
                    Log.e("---uri", "" + myURI);
                    Intent intent = new Intent(EditActivity.this, CropImgActivity.class);
                    startActivityForResult(intent,6);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (blnIsSelected2) {
                try {
                    isCrop = true;
                    photo = MediaStore.Images.Media.getBitmap(getContentResolver(), myURI);
                    // The second slot does the same load but uses request code 7, so the two slots
                    // can be told apart when the crop returns.
                    startActivityForResult(new Intent(EditActivity.this, CropImgActivity.class), 7);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Order matters here. The options panel is hidden and the sticker edit handles are cleared
     * first, then mainframlayout is drawn into a bitmap. That bitmap is written to storage before
     * ShareActivity starts, and this screen finishes so Back does not return to it. If the write
     * fails, this screen stays and says so.
     */
    private void createfinalbitmap() {
        linearlayout.setVisibility(View.GONE);
        removeBorder();
        // The capture goes into the static finalbitmap, which keeps it after this activity
        // finishes.
        finalbitmap = getbitmap(mainframlayout);
        if (!saveImage(finalbitmap)) {
            Toast.makeText(this, "Image could not be saved", Toast.LENGTH_SHORT).show();
            return;
        }
        startActivity(new Intent(EditActivity.this,ShareActivity.class));
        finish();
    }
    /**
     * Draws the view at its current laid-out size into a new ARGB_8888 bitmap at four bytes per
     * pixel; a 1080 by 1920 view takes 8,294,400 bytes. Bitmap.createBitmap throws if the width or
     * height is 0, so the view must already be laid out.
     */
    private Bitmap getbitmap(View view) {
        int w = view.getWidth();
        int h = view.getHeight();
        Bitmap bmpimage = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bmpimage));
        return bmpimage;
    }
    /**
     * Position 0 clears the image so the white base colour from init shows through; the first
     * asset entry is therefore never drawn. Other positions decode the asset at that index.
     * try-with-resources closes the stream, and a failed decode is printed while the previous
     * image stays.
     */
    @Override
    public void onbgclick(int bgpos) {
        if(bgpos == 0){
            bgimageview.setImageBitmap(null);
        }else {
            try (InputStream in = getAssets().open(bglist.get(bgpos))) {
                bgimageview.setImageBitmap(BitmapFactory.decodeStream(in));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the image as a JPEG at quality 100 under external storage in a folder named by
     * Glob.app_name. The file name is the time to the second plus ".jpeg", so two saves in the
     * same second reuse one name and the later write replaces the earlier file. JPEG has no alpha
     * channel, so any transparency in the capture is lost. Returns whether the JPEG was written.
     */
    private boolean saveImage(Bitmap image) {
        Log.v("TAG", "saveImageInCache is called");
        File storage = Environment.getExternalStorageDirectory();
        String storagePath = storage.getAbsolutePath();

        // The folder sits directly under external storage. mkdirs reports failure only through its
        // return value, which is ignored here; if the folder cannot be made, opening the file
        // throws and the method returns false.
        String folderName = Glob.app_name;
        File folder = new File(storagePath + "/" + folderName);
        folder.mkdirs();
        // The pattern gives eight date digits, an underscore and six time digits on a 24-hour
        // clock, formatted with the default locale.
        String fileName = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".jpeg";
        File imageFile = new File(folder, fileName);
        FileOutputStream out;
        String uri = "file://" + storage.getAbsolutePath() + "/" + Glob.app_name + "/"+ fileName;
        // Glob._url is set to the plain path before the write is tried, so it names the new file
        // even when writing fails.
        Glob._url = storage.getAbsolutePath() + "/" + Glob.app_name + "/"+ fileName;
        Log.d("cache uri=", uri);
        try {

            out = new FileOutputStream(imageFile);
            // compress reports failure by returning false rather than throwing, so flush and close
            // still run and that false is what the method returns.
            boolean written = image.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
            // The media scanner broadcast makes the new file appear in gallery apps. It is only
            // sent when the file could be opened.
            getApplicationContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(imageFile)));
            return written;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Dialog that lets the user type text into TV_Text, style it with font, size, colour,
     * background, texture, random gradient or emboss, and then, from the close button, renders
     * FLText into a bitmap cropped to its visible pixels and adds it to the canvas as a
     * StickerView. Its views and styling live in the outer activity's fields, so the activity's
     * gradient, size and sticker state are shared with it.
     */
    public class TextDailog extends Dialog implements View.OnClickListener {
        public Activity activity;
        /**
         * The activity is kept for font loading, the input-method service, toasts and the font
         * adapter.
         */
        public TextDailog(Activity activity) {
            super(activity);
            this.activity = activity;
        }
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // As in the activity, the window feature has to be requested before setContentView.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            // This is a static switch that enables vector drawables from resources app-wide, not
            // just in this dialog.
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
            setContentView(R.layout.textcustom_dailog);
            ET_text = findViewById(R.id.ET_text);
            ll_Editlayer = findViewById(R.id.ll_Editlayer);
            ed_done = findViewById(R.id.ed_done);
            ed_done.setOnClickListener(this);
            TV_Text = findViewById(R.id.TV_Text);
            dailog_close = findViewById(R.id.dailog_close);
            colorpic = findViewById(R.id.colorpic);
            text_back_color = findViewById(R.id.text_back_color);

            dailog_close.setOnClickListener(this);
            colorpic.setOnClickListener(this);
            text_back_color.setOnClickListener(this);
            edittxt = findViewById(R.id.edittxt);
            edittxt.setOnClickListener(this);
            btn = findViewById(R.id.btn);
            mRG = findViewById(R.id.rg);
            FLText = findViewById(R.id.FLText);
            setdata = findViewById(R.id.setdata);
            imageView1 = findViewById(R.id.imageView1);
            opacity1 = findViewById(R.id.opacity1);
            hlvTexture = findViewById(R.id.hlvTexture);
            // The close button starts visible, so the dialog can be closed and a sticker made even
            // before any text is entered.
            dailog_close.setVisibility(View.VISIBLE);
            // Texture assets come from the "textture" folder; listTexture must fill textureList
            // before the adapter is built from it.
            listTexture("textture");
            textureAdapter = new TextureAdapter(textureList, EditActivity.this);

            hlvTexture.setAdapter(textureAdapter);
            hlvTexture.setVisibility(View.VISIBLE);
            hlvTexture.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {
                    // Position 0 removes any shader, and setting the same text again makes the
                    // view redraw without it, so the first texture asset is never applied. Other
                    // positions decode that asset into a tiled texture.
                    if (position == 0) {
                        TV_Text.getPaint().setShader(null);
                        TV_Text.setText(TV_Text.getText().toString());
                    } else
                        try (InputStream in = getAssets().open(textureList.get(position))) {
                            innerTexture(BitmapFactory.decodeStream(in));
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                }
            });


            // The font list must be built before its adapter. The click chain below maps each
            // position to the same FontFace call at that index in setFontListForGrid, so the two
            // must change together; for example, position 6 is the seventh entry there, f16.
            setFontListForGrid();
            hlvfont = findViewById(R.id.hlvfont);
            adapterFont = new FontList_Adapter(activity, fontList, "Font");
            hlvfont.setAdapter(adapterFont);
            hlvfont.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {

                    // Positions above 22 match no branch and leave the typeface unchanged.
                    if (position == 0) {
                        TV_Text.setTypeface(FontFace.f1(activity));
                    } else if (position == 1) {
                        TV_Text.setTypeface(FontFace.f2(activity));
                    } else if (position == 2) {
                        TV_Text.setTypeface(FontFace.f3(activity));
                    } else if (position == 3) {
                        TV_Text.setTypeface(FontFace.f4(activity));
                    } else if (position == 4) {
                        TV_Text.setTypeface(FontFace.f5(activity));
                    } else if (position == 5) {
                        TV_Text.setTypeface(FontFace.f6(activity));
                    } else if (position == 6) {
                        TV_Text.setTypeface(FontFace.f16(activity));
                    } else if (position == 7) {
                        TV_Text.setTypeface(FontFace.f18(activity));
                    } else if (position == 8) {
                        TV_Text.setTypeface(FontFace.f19(activity));
                    } else if (position == 9) {
                        TV_Text.setTypeface(FontFace.f20(activity));
                    } else if (position == 10) {
                        TV_Text.setTypeface(FontFace.f24(activity));
                    } else if (position == 11) {
                        TV_Text.setTypeface(FontFace.f26(activity));
                    } else if (position == 12) {
                        TV_Text.setTypeface(FontFace.f28(activity));
                    } else if (position == 13) {
                        TV_Text.setTypeface(FontFace.f29(activity));
                    } else if (position == 14) {
                        TV_Text.setTypeface(FontFace.f30(activity));
                    } else if (position == 15) {
                        TV_Text.setTypeface(FontFace.f31(activity));
                    } else if (position == 16) {
                        TV_Text.setTypeface(FontFace.f34(activity));
                    } else if (position == 17) {
                        TV_Text.setTypeface(FontFace.f36(activity));
                    } else if (position == 18) {
                        TV_Text.setTypeface(FontFace.f37(activity));
                    } else if (position == 19) {
                        TV_Text.setTypeface(FontFace.f38(activity));
                    } else if (position == 20) {
                        TV_Text.setTypeface(FontFace.f39(activity));
                    } else if (position == 21) {
                        TV_Text.setTypeface(FontFace.f40(activity));
                    } else if (position == 22) {
                        TV_Text.setTypeface(FontFace.f41(activity));
                    }
                }
            });
            // etData is a one-time snapshot of the text when the dialog opens; later edits go
            // through getDataText instead.
            etData = TV_Text.getText().toString();
            size = findViewById(R.id.size);
            // TextView.setTextSize(float) takes scaled pixels. The bar's maximum of 100 and
            // starting progress of 70 match this default, so the slider starts at the current
            // size, and dragging it to 0 sets size 0.
            final int defVal = 70;
            TV_Text.setTextSize(defVal);
            size.setMax(100);
            size.setProgress(defVal);
            size.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // The outer textSize field follows the bar, so the activity keeps the last
                    // chosen size after the dialog closes.
                    textSize = progress;
                    TV_Text.setTextSize(textSize);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
            // The gradient is sized to TV_Text's current width and height. nextInt(3) returns 0, 1
            // or 2, choosing a linear, radial or sweep gradient. TV_Text is reset to str, the last
            // confirmed text; if str is null, TextView shows empty text.
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mWidth = TV_Text.getWidth();
                    mHeight = TV_Text.getHeight();
                    Point point = new Point(mWidth, mHeight);
                    mGradientManager = new GradientManager(activity, point);
                    int gradientType = mRandom.nextInt(3);
                    if (gradientType == 0) {
                        shader = mGradientManager.getRandomLinearGradient();
                        TV_Text.setText(str);
                    } else if (gradientType == 1) {
                        shader = mGradientManager.getRandomRadialGradient();
                        TV_Text.setText(str);
                    } else {
                        shader = mGradientManager.getRandomSweepGradient();
                        TV_Text.setText(str);
                    }
                    // The view switches to a software layer before the shader is put on its paint,
                    // the same step innerTexture takes.
                    TV_Text.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    TV_Text.getPaint().setShader(shader);
                }
            });
            // rb_normal removes the mask filter. The emboss and deboss light vectors have opposite
            // vertical parts, +5 and -1, so the light falls from opposite sides, and deboss also
            // uses a stronger specular value, 13 against 8.
            mRG.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                    if (checkedId == R.id.rb_normal) {
                        TV_Text.getPaint().setMaskFilter(null);
                    } else if (checkedId == R.id.rb_emboss) {
                        EmbossMaskFilter embossFilter = new EmbossMaskFilter(new float[]{1, 5, 1},
                                0.8f,  // ambient light
                                8f,    // specular highlights
                                7f );   // blur radius
                        TV_Text.getPaint().setMaskFilter(embossFilter);
                    } else if (checkedId == R.id.rb_deboss) {
                        EmbossMaskFilter emboss = new EmbossMaskFilter(new float[]{0, -1, 0.5f},
                                0.8f,  // ambient light
                                13f,    // specular highlights
                                7f );   // blur radius
                        TV_Text.getPaint().setMaskFilter(emboss);
                    }
                }
            });
            // This button dismisses the dialog without creating a text sticker.
            imageView1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
        }

        /**
         * The done button needs non-empty text: it then hides the keyboard, swaps the editor for
         * the styling panel and copies the text into TV_Text. The edit button swaps back. The
         * close button renders FLText, adds it as a sticker and dismisses. Both colour buttons
         * need text in TV_Text first.
         */
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ed_done:
                    if (ET_text.getText().toString().isEmpty()) {
                        ET_text.setError("Please Enter Text");
                    } else {
                        // Hiding the keyboard needs a window token; the done button's own token is
                        // used since it belongs to the dialog window.
                        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(ed_done.getWindowToken(), 0);
                        ll_Editlayer.setVisibility(View.GONE);
                        dailog_close.setVisibility(View.VISIBLE);
                        imageView1.setVisibility(View.GONE);
                        setdata.setVisibility(View.VISIBLE);
                        getDataText();
                    }
                    break;
                case R.id.edittxt:
                    ll_Editlayer.setVisibility(View.VISIBLE);
                    dailog_close.setVisibility(View.GONE);
                    setdata.setVisibility(View.GONE);
                    break;
                case R.id.dailog_close:
                    // Renders FLText through this inner class's getbitmap, which crops away fully
                    // transparent margins before the sticker is made.
                    finalBitmapText = getbitmap(FLText);
                    addTextStickerView();
                    dismiss();
                    break;
                case R.id.colorpic:
                    if(TV_Text.getText().toString().isEmpty()){
                        Toast.makeText(activity,"Text Is Not Found, Please Insert Text First.",Toast.LENGTH_LONG).show();
                    }else{
                        textColorDialog();
                    }
                    break;
                case R.id.text_back_color:
                    if(TV_Text.getText().toString().isEmpty()){
                        Toast.makeText(activity,"Text Is Not Found, Please Insert Text First.",Toast.LENGTH_LONG).show();
                    }else{
                        textBackgroundColorDialog();
                    }
                    break;

            }
        }

        /**
         * Builds "folder/file" asset paths the same way fillbgdata does. An IOException is printed
         * and leaves the list with whatever was gathered.
         */
        private void listTexture(String folder) {
            textureList = new ArrayList<>();
            try {
                String[] files = getResources().getAssets().list(folder);
                if (files != null)
                    for (int i = 0; i < files.length; i++)
                        textureList.add(folder + "/" + files[i]);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        /**
         * REPEAT on both axes tiles the texture across the glyphs: a 64-pixel-wide texture over
         * 300-pixel-wide text repeats about 4.7 times across.
         */
        private void innerTexture(Bitmap bmpTexture) {
            BitmapShader bs = new BitmapShader(bmpTexture, Shader.TileMode.REPEAT,Shader.TileMode.REPEAT);
            TV_Text.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            TV_Text.getPaint().setShader(bs);
        }


        /**
         * Saves the text in str for the gradient button, shows it in TV_Text and clears the editor
         * so the next edit starts empty.
         */
        private void getDataText(){
            str = ET_text.getText().toString();
            TV_Text.setText(ET_text.getText().toString());
            ET_text.getText().clear();
        }

        /**
         * Builds a colour picker with a circle wheel and density 12, starting at
         * currentBackgroundColor. The live selection listener does nothing, so only the OK button
         * changes the view, and cancel leaves it as it was.
         */
        private void textBackgroundColorDialog() {
            ColorPickerDialogBuilder
                    .with(EditActivity.this)
                    .initialColor(currentBackgroundColor)
                    .wheelType(ColorPickerView.WHEEL_TYPE.CIRCLE)
                    .density(12)
                    .setOnColorSelectedListener(new OnColorSelectedListener() {
                        @Override
                        public void onColorSelected(int selectedColor) {
                        }
                    })
                    .setPositiveButton("ok", new ColorPickerClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                            // The mask filter and shader are cleared first, because a paint shader
                            // would otherwise draw over the new colour. This dialog sets the text
                            // background, while textColorDialog sets the text colour.
                            TV_Text.getPaint().setMaskFilter(null);
                            TV_Text.getPaint().setShader(null);
                            TV_Text.setBackgroundColor(selectedColor);
                        }
                    })
                    .setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    })
                    .showColorEdit(true)
                    .setColorEditTextColor(getResources().getColor(R.color.colorPrimary))
                    .build()
                    .show();
        }
        /**
         * Same picker setup as textBackgroundColorDialog, but OK sets the text colour instead of
         * the background.
         */
        private void textColorDialog() {
            ColorPickerDialogBuilder
                    .with(EditActivity.this)
                    .initialColor(currentBackgroundColor)
                    .wheelType(ColorPickerView.WHEEL_TYPE.CIRCLE)
                    .density(12)
                    .setOnColorSelectedListener(new OnColorSelectedListener() {
                        @Override
                        public void onColorSelected(int selectedColor) {
                        }
                    })
                    .setPositiveButton("ok", new ColorPickerClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                            // The mask filter is also cleared, so picking a colour drops any
                            // emboss or deboss while the radio group keeps its checked button.
                            TV_Text.getPaint().setMaskFilter(null);
                            TV_Text.getPaint().setShader(null);
                            TV_Text.setTextColor(selectedColor);
                        }
                    })
                    .setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    })
                    .showColorEdit(true)
                    .setColorEditTextColor(getResources().getColor(R.color.colorPrimary))
                    .build()
                    .show();
        }

        /**
         * Mirrors the grid handler in setSticker, but the sticker gets the rendered text bitmap
         * and centred FrameLayout params. The callbacks share the outer mStickers, framelayout and
         * stickerImageView, so text and image stickers are tracked, deleted and reordered
         * together.
         */
        private void addTextStickerView() {
            final StickerView stickerView = new StickerView(EditActivity.this);
            stickerView.setBitmap(finalBitmapText);
            stickerView.setOperationListener(new StickerView.OperationListener() {
                @Override
                public void onDeleteClick() {
                    mStickers.remove(stickerView);
                    framelayout.removeView(stickerView);
                }

                @Override
                public void onEdit(StickerView stickerView) {
                    stickerImageView.setInEdit(false);
                    stickerImageView = stickerView;
                    stickerImageView.setInEdit(true);
                }

                @Override
                public void onTop(StickerView stickerView) {
                    int position = mStickers.indexOf(stickerView);
                    if (position != mStickers.size() - 1) {
                        StickerView stickerTemp = (StickerView) mStickers.remove(position);
                        mStickers.add(mStickers.size(), stickerTemp);
                    }
                }
            });
            framelayout.addView(stickerView,
                    new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));
            mStickers.add(stickerView);
            setCurrentEdit(stickerView);
        }

        /**
         * Same logic as the activity's setCurrentEdit; it writes the outer stickerImageView, so at
         * most one sticker of either kind is active at a time.
         */
        private void setCurrentEdit(StickerView stickerView) {
            if (stickerImageView != null) {
                stickerImageView.setInEdit(false);
            }
            stickerImageView = stickerView;
            stickerImageView.setInEdit(true);
        }

        /**
         * Scans every pixel for alpha above 0 and keeps the bounding box. The & 255 is needed
         * because >> keeps the sign: an opaque 0xFF000000 shifted right 24 gives -1, and -1 & 255
         * gives 255. For a 100 by 50 bitmap whose visible pixels span x 10 to 29 and y 5 to 14,
         * the result is 20 by 10 from (10, 5). If no pixel is visible, maxX stays -1 below minX
         * and null is returned. The cost is one getPixel call per pixel: 300,000 for a 1000 by 300
         * image.
         */
        public Bitmap CropBitmapTransparency(Bitmap sourceBitmap) {
            int minX = sourceBitmap.getWidth();
            int minY = sourceBitmap.getHeight();
            int maxX = -1;
            int maxY = -1;
            for (int y = 0; y < sourceBitmap.getHeight(); y++) {
                for (int x = 0; x < sourceBitmap.getWidth(); x++) {
                    int alpha = (sourceBitmap.getPixel(x, y) >> 24) & 255;
                    if (alpha > 0)   // pixel is not 100% transparent
                    {
                        if (x < minX)
                            minX = x;
                        if (x > maxX)
                            maxX = x;
                        if (y < minY)
                            minY = y;
                        if (y > maxY)
                            maxY = y;
                    }
                }
            }
            if ((maxX < minX) || (maxY < minY))
                return null; // Bitmap is entirely transparent
            // crop bitmap to non-transparent area and return:
            return Bitmap.createBitmap(
                    sourceBitmap, minX, minY, (maxX - minX) + 1, (maxY - minY) + 1);
        }

        /**
         * Shadows the activity's getbitmap, so calls inside TextDailog get the cropped result; it
         * has the same need for a laid-out view with non-zero size.
         */
        private Bitmap getbitmap(View view) {
            int w = view.getWidth();
            int h = view.getHeight();
            Bitmap bmpimage = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bmpimage));
            return CropBitmapTransparency(bmpimage);
        }

        /**
         * The order here is the order the font strip shows and the order the position chain in
         * onCreate relies on.
         */
        private void setFontListForGrid() {
            fontList = new ArrayList<>();
            fontList.add(FontFace.f1(getApplicationContext()));
            fontList.add(FontFace.f2(getApplicationContext()));
            fontList.add(FontFace.f3(getApplicationContext()));
            fontList.add(FontFace.f4(getApplicationContext()));
            fontList.add(FontFace.f5(getApplicationContext()));
            fontList.add(FontFace.f6(getApplicationContext()));
            fontList.add(FontFace.f16(getApplicationContext()));
            fontList.add(FontFace.f18(getApplicationContext()));
            fontList.add(FontFace.f19(getApplicationContext()));
            fontList.add(FontFace.f20(getApplicationContext()));
            fontList.add(FontFace.f24(getApplicationContext()));
            fontList.add(FontFace.f26(getApplicationContext()));
            fontList.add(FontFace.f28(getApplicationContext()));
            fontList.add(FontFace.f29(getApplicationContext()));
            fontList.add(FontFace.f30(getApplicationContext()));
            fontList.add(FontFace.f31(getApplicationContext()));
            fontList.add(FontFace.f34(getApplicationContext()));
            fontList.add(FontFace.f36(getApplicationContext()));
            fontList.add(FontFace.f37(getApplicationContext()));
            fontList.add(FontFace.f38(getApplicationContext()));
            fontList.add(FontFace.f39(getApplicationContext()));
            fontList.add(FontFace.f40(getApplicationContext()));
            fontList.add(FontFace.f41(getApplicationContext()));
        }

    }


    /**
     * An inner class, so removeBorder reads the activity's current stickerImageView directly; the
     * stored editActivity reference is not used by it.
     */
    class TouchBorderRemover implements OnTouch {
        final EditActivity editActivity;
        public TouchBorderRemover(EditActivity editActivity) {
            this.editActivity = editActivity;
        }

        @Override
        public void removeBorder() {
            if (stickerImageView != null)
                stickerImageView.setInEdit(false);
        }
    }

    /**
     * Returns false so the touch is not consumed, letting img_frame's click listener still receive
     * the tap.
     */
    class ActivityTouchListener implements View.OnTouchListener {
        final EditActivity editActivity;

        public ActivityTouchListener(EditActivity editActivity) {
            this.editActivity = editActivity;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            ontouch.removeBorder();
            return false;
        }
    }


    /**
     * The static BackAdCounter alternates across presses, including presses in later instances of
     * this screen: a press that finds it true shows the StartApp back ad and sets it false, while
     * a press that finds it false only sets it true. Either way the screen finishes.
     */
    @Override
    public void onBackPressed() {
        if (AdCodeKeyLocker.BackAdCounter) {
            StartAppAd.onBackPressed(EditActivity.this);
            AdCodeKeyLocker.BackAdCounter = false;
        }else{
            AdCodeKeyLocker.BackAdCounter = true;
        }
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Rebuilds the loader's look on each call with three colours parsed from hex strings, a
     * full-arc style and a message, and makes it non-cancelable so Back cannot close it during the
     * wait.
     */
    public void ShowProgressDialog() {
        ArcConfiguration configuration = new ArcConfiguration(this);
        configuration.setColors(new int[]{ Color.parseColor("#2B898A"), Color.parseColor("#F49232"), Color.parseColor("#373D4A")});
        configuration.setLoaderStyle(SimpleArcLoader.STYLE.COMPLETE_ARC);
        configuration.setText("Please wait...");

        ArcLoader.setConfiguration(configuration);
        ArcLoader.setCancelable(false);
        ArcLoader.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });

        ArcLoader.show();
        // The Handler is created on the thread that handled the click, so after 1000 ms the task
        // runs there, dismisses the loader and then does the capture and save.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                HideProgressDialog();
                createfinalbitmap();
            }
        }, 1000);
    }


    public void HideProgressDialog() {
        ArcLoader.dismiss();
    }

    /**
     * Returns true when there is an active network that is connected or connecting;
     * getActiveNetworkInfo returns null when there is no default network, which gives false.
     */
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager)
                getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            return true;
        }
        return false;
    }
}
