/*
 * Fills a grid with one square, centre-cropped cell for each saved image path, and loads each file
 * through Glide.
 */
package com.zallario.mensalwarphotosuit.Adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

/**
 * Square grid cells of columnWidth showing the saved image files.
 */
public class MyCreationAdapter extends ArrayAdapter<String> {
    private Activity activity;
    private int columnWidth;

    public MyCreationAdapter(Activity activity, ArrayList<String> list, int columnWidth) {
        // Resource id 0 is passed because getView builds its own views and never inflates a
        // layout.
        super(activity, 0, list);
        this.activity = activity;
        this.columnWidth = columnWidth;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused as it is. Only a new cell gets its size and scale type, and
        // these are the same for every position.
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            imageView = new ImageView(activity);
            imageView.setLayoutParams(new AbsListView.LayoutParams(columnWidth, columnWidth));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        // The item is a file path. Glide replaces whatever image the recycled cell showed before.
        Glide.with(activity).load(new File(getItem(position))).into(imageView);
        return imageView;
    }
}
