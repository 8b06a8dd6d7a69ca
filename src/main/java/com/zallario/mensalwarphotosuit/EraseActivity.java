/*
 * Lets the user rub out parts of Glob.bitmap by drawing CLEAR strokes into a mutable copy shown in
 * an ImageView. Each touch point is mapped into the bitmap's pixels and joined to the previous one
 * by a round 30 dp line, so fast moves leave no gaps. Glob.bitmap is replaced only when Done is
 * pressed.
 */
package com.zallario.mensalwarphotosuit;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.zallario.mensalwarphotosuit.TokanData.Glob;

/**
 * Rubs out parts of the cut-out in Glob.bitmap under the finger. Done stores the result back in
 * Glob.bitmap and tells SuitActivity, through btnseleted, which photo slot it is for.
 */
public class EraseActivity extends AppCompatActivity {
    private Bitmap erased;
    private Canvas canvas;
    private Paint eraser = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float lastX, lastY;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_erase);
        final ImageView image = findViewById(R.id.erase_image);
        // A copy is needed because a Canvas can only draw into a mutable bitmap, and the source
        // must stay as it is until Done.
        erased = Glob.bitmap.copy(Bitmap.Config.ARGB_8888, true);
        canvas = new Canvas(erased);
        image.setImageBitmap(erased);

        // CLEAR makes the pixels under the stroke transparent instead of painting a colour over
        // them.
        eraser.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        eraser.setStyle(Paint.Style.STROKE);
        eraser.setStrokeCap(Paint.Cap.ROUND);
        eraser.setStrokeWidth(30 * getResources().getDisplayMetrics().density);

        image.setOnTouchListener((v, event) -> {
            // Touch points are taken back through the image's matrix to the bitmap's pixels.
            Matrix inverse = new Matrix();
            image.getImageMatrix().invert(inverse);
            float[] p = {event.getX(), event.getY()};
            inverse.mapPoints(p);
            // On a new touch the line starts where the finger is, so the first drawLine is a dot
            // and isn't joined to the previous stroke.
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                lastX = p[0];
                lastY = p[1];
            }
            canvas.drawLine(lastX, lastY, p[0], p[1], eraser);
            lastX = p[0];
            lastY = p[1];
            // The view shows erased itself, so invalidating is enough to show the change.
            image.invalidate();
            return true;
        });

        findViewById(R.id.done).setOnClickListener(v -> {
            Glob.bitmap = erased;
            SuitActivity.btnseleted = getIntent().getStringExtra("btnselected");
            finish();
        });
    }
}
