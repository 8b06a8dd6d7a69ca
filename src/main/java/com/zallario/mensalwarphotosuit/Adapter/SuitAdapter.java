/*
 * Lists asset image paths as 80 dp thumbnails in a RecyclerView and reports taps through a
 * FrameClick. onCreateViewHolder makes a bare ImageView for each row. onBindViewHolder decodes the
 * asset at that position into it and attaches the click listener. The holder only keeps the view,
 * and the list is held by reference rather than copied.
 */
package com.zallario.mensalwarphotosuit.Adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zallario.mensalwarphotosuit.Interface.FrameClick;

import java.io.IOException;
import java.util.ArrayList;

/**
 * A row of thumbnails of asset images ("folder/file" paths). A tap hands its position to the
 * callback.
 */
public class SuitAdapter extends RecyclerView.Adapter<SuitAdapter.Holder> {
    Context context;
    ArrayList<String> list;
    FrameClick click;

    public SuitAdapter(Context context, ArrayList<String> list, FrameClick click) {
        this.context = context;
        this.list = list;
        this.click = click;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 80 dp converted to pixels with the screen density, for example 240 px at density 3.0.
        int size = (int) (80 * context.getResources().getDisplayMetrics().density);
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return new Holder(imageView);
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        try {
            // An asset that can't be opened is only logged, so a recycled row keeps the bitmap it
            // showed before.
            holder.image.setImageBitmap(BitmapFactory.decodeStream(context.getAssets().open(list.get(position))));
        } catch (IOException e) {
            e.printStackTrace();
        }
        // getAdapterPosition is read when the tap happens rather than captured at bind time. The
        // callback therefore gets the row's current place even after items have moved.
        holder.image.setOnClickListener(v -> click.onSuitImageClick(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        ImageView image;

        Holder(ImageView image) {
            super(image);
            this.image = image;
        }
    }
}
