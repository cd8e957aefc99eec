package com.jallanex.MengTai.Utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The search history database used by {@link SearchHistoryDao}: table Orders, one row per search
 * key with its '1'/'0' flags for the goods, shop and store lists.
 */
public class SearchDbHelper extends SQLiteOpenHelper {

    public SearchDbHelper(Context context) {
        super(context, "search_history.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE Orders (id INTEGER PRIMARY KEY AUTOINCREMENT, searchKey TEXT, good TEXT, shop TEXT, store TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
