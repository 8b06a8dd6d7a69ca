/*
 * No code or message, unlike the real class.
 */
package com.facebook.ads;

/**
 * Stand-in for Facebook Audience Network: why a load failed. The stand-in only ever answers "no
 * fill".
 */
public class AdError {
    public static final AdError NO_FILL = new AdError();
}
