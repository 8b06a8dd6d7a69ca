/*
 * Plain mutable statics with one copy for the whole process, so a value set on one screen is what
 * the next screen reads; the test base nulls bitmap, gender and _url after each test.
 */
package com.zallario.mensalwarphotosuit.TokanData;

import android.graphics.Bitmap;

/**
 * Values handed between the screens: the photo being worked on, the chosen suit gender, the folder
 * that saved images go to and the path of the last saved image.
 */
public class Glob {
    public static Bitmap bitmap;
    public static String gender;
    public static String app_name = "Men Salwar Photo Suit";
    public static String _url;
}
