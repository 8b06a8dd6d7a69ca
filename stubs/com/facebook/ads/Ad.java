package com.facebook.ads;

/**
 * Stand-in for Facebook Audience Network: an ad that a listener is told about.
 */
public interface Ad {
}
