package com.google.android.gms.ads.formats;

/**
 * Stand-in for Google Mobile Ads: a native ad. The app only declares fields of this type.
 */
public abstract class UnifiedNativeAd {
}
