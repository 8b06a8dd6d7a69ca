package com.zallario.mensalwarphotosuit.SimpleLoader;

import android.content.Context;
import android.graphics.Color;

/**
 * What a SimpleArcDialog shows: the arcs' colours and style, and the text under them.
 */
public class ArcConfiguration {
    int[] colors = {Color.DKGRAY};
    SimpleArcLoader.STYLE style = SimpleArcLoader.STYLE.COMPLETE_ARC;
    String text = "";

    public ArcConfiguration(Context context) {
    }

    public void setColors(int[] colors) {
        this.colors = colors;
    }

    public void setLoaderStyle(SimpleArcLoader.STYLE style) {
        this.style = style;
    }

    public void setText(String text) {
        this.text = text;
    }
}
