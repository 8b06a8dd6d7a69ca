package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Stand-in for Facebook Audience Network: renders a native ad as a plain placeholder, the word "Ad"
 * at the asked height.
 */
public class NativeAdView {
    public enum Type {
        HEIGHT_300(300);

        final int height;

        Type(int height) {
            this.height = height;
        }
    }

    /**
     * Audience Network's render fills a template with the ad's own title, media and
     * call-to-action, whereas this stub shows only a grey "Ad" label.
     */
    public static View render(Context context, NativeAdBase ad, Type type) {
        return placeholder(context, ad, type.height);
    }

    static View placeholder(Context context, NativeAdBase ad, int heightDp) {
        Log.i("FacebookAds", "native ad shown " + ad.placementId);
        TextView view = new TextView(context);
        view.setText("Ad");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.BLACK);
        view.setBackgroundColor(Color.LTGRAY);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (heightDp * context.getResources().getDisplayMetrics().density)));
        return view;
    }
}
