/*
 * Builds shaders from three random opaque colours, spread over the width and height fixed at
 * construction. Each call draws new colours from one shared Random.
 */
package com.zallario.mensalwarphotosuit.TextDemo;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Point;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;

import java.util.Random;

/**
 * Random three-colour gradients spanning an area of the given size. A size of 0 is taken as 1, so
 * a view that is not laid out yet still gets a gradient.
 */
public class GradientManager {
    private Random random = new Random();
    private int width, height;

    public GradientManager(Context context, Point size) {
        width = Math.max(1, size.x);
        height = Math.max(1, size.y);
    }

    private int[] randomColors() {
        int[] colors = new int[3];
        for (int i = 0; i < colors.length; i++) {
            // Each channel is in 0..255 and alpha is always full, so the colours are opaque.
            colors[i] = Color.rgb(random.nextInt(256), random.nextInt(256), random.nextInt(256));
        }
        return colors;
    }

    public Shader getRandomLinearGradient() {
        // Runs corner to corner. MIRROR reflects the gradient beyond the rectangle instead of
        // stretching its end colours.
        return new LinearGradient(0, 0, width, height, randomColors(), null, Shader.TileMode.MIRROR);
    }

    public Shader getRandomRadialGradient() {
        // Centred, with a radius of half the longer side, for example 100 for a 200x80 area, so it
        // reaches the longer edges.
        return new RadialGradient(width / 2f, height / 2f, Math.max(width, height) / 2f, randomColors(), null, Shader.TileMode.MIRROR);
    }

    public Shader getRandomSweepGradient() {
        // Passing null as positions spreads the three colours evenly around the centre.
        return new SweepGradient(width / 2f, height / 2f, randomColors(), null);
    }
}
