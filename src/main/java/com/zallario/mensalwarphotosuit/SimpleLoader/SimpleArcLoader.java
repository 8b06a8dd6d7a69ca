/*
 * Splits the circle evenly among the configured colours and draws each colour as a stroked arc.
 * Every frame turns all the arcs by 8 degrees and asks for another frame 30 ms later, so the
 * loader keeps moving for as long as it is drawn.
 */
package com.zallario.mensalwarphotosuit.SimpleLoader;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

/**
 * A busy indicator: one arc per configured colour, sharing the circle and turning while shown.
 */
public class SimpleArcLoader extends View {
    public enum STYLE {
        /** The arcs together go almost all the way round. */
        COMPLETE_ARC
    }

    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF bounds = new RectF();
    private int[] colors;
    private float angle;

    public SimpleArcLoader(Context context, ArcConfiguration configuration) {
        super(context);
        colors = configuration.colors;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = paint.getStrokeWidth();
        // Inset by the stroke width so the view's bounds don't cut off the thick edge of the arcs.
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        float sweep = 360f / colors.length;
        for (int i = 0; i < colors.length; i++) {
            paint.setColor(colors[i]);
            // Each arc leaves a 12 degree gap. With three colours the sweep is 120, so arcs of 108
            // degrees start at angle, angle+120 and angle+240.
            canvas.drawArc(bounds, angle + i * sweep, sweep - 12, false, paint);
        }
        angle = (angle + 8) % 360;
        postInvalidateDelayed(30);
    }
}
