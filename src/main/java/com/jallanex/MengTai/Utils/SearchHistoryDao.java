/*
 * Keeps search keywords in the Orders table, one row per keyword with text flags good, shop and
 * store set to '1' or '0'; type 0 maps to good, 1 to shop, any other value to store. saveSearchKey
 * sets a flag or inserts a row, getSearchHistory lists keywords flagged '1', clearSearchHistory
 * resets a flag and deletes unflagged rows.
 */
package com.jallanex.MengTai.Utils;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

public class SearchHistoryDao {

    /**
     * Created once from the first Context passed in and reused by all later calls, whatever
     * Context they pass.
     */
    private static SearchDbHelper dbHelper;

    private static SearchDbHelper getDbHelper(Context context) {
        if (dbHelper == null) dbHelper = new SearchDbHelper(context);
        return dbHelper;
    }

    public static ArrayList<String> getSearchHistory(Context context, int type) {

        if (dbHelper == null) getDbHelper(context);
        ArrayList<String> strList = new ArrayList<String>();
        String sql;
        // 按类型查询: 0 good, 1 shop, 其他 store
        if (type == 0) {
            // There is no ORDER BY, so keywords come back in whatever order SQLite returns them.
            sql = "SELECT searchKey FROM Orders WHERE good = '1'";
        } else if (type == 1) {
            sql = "SELECT searchKey FROM Orders WHERE shop = '1'";
        } else {
            sql = "SELECT searchKey FROM Orders WHERE store = '1'";
        }

        try {
            Cursor c = dbHelper.getWritableDatabase().rawQuery(sql, null);
            if (c.getCount() > 0) {
                while (c.moveToNext()) {
                    strList.add(c.getString(0));
                }
            }
            if (!c.isClosed()) c.close();
        } catch (Exception e) {
            // After a query error the returned list holds the rows read so far, or is empty.
            com.a.a.j.b(e.getMessage(), new Object[0]);
        }

        return strList;
    }

    public static void saveSearchKey(Context context, String searchKey, int type) {
        if (dbHelper == null) getDbHelper(context);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        try {
            String sql = "SELECT id FROM Orders WHERE searchKey = ?";
            Cursor c = db.rawQuery(sql, new String[]{searchKey});
            Object[] args = new Object[]{searchKey};
            // An existing keyword only gains the flag for this type and keeps its others: saving
            // "tea" as type 0 then type 1 leaves good = '1', shop = '1', store = '0'.
            if (c.getCount() > 0) {
                if (type == 0) db.execSQL("UPDATE Orders SET good = '1' where searchKey = ?", args);
                else if (type == 1) db.execSQL("UPDATE Orders SET shop = '1' where searchKey = ?", args);
                else db.execSQL("UPDATE Orders SET store = '1' where searchKey = ?", args);
            } else {
                if (type == 0) {
                    db.execSQL("INSERT INTO Orders (searchKey,good,shop,store) VALUES (?,'1','0','0')", args);
                } else if (type == 1) {
                    db.execSQL("INSERT INTO Orders (searchKey,good,shop,store) VALUES (?,'0','1','0')", args);
                } else {
                    db.execSQL("INSERT INTO Orders (searchKey,good,shop,store) VALUES (?,'0','0','1')", args);
                }
            }
            if (!c.isClosed()) c.close();
        } catch (Exception e) {
            com.a.a.j.b(e.getMessage(), new Object[0]);
        }

    }

    public static void clearSearchHistory(Context context, int type) {
        if (dbHelper == null) getDbHelper(context);
        if (type == 0)
            dbHelper.getWritableDatabase().execSQL("UPDATE Orders SET good = '0'");
        else if (type == 1)
            dbHelper.getWritableDatabase().execSQL("UPDATE Orders SET shop = '0'");
        else
            dbHelper.getWritableDatabase().execSQL("UPDATE Orders SET store = '0'");
        // Runs after the reset so a keyword still flagged for another type survives: clearing type
        // 0 on a row with good and shop both '1' keeps it with shop = '1'. Errors here are not
        // caught.
        dbHelper.getWritableDatabase().execSQL("DELETE FROM Orders WHERE good = '0' AND shop = '0' AND store = '0'");
    }
}
