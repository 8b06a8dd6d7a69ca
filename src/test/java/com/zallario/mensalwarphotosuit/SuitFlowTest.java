/*
 * Follows a photo through the suit editor. SuitActivity lists frames from the frame asset folder
 * and starts the gallery pick, CropImgActivity cuts the picked photo along a traced outline, and
 * EraseActivity rubs parts out. SuitActivity then shows the result and hands a picture of it to
 * EditActivity. The screens pass data through statics: SuitActivity.photo carries the picked
 * photo, Glob.bitmap the cut-out, FreeCropView.isCropImage whether the trace closed, and
 * SuitActivity.finalbitmap the picture to edit. The btnselected extra and the btnseleted field
 * name the photo slot.
 */
package com.zallario.mensalwarphotosuit;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zallario.mensalwarphotosuit.FreeCrop.FreeCropView;
import com.zallario.mensalwarphotosuit.SimpleLoader.SimpleArcDialog;
import com.zallario.mensalwarphotosuit.TokanData.Glob;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Suit frames, gallery photo, crop, erase, and the photo placed in the suit.
 */
public class SuitFlowTest extends AppTest {

    /**
     * SuitActivity is started with Glob.gender set as the home screen sets it.
     */
    private SuitActivity startSuit() {
        Glob.gender = "men";
        return start(SuitActivity.class);
    }

