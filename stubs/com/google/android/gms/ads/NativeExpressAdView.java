package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads: a native express view. The app only declares a field of this
 * type.
 */
public class NativeExpressAdView {
}
