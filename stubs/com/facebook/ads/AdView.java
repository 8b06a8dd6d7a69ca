package com.facebook.ads;

/**
 * Stand-in for Facebook Audience Network: a banner view. The app only declares a field of this
 * type.
 */
public class AdView {
}
