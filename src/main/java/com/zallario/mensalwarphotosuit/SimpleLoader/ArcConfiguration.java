/*
 * Holds what a SimpleArcDialog shows. SimpleArcLoader reads colors and SimpleArcDialog reads text,
 * both straight from the package-private fields.
 */
package com.zallario.mensalwarphotosuit.SimpleLoader;

import android.content.Context;
import android.graphics.Color;

/**
 * What a SimpleArcDialog shows: the arcs' colours and style, and the text under them.
 */
public class ArcConfiguration {
    /**
     * The defaults are one dark grey arc and no text.
     */
    int[] colors = {Color.DKGRAY};
    String text = "";

    public ArcConfiguration(Context context) {
    }

    public void setColors(int[] colors) {
        this.colors = colors;
    }

    /**
     * The loader always draws COMPLETE_ARC, the only style there is.
     */
    public void setLoaderStyle(SimpleArcLoader.STYLE style) {
    }

    public void setText(String text) {
        this.text = text;
    }
}