    /**
     * Reads a pixel in bitmap coordinates; the drawable must be a BitmapDrawable, or the cast
     * fails.
     */
    private static int pixel(ImageView view, int x, int y) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(x, y);
    }

    @Test
    public void framesAreListedFromAssetsAndATapShowsOne() throws Exception {
        SuitActivity suit = startSuit();
        RecyclerView list = suit.findViewById(R.id.framelistview);
        // There is one list entry per asset under frame; the default frame and the frame at
        // position 1 differ in colour at (180, 400), which shows that the tap swapped the image.
        assertEquals(app.getAssets().list("frame").length, list.getAdapter().getItemCount());
        assertEquals(Color.rgb(0x5D, 0x40, 0x37), pixel(suit.img_frame, 180, 400));
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(Color.rgb(0x28, 0x35, 0x93), pixel(suit.img_frame, 180, 400));
    }

    @Test
    public void saveWithoutAPhotoAsksForOne() {
        SuitActivity suit = startSuit();
        suit.save.performClick();
        assertEquals("Please select image first", ShadowToast.getTextOfLatestToast());
        assertEquals(null, nextStarted());
    }

    @Test
    public void galleryShowsTheLoaderThenThePickerAndAPickedPhotoGoesToCrop() throws Exception {
        SuitActivity suit = startSuit();
        suit.imgglry1.performClick();
        // The gallery button first shows the loader; it is hidden within one second of idling, and
        // only then is the pick intent started.
        assertTrue(ShadowDialog.getLatestDialog() instanceof SimpleArcDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        idle(1000);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        Intent pick = nextStarted();
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        // The picked photo is a 40 by 30 PNG in the cache dir, returned as a file URI through
        // receiveResult to the pick request.
        File file = new File(app.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(suit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // The result is decoded into SuitActivity.photo and opens the crop screen for slot "1".
        assertEquals("1", assertStarted(CropImgActivity.class).getStringExtra("btnselected"));
        assertNotNull(SuitActivity.photo);
    }

    private CropImgActivity startCrop() {
        // The crop screen takes its photo from SuitActivity.photo: an all-red 300 by 300 bitmap,
        // so any kept pixel reads red and any cut one has alpha 0.
        Bitmap photo = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        SuitActivity.photo = photo;
        return start(CropImgActivity.class, new Intent(app, CropImgActivity.class).putExtra("btnselected", "1"));
    }

    /** The crop screen's trace view, which is the only one it holds. */
    private static View traceView(CropImgActivity crop) {
        RelativeLayout area = crop.findViewById(R.id.crop_it);
        // Exactly one child must be there, so child 0 is the trace view; reset replaces it, which
        // is why it is looked up again afterwards.
        assertEquals(1, area.getChildCount());
        return area.getChildAt(0);
    }

    @Test
    public void cropNeedsATraceThenCutsOutWhatIsInsideIt() {
        CropImgActivity crop = startCrop();
        traceView(crop);
        // Done before any trace refuses with a toast; reset then gives a fresh trace view.
        crop.findViewById(R.id.done).performClick();
        assertEquals("Please Crop it", ShadowToast.getTextOfLatestToast());
        crop.findViewById(R.id.reset).performClick();

        View trace = traceView(crop);
        // A square from (10, 10) to (200, 200), closed by ACTION_UP, sets isCropImage; the checked
        // points (105, 105) and (280, 280) sit well inside and well outside it.
        touch(trace, MotionEvent.ACTION_DOWN, 10, 10);
        touch(trace, MotionEvent.ACTION_MOVE, 200, 10);
        touch(trace, MotionEvent.ACTION_MOVE, 200, 200);
        touch(trace, MotionEvent.ACTION_MOVE, 10, 200);
        touch(trace, MotionEvent.ACTION_UP, 10, 200);
        assertTrue(FreeCropView.isCropImage());
        crop.findViewById(R.id.done).performClick();
        // After 100 ms of idling the cut-out is in Glob.bitmap and Erase has opened for the same
        // slot.
        idle(100);

        assertEquals("1", assertStarted(EraseActivity.class).getStringExtra("btnselected"));
        assertEquals(Color.RED, Glob.bitmap.getPixel(105, 105));
        assertEquals(0, Color.alpha(Glob.bitmap.getPixel(280, 280)));
    }

    @Test
    public void anOpenTraceKeepsWhatIsOutsideIt() {
        CropImgActivity crop = startCrop();
        View trace = traceView(crop);
        // ACTION_CANCEL ends the trace without closing it, so isCropImage stays false, yet done
        // still cuts. Joining the last point (20, 290) back to the first (290, 20) gives the
        // triangle where x + y > 310. (220, 220), sum 440, falls inside and is cleared; (100,
        // 100), sum 200, is outside and stays red.
        touch(trace, MotionEvent.ACTION_DOWN, 290, 20);
        touch(trace, MotionEvent.ACTION_MOVE, 290, 290);
        touch(trace, MotionEvent.ACTION_MOVE, 20, 290);
        touch(trace, MotionEvent.ACTION_CANCEL, 20, 290);
        assertFalse(FreeCropView.isCropImage());
        crop.findViewById(R.id.done).performClick();
        idle(100);
        // The outline runs from its first point, not from the corner, so the top-left stays.
        assertEquals(Color.RED, Glob.bitmap.getPixel(100, 100));
        assertEquals(0, Color.alpha(Glob.bitmap.getPixel(220, 220)));
    }

    @Test
    public void eraseThenDoneBringsThePhotoIntoTheSuitAndSaveOpensTheEditor() {
        Glob.gender = "men";
        // Kept as a controller so the suit screen can be paused while erase runs and resumed
        // afterwards; after the resume its photo view must show Glob.bitmap.
        ActivityController<SuitActivity> suitController = Robolectric.buildActivity(SuitActivity.class).setup();
        suitController.pause();
        Bitmap cut = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        cut.eraseColor(Color.BLUE);
        // Erase works on Glob.bitmap, here a 100 by 100 blue square.
        Glob.bitmap = cut;

        EraseActivity erase = start(EraseActivity.class, new Intent(app, EraseActivity.class).putExtra("btnselected", "1"));
        ImageView image = erase.findViewById(R.id.erase_image);
        // A tap at the centre of the erase view must clear the bitmap's middle (50, 50) while the
        // corner pixel (2, 2) stays blue, so only the area under the touch is rubbed out.
        touch(image, MotionEvent.ACTION_DOWN, image.getWidth() / 2f, image.getHeight() / 2f);
        touch(image, MotionEvent.ACTION_UP, image.getWidth() / 2f, image.getHeight() / 2f);
        // Done finishes erase and records slot "1" in SuitActivity.btnseleted for the suit screen.
        erase.findViewById(R.id.done).performClick();
        assertTrue(erase.isFinishing());
        assertEquals("1", SuitActivity.btnseleted);
        assertEquals(0, Color.alpha(Glob.bitmap.getPixel(50, 50)));
        assertEquals(Color.BLUE, Glob.bitmap.getPixel(2, 2));

        SuitActivity suit = suitController.resume().get();
        // The suit screen shows the very erased bitmap object.
        assertSame(Glob.bitmap, ((BitmapDrawable) suit.img1.getDrawable()).getBitmap());
        // Save now has a photo, so it fills SuitActivity.finalbitmap at the frame layout's width
        // and opens the editor.
        suit.save.performClick();
        assertStarted(EditActivity.class);
        assertNotNull(SuitActivity.finalbitmap);
        assertEquals(suit.findViewById(R.id.mainframlayout).getWidth(), SuitActivity.finalbitmap.getWidth());
    }

    @Test
    public void thePhotoMovesScalesAndTurns() {
        SuitActivity suit = startSuit();
        ImageView photo = suit.img1;
        // A one-finger drag from (50, 50) to (80, 70) moves the photo by the difference: 30 across
        // and 20 down.
        touch(photo, MotionEvent.ACTION_DOWN, 50, 50);
        touch(photo, MotionEvent.ACTION_MOVE, 80, 70);
        touch(photo, MotionEvent.ACTION_UP, 80, 70);
        assertEquals(30, photo.getTranslationX(), 0.01);
        assertEquals(20, photo.getTranslationY(), 0.01);

        // Two fingers start 100 apart on a horizontal line, (100, 100) and (200, 100). They move
        // to (150, 50) and (150, 250), 200 apart on a vertical line. The distance doubles, giving
        // scale 2, and the line turns from 0 to 90 degrees.
        twoFingers(photo, MotionEvent.ACTION_DOWN, 100, 100, 100, 100, 1);
        // POINTER_DOWN carries the new finger's index in its upper bits, here 1 for the second
        // pointer.
        twoFingers(photo, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 100, 200, 100, 2);
        twoFingers(photo, MotionEvent.ACTION_MOVE, 150, 50, 150, 250, 2);
        assertEquals(2, photo.getScaleX(), 0.01);
        assertEquals(90, photo.getRotation(), 0.01);
    }

    /**
     * Builds one event with count pointers whose ids run from 0; count must be 1 or 2, since only
     * two positions are given. Dispatching straight to the view makes the positions view
     * coordinates, and the event is recycled back to the pool afterwards.
     */
    private static void twoFingers(View view, int action, float x0, float y0, float x1, float y1, int count) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        float[][] at = {{x0, y0}, {x1, y1}};
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = at[i][0];
            coords[i].y = at[i][1];
        }
        // The trailing arguments set meta state, button state, device, edge flags, source and
        // flags to 0 and both precisions to 1.
        MotionEvent event = MotionEvent.obtain(0, 0, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }
}
