/*
 * Maps Village objects to rows of the VILLAGE SQLite table for greenDAO. The table has a name
 * column and an _id primary-key column that holds the entity's code. The bindValues methods write
 * fields into statement slots 1 and 2 in that column order. The readEntity and readKey methods
 * read the same columns back from a cursor starting at offset. After an insert, the generated row
 * id is copied into code.
 */
package com.jallanex.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.jallanex.MengTai.Model.thermal.Village;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "VILLAGE".
*/
public class VillageDao extends AbstractDao<Village, Long> {

    public static final String TABLENAME = "VILLAGE";

    /**
     * Properties of entity Village.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property name = new Property(0, String.class, "name", false, "name");
        /**
         * The true flag marks code as the primary key; it is stored in the column named "_id".
         */
        public final static Property code = new Property(1, Long.class, "code", true, "_id");
    }


    public VillageDao(DaoConfig config) {
        super(config);
    }
    
    public VillageDao(DaoConfig config, BaiDuMapModelDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The name column is UNIQUE, so SQLite rejects inserting a second row with the same
        // non-null name.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"VILLAGE\" (" + //
                "\"name\" TEXT UNIQUE ," + // 0: name
                "\"_id\" INTEGER PRIMARY KEY );"); // 1: code
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VILLAGE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Village entity) {
        // Bindings are cleared first so a null field stays NULL instead of keeping the previous
        // entity's value. A null code binds NULL to the INTEGER PRIMARY KEY, and SQLite then picks
        // the row id.
        stmt.clearBindings();
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(1, name);
        }
 
        Long code = entity.getCode();
        if (code != null) {
            stmt.bindLong(2, code);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Village entity) {
        // Same binding as the DatabaseStatement overload, for a plain Android SQLiteStatement.
        stmt.clearBindings();
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(1, name);
        }
 
        Long code = entity.getCode();
        if (code != null) {
            stmt.bindLong(2, code);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the second column, so with offset 3 it is read from index 4.
        return cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1);
    }    

    /** @inheritdoc */
    @Override
    public Village readEntity(Cursor cursor, int offset) {
        // Columns are read in table order: name at offset, code at offset + 1.
        Village entity = new Village( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // name
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1) // code
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Village entity, int offset) {
        entity.setName(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCode(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Village entity, long rowId) {
        // The rowId SQLite assigned is written back, so an entity inserted with a null code ends
        // up holding its new key.
        entity.setCode(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Village entity) {
        if(entity != null) {
            return entity.getCode();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(Village entity) {
        return entity.getCode() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO run update calls on this table.
        return true;
    }
    
}
