package com.prelax.moreapp.adapter;

import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Stand-in for the maker's house-ad SDK, which no registry serves: the local table of promoted
 * apps.
 */
public class OurAppDatabaseAdapter extends SQLiteOpenHelper {
    public static final String TABLE = "our_apps";

    public OurAppDatabaseAdapter(Context context) {
        super(context, "our_apps.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, app_name TEXT, package_name TEXT, icon_url TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * How many promoted apps are stored.
     */
    public long getRecordFoundOrNot() {
        try {
            return DatabaseUtils.queryNumEntries(getReadableDatabase(), TABLE);
        } finally {
            close();
        }
    }
}
