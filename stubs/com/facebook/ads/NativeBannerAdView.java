package com.facebook.ads;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for Facebook Audience Network: renders a native banner as a plain placeholder at the
 * asked height.
 */
public class NativeBannerAdView {
    public enum Type {
        HEIGHT_50(50), HEIGHT_120(120);

        final int height;

        Type(int height) {
            this.height = height;
        }
    }

    public static View render(Context context, NativeBannerAd ad, Type type) {
        return NativeAdView.placeholder(context, ad, type.height);
    }
}
