package com.startapp.android.publish.adsCommon;

/**
 * Stand-in for the StartApp SDK: an ad that a listener is told about.
 */
public class Ad {
}
