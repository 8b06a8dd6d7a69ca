/*
 * Fills a grid with one 64 dp square cell for each sticker drawable resource id.
 */
package com.zallario.mensalwarphotosuit.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * Grid cells showing the sticker drawables.
 */
public class StickerAdapter extends ArrayAdapter<Integer> {
    public StickerAdapter(Context context, ArrayList<Integer> list) {
        super(context, 0, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            // 64 dp in pixels, so at density 2.0 this is 128 px.
            int size = (int) (64 * getContext().getResources().getDisplayMetrics().density);
            imageView = new ImageView(getContext());
            imageView.setLayoutParams(new AbsListView.LayoutParams(size, size));
        }
        // The image is set on every call, since a recycled cell still shows the sticker of its old
        // position.
        imageView.setImageResource(getItem(position));
        return imageView;
    }
}
