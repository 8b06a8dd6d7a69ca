package com.prelax.moreapp.utils;

/**
 * Stand-in for the maker's house-ad SDK, which no registry serves: which design
 * SelectDesignActivity shows, and why it was opened.
 */
public class CommonArray {
    public static String DesignID;
    public static String DesignType;
}
