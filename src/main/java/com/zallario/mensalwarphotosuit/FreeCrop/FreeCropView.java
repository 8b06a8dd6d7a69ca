/*
 * Draws the photo unscaled at 0,0 and, over it, a dashed white line through the traced points.
 * Because the photo is neither scaled nor moved, view pixels are also photo pixels. points is
 * static and shared: each new view clears it, and isCropImage reads it.
 */
package com.zallario.mensalwarphotosuit.FreeCrop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the photo at its own size and records the outline the finger traces over it, in the
 * photo's pixels. Lifting the finger closes the outline back to its first point.
 */
public class FreeCropView extends View {
    /**
     * Static, so the latest outline outlives the view. Only the constructor clears it.
     */
    public static List<Point> points = new ArrayList<>();
    private Bitmap bitmap;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Path path = new Path();

    public FreeCropView(Context context, Bitmap bitmap) {
        super(context);
        this.bitmap = bitmap;
        points.clear();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        paint.setColor(Color.WHITE);
        paint.setPathEffect(new DashPathEffect(new float[]{12, 6}, 0));
    }

    /**
     * True when the traced outline is closed, so the part inside it is kept; an open trace keeps
     * the part outside.
     */
    public static boolean isCropImage() {
        // Needs more than two points and a last point equal to the first, which ACTION_UP adds. A
        // bare tap gives the DOWN point and its copy, only two points, so it counts as open.
        return points.size() > 2 && points.get(0).equals(points.get(points.size() - 1));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawBitmap(bitmap, 0, 0, null);
        // The path is rebuilt from points on every draw, so it always matches the list.
        path.reset();
        for (int i = 0; i < points.size(); i++) {
            Point p = points.get(i);
            if (i == 0) {
                path.moveTo(p.x, p.y);
            } else {
                path.lineTo(p.x, p.y);
            }
        }
        canvas.drawPath(path, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            // A new touch appends to the same list, so a second trace carries on from the end of
            // the first outline.
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                points.add(new Point((int) event.getX(), (int) event.getY()));
                break;
            case MotionEvent.ACTION_UP:
                if (!points.isEmpty()) {
                    // A copy of the first point closes the outline without sharing one Point
                    // object between two entries.
                    points.add(new Point(points.get(0)));
                }
                break;
        }
        invalidate();
        return true;
    }
}
