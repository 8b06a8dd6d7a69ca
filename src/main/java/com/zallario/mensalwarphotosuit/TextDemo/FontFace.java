/*
 * Loads each editor font from assets/fonts through one helper, with every public method passing
 * its own file name. A new Typeface is created on every call and nothing is cached, so a caller
 * that needs the same font again should keep the result.
 */
package com.zallario.mensalwarphotosuit.TextDemo;

import android.content.Context;
import android.graphics.Typeface;

/**
 * The text editor's fonts, each read from assets/fonts.
 */
public class FontFace {
    private static Typeface font(Context context, String name) {
        // The asset path is built from the name, so f16 reads fonts/f16.ttf. Each name string must
        // match a .ttf file in that folder.
        return Typeface.createFromAsset(context.getAssets(), "fonts/" + name + ".ttf");
    }

    /**
     * The methods below differ only in the name they pass, which is also the font file's base
     * name.
     */
    public static Typeface f1(Context context) {
        return font(context, "f1");
    }

    public static Typeface f2(Context context) {
        return font(context, "f2");
    }

    public static Typeface f3(Context context) {
        return font(context, "f3");
    }

    public static Typeface f4(Context context) {
        return font(context, "f4");
    }

    public static Typeface f5(Context context) {
        return font(context, "f5");
    }

    public static Typeface f6(Context context) {
        return font(context, "f6");
    }

    public static Typeface f16(Context context) {
        return font(context, "f16");
    }

    public static Typeface f18(Context context) {
        return font(context, "f18");
    }

    public static Typeface f19(Context context) {
        return font(context, "f19");
    }

    public static Typeface f20(Context context) {
        return font(context, "f20");
    }

    public static Typeface f24(Context context) {
        return font(context, "f24");
    }

    public static Typeface f26(Context context) {
        return font(context, "f26");
    }

    public static Typeface f28(Context context) {
        return font(context, "f28");
    }

    public static Typeface f29(Context context) {
        return font(context, "f29");
    }

    public static Typeface f30(Context context) {
        return font(context, "f30");
    }

    public static Typeface f31(Context context) {
        return font(context, "f31");
    }

    public static Typeface f34(Context context) {
        return font(context, "f34");
    }

    public static Typeface f36(Context context) {
        return font(context, "f36");
    }

    public static Typeface f37(Context context) {
        return font(context, "f37");
    }

    public static Typeface f38(Context context) {
        return font(context, "f38");
    }

    public static Typeface f39(Context context) {
        return font(context, "f39");
    }

    public static Typeface f40(Context context) {
        return font(context, "f40");
    }

    public static Typeface f41(Context context) {
        return font(context, "f41");
    }
}
