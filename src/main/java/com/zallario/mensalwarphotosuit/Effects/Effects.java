/*
 * Tints an ImageView by building a 4x5 ColorMatrix and setting it as the view's colour filter. The
 * bitmap itself is never changed, and applyEffectNone removes the filter. Helpers build the common
 * matrices: saturation, per-channel scale and contrast about 128. Some effects chain two of them
 * with postConcat, which applies the second after the first. Each call replaces the previous
 * filter, so effects never stack.
 */
package com.zallario.mensalwarphotosuit.Effects;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.widget.ImageView;

/**
 * The editor's colour effects, each a different colour matrix set as the view's colour filter.
 */
public class Effects {

    private static void apply(ImageView view, ColorMatrix matrix) {
        view.setColorFilter(new ColorMatrixColorFilter(matrix));
    }

    private static ColorMatrix saturation(float value) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(value);
        return matrix;
    }

    private static ColorMatrix scale(float red, float green, float blue) {
        ColorMatrix matrix = new ColorMatrix();
        // The alpha scale is 1, so transparency is left as it is.
        matrix.setScale(red, green, blue, 1);
        return matrix;
    }

    /**
     * Scales each channel by c around 128, which stays fixed. With c = 1.5, t is -64, so 200
     * becomes 236 and 50 becomes 11.
     */
    private static ColorMatrix contrast(float c) {
        float t = 128 * (1 - c);
        return new ColorMatrix(new float[]{c, 0, 0, 0, t, 0, c, 0, 0, t, 0, 0, c, 0, t, 0, 0, 0, 1, 0});
    }

    public static void applyEffectNone(ImageView view) {
        view.clearColorFilter();
    }

    /** Grayscale. */
    public static void applyEffect1(ImageView view) {
        apply(view, saturation(0));
    }

    /** Sepia. */
    public static void applyEffect2(ImageView view) {
        // Colour is removed first and then scaled, which gives one tinted grey: grey 200 becomes
        // 200, 190 and 164.
        ColorMatrix matrix = saturation(0);
        matrix.postConcat(scale(1f, 0.95f, 0.82f));
        apply(view, matrix);
    }

    /** Negative. */
    public static void applyEffect4(ImageView view) {
        // Each channel becomes 255 minus itself, so 30 turns into 225, and alpha is kept.
        apply(view, new ColorMatrix(new float[]{-1, 0, 0, 0, 255, 0, -1, 0, 0, 255, 0, 0, -1, 0, 255, 0, 0, 0, 1, 0}));
    }

    /** Vivid. */
    public static void applyEffect5(ImageView view) {
        apply(view, saturation(2));
    }

    /** Warm. */
    public static void applyEffect6(ImageView view) {
        apply(view, scale(1.2f, 1f, 0.8f));
    }

    /** Cool. */
    public static void applyEffect7(ImageView view) {
        apply(view, scale(0.8f, 1f, 1.2f));
    }

    /** Brighter. */
    public static void applyEffect9(ImageView view) {
        // Adds 40 to each colour channel, so 220 would be 260 and is clamped to 255.
        apply(view, new ColorMatrix(new float[]{1, 0, 0, 0, 40, 0, 1, 0, 0, 40, 0, 0, 1, 0, 40, 0, 0, 0, 1, 0}));
    }

    /** More contrast. */
    public static void applyEffect14(ImageView view) {
        apply(view, contrast(1.5f));
    }

    /** Red tint. */
    public static void applyEffect15(ImageView view) {
        apply(view, scale(1.3f, 0.8f, 0.8f));
    }

    /** Green tint. */
    public static void applyEffect16(ImageView view) {
        apply(view, scale(0.8f, 1.3f, 0.8f));
    }

    /** Blue tint. */
    public static void applyEffect17(ImageView view) {
        apply(view, scale(0.8f, 0.8f, 1.3f));
    }

    /** Faded. */
    public static void applyEffect18(ImageView view) {
        ColorMatrix matrix = saturation(0.5f);
        // Half saturation, then contrast 0.8 with t of 25.6, which moves 200 to about 186 and 50
        // to about 66.
        matrix.postConcat(contrast(0.8f));
        apply(view, matrix);
    }

    /** Darker. */
    public static void applyEffect19(ImageView view) {
        apply(view, scale(0.7f, 0.7f, 0.7f));
    }

    /** Polaroid. */
    public static void applyEffect20(ImageView view) {
        apply(view, new ColorMatrix(new float[]{1.438f, -0.062f, -0.062f, 0, -8, -0.122f, 1.378f, -0.122f, 0, 13, -0.016f, -0.016f, 1.483f, 0, -5, 0, 0, 0, 1, 0}));
    }

    /** Red and blue swapped. */
    public static void applyEffect21(ImageView view) {
        apply(view, new ColorMatrix(new float[]{0, 0, 1, 0, 0, 0, 1, 0, 0, 0, 1, 0, 0, 0, 0, 0, 0, 0, 1, 0}));
    }

    /** High-contrast black and white. */
    public static void applyEffect22(ImageView view) {
        ColorMatrix matrix = saturation(0);
        // On grey, contrast 2 gives t = -128, so values at or below 64 go to 0 and values at or
        // above 192 go to 255.
        matrix.postConcat(contrast(2f));
        apply(view, matrix);
    }
}
