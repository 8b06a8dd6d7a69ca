package com.prelax.moreapp.NativeAdsDesigns;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * Stand-in for the maker's house-ad SDK, which no registry serves: the house native and banner ads,
 * plain "House ad" placeholders.
 */
public class NativeAdsDesign {
    public View NativeAdsDesigns(Context context) {
        return placeholder(context, 250);
    }

    public View NativeBannerAdsDesign(Context context) {
        return placeholder(context, 100);
    }

    private View placeholder(Context context, int heightDp) {
        TextView view = new TextView(context);
        view.setText("House ad");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.BLACK);
        view.setBackgroundColor(0xFFFFE082);
        view.setHeight((int) (heightDp * context.getResources().getDisplayMetrics().density));
        return view;
    }
}
