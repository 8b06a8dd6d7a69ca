/*
 * Stores string settings in the private SharedPreferences file "USER PREFS" through paired getters
 * and setters. Each pair reads and writes under a key name held in a field, and the getter returns
 * an empty string when the key is absent. Each setter commits synchronously with commit(), so the
 * value is written when the setter returns. One editor, created in the constructor, is shared by
 * all setters.
 */
package com.zallario.mensalwarphotosuit.ad;

import android.content.Context;
import android.content.SharedPreferences;

public class Preferances {
    public static final String USER_PREFS = "USER PREFS";

    public SharedPreferences appSharedPref;
    public SharedPreferences.Editor prefEditor;

    /**
     * Key names are plain mutable fields, so reassigning one makes its getter and setter use a
     * different stored entry.
     */
    public String Title = "title";



    public String getTitle() {
        return appSharedPref.getString(Title, "");
    }

    public void setTitle(String title) {
        prefEditor.putString(Title, title).commit();
    }

    public Preferances(Context context) {
          // Field initializers such as the key names run before this body, so every key is set
          // even when it is declared further down.
          this.appSharedPref = context.getSharedPreferences(USER_PREFS, Context.MODE_PRIVATE);
        this.prefEditor = this.appSharedPref.edit();
    }

    String SetName = "SetName";

    public String getSetName() {
        return appSharedPref.getString(SetName, "");
    }

    public void setSetName(String name) {
        prefEditor.putString(SetName, name).commit();
    }

    /**
     * The flag is stored as a string, so callers compare text, and an unset flag reads as an empty
     * string.
     */
    public String isFirstTimeLoading = "isFirstTimeLoading";

    public String DownloadURL = "DownloadURL";

    public String getBtncount() {
        return appSharedPref.getString(Btncount, "");
    }

    String PipName = "PipName";
    public String Btncount = "Btncount";

    public void setBtncount(String count) {
        prefEditor.putString(Btncount, count).commit();
    }


    public String getGalleryFullViewPath() {
        return appSharedPref.getString(GalleryFullViewPath, "");
    }

    public String GalleryFullViewPath = "GalleryFullViewPath";

    public void setGalleryFullViewPath(String imagepath) {

        prefEditor.putString(GalleryFullViewPath, imagepath).commit();
    }

    public String CategoryName = "CategoryName";

    public String PipId = "PipId";

    public String getCategoryName() {
        return appSharedPref.getString(CategoryName, "");
    }

    public void setCategoryName(String categoryName) {
        prefEditor.putString(CategoryName, categoryName).commit();
    }

    public String BIT128 = "BIT128";

    public String getPipId() {
        return appSharedPref.getString(PipId, "");
    }

    public void setPipId(String pipId) {
        prefEditor.putString(PipId, pipId).commit();
    }

    public String getBIT128() {
        return appSharedPref.getString(BIT128, "");
    }

    public void setBIT128(String bit128) {
        prefEditor.putString(BIT128, bit128).commit();
    }

    public String getDownloadURL() {
        return appSharedPref.getString(DownloadURL, "");
    }

    public void setDownloadURL(String imgurl) {
        prefEditor.putString(DownloadURL, imgurl).commit();
    }
    /**
     * Reads the same key as getBIT128, so the two always return the same value.
     */
    public String getText() {

        return (appSharedPref.getString(BIT128, ""));
    }

    public String getIsFirstTimeLoading() {
        return appSharedPref.getString(isFirstTimeLoading, "");
    }

    public void setIsFirstTimeLoading(String getData) {
        prefEditor.putString(isFirstTimeLoading, getData).commit();
    }


    public String getPipName() {
        return appSharedPref.getString(PipName, "");
    }

    public void setPipName(String name) {
        prefEditor.putString(PipName, name).commit();
    }



}
