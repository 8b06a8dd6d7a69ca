/*
 * Starts the editor with a 200 by 300 bitmap in SuitActivity.finalbitmap and drives it through its
 * public views: buttons are clicked, list items picked and touches sent in view coordinates.
 * Results are read back from the views themselves. These are drawables and colour filters, the
 * child count of the sticker frame, the text view's paint and, through reflection, one sticker's
 * private bitmap. The looper is moved on 20 ms where the screen needs time before its next step
 * can be read.
 */
package com.zallario.mensalwarphotosuit;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import com.flask.colorpicker.ColorPickerView;
import com.zallario.mensalwarphotosuit.StickerView.StickerView;
import com.zallario.mensalwarphotosuit.TextDemo.GradientManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The editor's background, effects, stickers and text.
 */
public class EditorTest extends AppTest {
    /**
     * ef_original comes first, followed by the sixteen filters; the order matters only in that
     * index 0 is skipped wherever every entry must hold a filter.
     */
    private static final int[] EFFECTS = {R.id.ef_original, R.id.ef1, R.id.ef2, R.id.ef4, R.id.ef5, R.id.ef6, R.id.ef7, R.id.ef9,
            R.id.ef14, R.id.ef15, R.id.ef16, R.id.ef17, R.id.ef18, R.id.ef19, R.id.ef20, R.id.ef21, R.id.ef22};

