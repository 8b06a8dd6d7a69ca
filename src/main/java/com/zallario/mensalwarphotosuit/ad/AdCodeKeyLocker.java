/*
 * Mutable public statics read by the ad code; BackAdCounter is the flag the back-press tests watch
 * change, and the test base sets it back to false after each test.
 */
package com.zallario.mensalwarphotosuit.ad;

/**
 * Ad slot ids and the shared back-press flag. The ids are placeholders: no real keys ship here.
 */
public class AdCodeKeyLocker {
    /**
     * Toggled by every screen's back press; the back ad shows when it is true.
     */
    public static boolean BackAdCounter = false;
    public static String DesignId = "04";

    public static String startAppKey = "STARTAPP_APP_ID";
    public static String FbTestKey = "FB_TEST_DEVICE";
    public static String DAID = "HOUSE_AD_DEVELOPER_ID";
    public static String FbInter = "FB_INTERSTITIAL_ID";
    public static String FbNative = "FB_NATIVE_ID";
    public static String FbNativeBanner = "FB_NATIVE_BANNER_ID";
    public static String AMINTERTITIAL = "ADMOB_INTERSTITIAL_ID";
    public static String AdmobTestKey = "ADMOB_TEST_DEVICE";
    public static String AM_Rect = "ADMOB_BANNER_ID";
}
