/*
 * Keeps one bitmap and a Matrix from the bitmap's pixels to view coordinates. Drawing, hit tests
 * and handle positions all go through that matrix. The picture is centred once the view has a
 * size. After that, dragging adds translation, and the corner handle scales and turns the picture
 * about its mapped centre. An OperationListener hears a delete on the top-left handle, and an edit
 * plus bring-to-top on any other hit.
 */
package com.zallario.mensalwarphotosuit.StickerView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * A picture that the user moves, scales and turns over the whole view it fills. In edit mode it
 * shows its outline, a delete handle at its top left corner and a scale-and-turn handle at its
 * bottom right corner. Touches that miss the picture and its handles pass to the views below.
 */
public class StickerView extends View {

    public interface OperationListener {
        void onDeleteClick();

        void onEdit(StickerView stickerView);

        void onTop(StickerView stickerView);
    }

    /**
     * The mode is chosen on ACTION_DOWN and reset to NONE on UP or CANCEL. While it is NONE, moves
     * only redraw.
     */
    private static final int NONE = 0, DRAG = 1, SCALE_ROTATE = 2;
    private Bitmap bitmap;
    private Matrix matrix = new Matrix();
    /**
     * placed stops place() from recentring after the first fit. inEdit both draws the handles and
     * makes them respond to touch.
     */
    private boolean placed, inEdit;
    private OperationListener operationListener;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private float handleRadius;
    private int mode = NONE;
    private float lastX, lastY;

    public StickerView(Context context) {
        super(context);
        handleRadius = 12 * context.getResources().getDisplayMetrics().density;
        paint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
    }

    public void setImageResource(int resId) {
        setBitmap(BitmapFactory.decodeResource(getResources(), resId));
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        // A new bitmap is recentred from scratch, because place() resets the matrix with setScale.
        // If the view has no size yet, onSizeChanged does this later.
        placed = false;
        place();
        invalidate();
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    public void setOperationListener(OperationListener operationListener) {
        this.operationListener = operationListener;
    }

    /**
     * Centres the picture once the view has a size, shrunk to fit within 80% of it.
     */
    private void place() {
        if (placed || bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // The picture is never enlarged. A 2000x1000 picture in a 1000x1000 view gets min(1, 0.4,
        // 0.8) = 0.4, so it is drawn 800x400 at offsets 100 and 300.
        float scale = Math.min(1f, Math.min(getWidth() * 0.8f / bitmap.getWidth(), getHeight() * 0.8f / bitmap.getHeight()));
        matrix.setScale(scale, scale);
        matrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2, (getHeight() - bitmap.getHeight() * scale) / 2);
        placed = true;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        place();
    }

    /**
     * The picture's corners in view coordinates: top left, top right, bottom right, bottom left.
     */
    private float[] corners() {
        float[] c = {0, 0, bitmap.getWidth(), 0, bitmap.getWidth(), bitmap.getHeight(), 0, bitmap.getHeight()};
        matrix.mapPoints(c);
        return c;
    }

    private float[] center() {
        float[] c = {bitmap.getWidth() / 2f, bitmap.getHeight() / 2f};
        matrix.mapPoints(c);
        return c;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        canvas.drawBitmap(bitmap, matrix, paint);
        if (inEdit) {
            float[] c = corners();
            paint.setColor(Color.WHITE);
            for (int i = 0; i < 8; i += 2) {
                // Indices wrap with % 8, so the last edge joins the bottom-left corner back to the
                // top-left one.
                canvas.drawLine(c[i], c[i + 1], c[(i + 2) % 8], c[(i + 3) % 8], paint);
            }
            paint.setColor(Color.RED);
            canvas.drawCircle(c[0], c[1], handleRadius, paint);
            paint.setColor(Color.BLUE);
            canvas.drawCircle(c[4], c[5], handleRadius, paint);
        }
    }

    private boolean near(float x, float y, float px, float py) {
        // A handle counts as hit within 1.5 times its drawn radius, which is 18 dp for a 12 dp
        // handle.
        return Math.hypot(x - px, y - py) <= handleRadius * 1.5f;
    }

    private boolean onPicture(float x, float y) {
        Matrix inverse = new Matrix();
        // The touch is mapped back into bitmap pixels, so the test follows rotation and scale
        // instead of using a bounding box.
        matrix.invert(inverse);
        float[] p = {x, y};
        inverse.mapPoints(p);
        return p[0] >= 0 && p[1] >= 0 && p[0] <= bitmap.getWidth() && p[1] <= bitmap.getHeight();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float[] c = corners();
                // The delete handle is checked first. onEdit and onTop aren't called, and since
                // the mode is NONE the rest of the gesture only redraws.
                if (inEdit && near(x, y, c[0], c[1])) {
                    mode = NONE;
                    if (operationListener != null) {
                        operationListener.onDeleteClick();
                    }
                    return true;
                } else if (inEdit && near(x, y, c[4], c[5])) {
                    mode = SCALE_ROTATE;
                } else if (onPicture(x, y)) {
                    mode = DRAG;
                } else {
                    // Returning false on a miss lets a sticker or view underneath take the touch.
                    // No later events of that gesture come back here.
                    return false;
                }
                if (operationListener != null) {
                    operationListener.onEdit(this);
                    operationListener.onTop(this);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG) {
                    matrix.postTranslate(x - lastX, y - lastY);
                } else if (mode == SCALE_ROTATE) {
                    float[] m = center();
                    // Ratio of the finger's distance from the centre now to its distance before:
                    // moving from 100 px to 110 px away scales by 1.1.
                    float scale = (float) (Math.hypot(x - m[0], y - m[1]) / Math.hypot(lastX - m[0], lastY - m[1]));
                    // The change in the finger's angle about the centre, in degrees, so circling
                    // the handle turns the picture with it.
                    float turn = (float) Math.toDegrees(Math.atan2(y - m[1], x - m[0]) - Math.atan2(lastY - m[1], lastX - m[0]));
                    // Scaling about the centre leaves that point fixed, so the same m is still
                    // right as the pivot for the rotation.
                    matrix.postScale(scale, scale, m[0], m[1]);
                    matrix.postRotate(turn, m[0], m[1]);
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mode = NONE;
                break;
        }
        // Stored on every event, including DOWN, so the first MOVE is measured from the touch-down
        // point.
        lastX = x;
        lastY = y;
        return true;
    }
}