    private EditActivity startEdit() {
        SuitActivity.finalbitmap = Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888);
        return start(EditActivity.class);
    }

    private static float[] matrix(ImageView view) {
        ColorMatrix matrix = new ColorMatrix();
        ((ColorMatrixColorFilter) view.getColorFilter()).getColorMatrix(matrix);
        // getArray gives the twenty floats of the 4 by 5 matrix, which the asserts compare one by
        // one.
        return matrix.getArray();
    }

    @Test
    public void backgroundZeroIsNoneAndOthersShowTheirImage() {
        EditActivity edit = startEdit();
        edit.bgbtn.performClick();
        // The 20 ms lets the background list appear and lay out its items, which
        // findViewHolderForAdapterPosition needs.
        idle(20);
        assertEquals(View.VISIBLE, edit.bglistview.getVisibility());
        edit.bglistview.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(Color.rgb(0xA5, 0xD6, 0xA7), ((BitmapDrawable) edit.bgimageview.getDrawable()).getBitmap().getPixel(5, 5));
        edit.bglistview.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Item 0 leaves a BitmapDrawable with no bitmap, which is the no-background case.
        assertNull(((BitmapDrawable) edit.bgimageview.getDrawable()).getBitmap());
    }

    @Test
    public void anEffectFiltersTheFourLayersAndHighlightsItsThumbnail() {
        EditActivity edit = startEdit();
        edit.effect.performClick();
        ImageView ef5 = edit.findViewById(R.id.ef5);
        ef5.performClick();
        for (ImageView layer : new ImageView[]{edit.bgimageview, edit.img_frame, edit.img1, edit.img2}) {
            // Each of the four layers must carry exactly the ef5 thumbnail's matrix; delta 0
            // allows no difference.
            assertArrayEquals(matrix(ef5), matrix(layer), 0);
        }
        for (int id : EFFECTS) {
            int background = ((ColorDrawable) edit.findViewById(id).getBackground()).getColor();
            // Only the chosen thumbnail gets a white background, and all the others stay
            // transparent.
            assertEquals(id == R.id.ef5 ? Color.WHITE : Color.TRANSPARENT, background);
        }
        edit.findViewById(R.id.ef_original).performClick();
        // The original removes the filter; only the frame layer is checked for this.
        assertNull(edit.img_frame.getColorFilter());
    }

    @Test
    public void theSixteenFiltersAllDiffer() {
        EditActivity edit = startEdit();
        Set<String> matrices = new HashSet<>();
        // Starts at 1 to skip ef_original. Arrays.toString turns each float array into a value the
        // set compares by content, since arrays themselves compare by identity.
        for (int i = 1; i < EFFECTS.length; i++) {
            matrices.add(Arrays.toString(matrix(edit.findViewById(EFFECTS[i]))));
        }
        assertEquals(EFFECTS.length - 1, matrices.size());
    }

    private static void pickSticker(EditActivity edit, int position) {
        GridView grid = edit.dialog.findViewById(R.id.gridStickerList);
        // A new view from the adapter is clicked, with the position reused as the item id.
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
    }

    @Test
    public void stickersAreAddedOneInEditAtATimeAndDeleted() {
        EditActivity edit = startEdit();
        edit.sticker.performClick();
        assertTrue(edit.dialog.isShowing());
        pickSticker(edit, 0);
        // A pick closes the sticker dialog, and the second pick still works on its views after the
        // close.
        assertFalse(edit.dialog.isShowing());
        pickSticker(edit, 3);
        idle(20);
        assertEquals(2, edit.framelayout.getChildCount());
        StickerView first = (StickerView) edit.framelayout.getChildAt(0);

        // Both are 96 px and centred: their delete corners meet. Only the last added is in edit.
        float x = (edit.framelayout.getWidth() - 96) / 2f, y = (edit.framelayout.getHeight() - 96) / 2f;
        touch(edit.framelayout, MotionEvent.ACTION_DOWN, x, y);
        // The down deletes the sticker in edit, which leaves the first one added.
        assertEquals(1, edit.framelayout.getChildCount());
        assertEquals(first, edit.framelayout.getChildAt(0));
        // The same corner does nothing to a sticker out of edit: this down and up only put it into
        // edit.
        touch(edit.framelayout, MotionEvent.ACTION_DOWN, x, y);
        touch(edit.framelayout, MotionEvent.ACTION_UP, x, y);
        assertEquals(1, edit.framelayout.getChildCount());
        // Now that it is in edit, its corner deletes it on the next down.
        touch(edit.framelayout, MotionEvent.ACTION_DOWN, x, y);
        assertEquals(0, edit.framelayout.getChildCount());
    }

    private EditActivity withOneSticker() {
        EditActivity edit = startEdit();
        edit.sticker.performClick();
        pickSticker(edit, 0);
        idle(20);
        return edit;
    }

    @Test
    public void aTouchOnTheFrameTakesTheStickerOutOfEdit() {
        EditActivity edit = withOneSticker();
        // A touch near the frame's corner, outside the sticker, takes the sticker out of edit, so
        // the later down on its delete corner removes nothing.
        touch(edit.mainframlayout, MotionEvent.ACTION_DOWN, 2, 2);
        float x = (edit.framelayout.getWidth() - 96) / 2f, y = (edit.framelayout.getHeight() - 96) / 2f;
        touch(edit.framelayout, MotionEvent.ACTION_DOWN, x, y);
        assertEquals(1, edit.framelayout.getChildCount());
    }

    @Test
    public void aStickerMovesAndScalesAndTouchesBesideItPassThrough() {
        EditActivity edit = withOneSticker();
        StickerView sticker = (StickerView) edit.framelayout.getChildAt(0);
        float cx = edit.framelayout.getWidth() / 2f, cy = edit.framelayout.getHeight() / 2f;
        // The 96 px sticker spans cx - 48 to cx + 48; a touch at 2, 2 misses it and is not
        // consumed.
        assertFalse(sticker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 2, 2, 0)));
        touch(sticker, MotionEvent.ACTION_DOWN, cx, cy);
        touch(sticker, MotionEvent.ACTION_MOVE, cx + 60, cy);
        touch(sticker, MotionEvent.ACTION_UP, cx + 60, cy);
        // The picture now starts 60 px further right: its old left edge is clear.
        assertFalse(sticker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, cx - 40, cy, 0)));
        // After the move the sticker spans cx + 12 to cx + 108, so cx - 40 misses and cx + 90
        // hits.
        assertTrue(sticker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, cx + 90, cy, 0)));
        // The up ends this hit before the scale gesture starts.
        touch(sticker, MotionEvent.ACTION_UP, cx + 90, cy);

        // Dragging the scale handle from the bottom right corner twice as far from the centre
        // doubles the picture: it then reaches 90 px left of its centre.
        float centreX = cx + 60;
        touch(sticker, MotionEvent.ACTION_DOWN, centreX + 48, cy + 48);
        touch(sticker, MotionEvent.ACTION_MOVE, centreX + 96, cy + 96);
        touch(sticker, MotionEvent.ACTION_UP, centreX + 96, cy + 96);
        // Dragging the handle from 48, 48 to 96, 96 off the centre takes the picture from 96 to
        // 192 px wide. It then spans centreX - 96 to centreX + 96, so centreX - 90 falls inside.
        assertTrue(sticker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, centreX - 90, cy, 0)));
    }

    @Test
    public void theFontRowScrollsWithinItsItems() {
        EditActivity edit = startEdit();
        edit.text.performClick();
        idle(20);
        edit.ET_text.setText("Hi");
        edit.ed_done.performClick();
        idle(20);
        View row = edit.hlvfont;
        // The two moves drag 100 px and then 10 px leftward, 110 px in all; the assert only needs
        // the first item to move past -50.
        touch(row, MotionEvent.ACTION_DOWN, 200, 5);
        touch(row, MotionEvent.ACTION_MOVE, 100, 5);
        touch(row, MotionEvent.ACTION_MOVE, 90, 5);
        idle(20);
        int left = edit.hlvfont.getChildAt(0).getLeft();
        assertTrue(left < -50);
        // A drag far past the end must stop with the last item's right edge on the row's right
        // edge, so the row never scrolls beyond its items.
        touch(row, MotionEvent.ACTION_MOVE, -20000, 5);
        touch(row, MotionEvent.ACTION_UP, -20000, 5);
        idle(20);
        View last = edit.hlvfont.getChildAt(edit.hlvfont.getChildCount() - 1);
        assertEquals(row.getWidth(), last.getRight());
    }

    private static void tapItem(View list, int position) {
        View item = ((ViewGroup) list).getChildAt(position);
        // Tapping the item's horizontal middle matches the tap to that item at any scroll
        // position.
        float x = (item.getLeft() + item.getRight()) / 2f;
        touch(list, MotionEvent.ACTION_DOWN, x, 5);
        touch(list, MotionEvent.ACTION_UP, x, 5);
    }

    /**
     * Depth-first with the root included; returns the first match, or null if there is none.
     */
    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void textIsStyledAndBecomesAStickerCroppedToIt() throws Exception {
        EditActivity edit = startEdit();
        edit.text.performClick();
        idle(20);
        edit.ed_done.performClick();
        // Done with empty text sets this error on the field.
        assertEquals("Please Enter Text", edit.ET_text.getError().toString());

        edit.ET_text.setText("Hi");
        edit.ed_done.performClick();
        idle(20);
        assertEquals("Hi", edit.TV_Text.getText().toString());
        assertEquals(View.VISIBLE, edit.setdata.getVisibility());

        Typeface before = edit.TV_Text.getTypeface();
        tapItem(edit.hlvfont, 2);
        // The font item puts a different Typeface object on the text.
        assertNotSame(before, edit.TV_Text.getTypeface());
        tapItem(edit.hlvTexture, 1);
        // A texture is painted through a BitmapShader on the text paint.
        assertTrue(edit.TV_Text.getPaint().getShader() instanceof BitmapShader);

        edit.colorpic.performClick();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        // The picker's first child holds the swatches, and the fourth one is clicked.
        ViewGroup swatches = (ViewGroup) find(picker.getWindow().getDecorView(), ColorPickerView.class).getChildAt(0);
        swatches.getChildAt(3).performClick();
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        assertEquals(((ColorDrawable) swatches.getChildAt(3).getBackground()).getColor(), edit.TV_Text.getCurrentTextColor());
        // Picking a colour clears the texture shader, so the plain colour shows.
        assertNull(edit.TV_Text.getPaint().getShader());

        edit.text_back_color.performClick();
        picker = ShadowAlertDialog.getLatestAlertDialog();
        ColorPickerView backPicker = find(picker.getWindow().getDecorView(), ColorPickerView.class);
        EditText hex = find(backPicker, EditText.class);
        // The hex field takes ARGB, and confirming applies the colour as the text view's
        // background.
        hex.setText("#FF112233");
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        assertEquals(0xFF112233, ((ColorDrawable) edit.TV_Text.getBackground()).getColor());

        edit.dailog_close.performClick();
        StickerView textSticker = (StickerView) edit.framelayout.getChildAt(0);
        // bitmap is private, so it is read by reflection to check what the text sticker holds.
        Field field = StickerView.class.getDeclaredField("bitmap");
        field.setAccessible(true);
        Bitmap text = (Bitmap) field.get(textSticker);
        assertNotNull(text);
        // The bitmap is narrower than the text frame and no taller, so the sticker is cropped to
        // the text rather than the whole frame.
        assertTrue(text.getWidth() < edit.FLText.getWidth());
        assertTrue(text.getHeight() <= edit.FLText.getHeight());
    }

    @Test
    public void gradientsCoverAnAreaNotLaidOutYet() {
        // A size of 0 by 0 is passed, and each kind of gradient must still be built from it.
        GradientManager gradients = new GradientManager(app, new Point(0, 0));
        assertNotNull(gradients.getRandomLinearGradient());
        assertNotNull(gradients.getRandomRadialGradient());
        assertNotNull(gradients.getRandomSweepGradient());
    }
}
