/*
 * Keeps gesture state between events: the last one-finger point for dragging, and the distance,
 * angle, scale and rotation captured when a second finger lands. Moves then either shift the
 * translation or set scale and rotation relative to that captured start. A finger landing or
 * lifting stops the drag until the next one-finger move sets a new base.
 */
package com.zallario.mensalwarphotosuit.MyTouch;

import android.view.MotionEvent;
import android.view.View;

/**
 * Moves the touched view with one finger; with two, scales it by the change in their distance and
 * turns it by the change in their angle. Finger positions are taken in the parent's coordinates,
 * so moving the view does not feed back into the gesture.
 */
public class MultiTouchListener implements View.OnTouchListener {
    private float lastX, lastY, startDistance, startAngle, startScale, startRotation;
    private boolean dragging;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        float[] p = inParent(view, event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = p[0];
                lastY = p[1];
                dragging = true;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Only the second finger sets the baseline. A third finger leaves it alone, and
                // indices 0 and 1 are still the ones measured.
                if (event.getPointerCount() == 2) {
                    startDistance = distance(p);
                    startAngle = angle(p);
                    startScale = view.getScaleX();
                    startRotation = view.getRotation();
                }
                // Cleared so the next one-finger move only records its point instead of jumping
                // across the gap between fingers.
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() >= 2) {
                    // Two fingers at one point give a start distance of 0, which would divide by
                    // zero, so scaling is skipped.
                    if (startDistance > 0) {
                        // With fingers 100 px apart at the start and 150 px now, a start scale of
                        // 1 becomes 1.5.
                        float scale = startScale * distance(p) / startDistance;
                        view.setScaleX(scale);
                        view.setScaleY(scale);
                    }
                    // An angle of 10 degrees at the start and 40 now adds 30 to the start
                    // rotation.
                    view.setRotation(startRotation + angle(p) - startAngle);
                } else {
                    if (dragging) {
                        view.setTranslationX(view.getTranslationX() + p[0] - lastX);
                        view.setTranslationY(view.getTranslationY() + p[1] - lastY);
                    }
                    lastX = p[0];
                    lastY = p[1];
                    dragging = true;
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The finger left down starts a new drag at its next move.
                dragging = false;
                break;
        }
        return true;
    }

    /**
     * The first two pointers' positions mapped from the view's own coordinates to its parent's.
     */
    private static float[] inParent(View view, MotionEvent event) {
        float[] p = new float[4];
        // With one finger the second pair stays 0,0. Only dragging runs then, and it reads only
        // p[0] and p[1].
        for (int i = 0; i < Math.min(2, event.getPointerCount()); i++) {
            p[2 * i] = event.getX(i);
            p[2 * i + 1] = event.getY(i);
        }
        // getMatrix holds the view's translation, scale and rotation, so mapping through it takes
        // points out of the view's own frame.
        view.getMatrix().mapPoints(p);
        return p;
    }

    private static float distance(float[] p) {
        return (float) Math.hypot(p[2] - p[0], p[3] - p[1]);
    }

    private static float angle(float[] p) {
        return (float) Math.toDegrees(Math.atan2(p[3] - p[1], p[2] - p[0]));
    }
}
