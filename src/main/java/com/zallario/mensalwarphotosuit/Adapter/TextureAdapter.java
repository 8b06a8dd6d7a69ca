/*
 * Gives each texture asset path a 48 dp centre-cropped thumbnail cell in an adapter view.
 */
package com.zallario.mensalwarphotosuit.Adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Thumbnails of the text textures, from asset paths.
 */
public class TextureAdapter extends ArrayAdapter<String> {
    public TextureAdapter(ArrayList<String> list, Context context) {
        super(context, 0, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            // 48 dp in pixels, for example 96 px at density 2.0.
            int size = (int) (48 * getContext().getResources().getDisplayMetrics().density);
            imageView = new ImageView(getContext());
            imageView.setLayoutParams(new ViewGroup.LayoutParams(size, size));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        try {
            // The asset is decoded on every call, because a recycled cell still holds the previous
            // position's texture. If the asset can't be read, the error is logged and the old
            // image stays.
            imageView.setImageBitmap(BitmapFactory.decodeStream(getContext().getAssets().open(getItem(position))));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return imageView;
    }
}
