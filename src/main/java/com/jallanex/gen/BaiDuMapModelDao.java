/*
 * Maps BaiDuMapModel objects to rows of a two-column SQLite table through greenDAO: an INTEGER
 * PRIMARY KEY "_id" and a UNIQUE text "RECORD_ADDRESS". The static createTable and dropTable
 * manage the table. The bindValues overloads copy an entity into a prepared insert or update
 * statement, and readKey and readEntity turn a cursor row back into a key or an entity. After an
 * insert, updateKeyAfterInsert writes the new row id into the entity so later updates and deletes
 * find it by key.
 */
package com.jallanex.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.jallanex.SDK.Model.BaiDuMapModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "BAI_DU_MAP_MODEL".
*/
public class BaiDuMapModelDao extends AbstractDao<BaiDuMapModel, Long> {

    public static final String TABLENAME = "BAI_DU_MAP_MODEL";

    /**
     * Properties of entity BaiDuMapModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 and 1 match the cursor offsets offset+0 and offset+1 used when reading, and
         * the statement indexes 1 and 2 used when binding.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property RecordAddress = new Property(1, String.class, "recordAddress", false, "RECORD_ADDRESS");
    }


    public BaiDuMapModelDao(DaoConfig config) {
        super(config);
    }
    
    public BaiDuMapModelDao(DaoConfig config, BaiDuMapModelDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // With ifNotExists false the statement fails if the table already exists; UNIQUE on
        // RECORD_ADDRESS makes inserting a second row with an equal address fail with a constraint
        // error.
        db.execSQL("CREATE TABLE " + constraint + "\"BAI_DU_MAP_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"RECORD_ADDRESS\" TEXT UNIQUE );"); // 1: recordAddress
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BAI_DU_MAP_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BaiDuMapModel entity) {
        // Clearing first keeps a reused statement from carrying the previous entity's values; a
        // null field is then left unbound and written as NULL, and a NULL _id lets SQLite choose
        // the row id.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String recordAddress = entity.getRecordAddress();
        if (recordAddress != null) {
            stmt.bindString(2, recordAddress);
        }
    }

    /**
     * Same binding as the Database overload, for a raw Android statement; both must bind the same
     * indexes in the same way.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BaiDuMapModel entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String recordAddress = entity.getRecordAddress();
        if (recordAddress != null) {
            stmt.bindString(2, recordAddress);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public BaiDuMapModel readEntity(Cursor cursor, int offset) {
        // Columns are read relative to offset, so the entity may start at any column of a wider
        // cursor; a NULL column gives a null field.
        BaiDuMapModel entity = new BaiDuMapModel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // recordAddress
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, BaiDuMapModel entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRecordAddress(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(BaiDuMapModel entity, long rowId) {
        // Because _id is declared INTEGER PRIMARY KEY, the row id from the insert is the key
        // itself, e.g. the first insert into an empty table returns rowId 1 and the entity's id
        // becomes 1.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(BaiDuMapModel entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BaiDuMapModel entity) {
        // Unlike getKey, this dereferences the entity, so it must not be null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the DAO update existing rows, not only insert and delete them.
        return true;
    }
    
}
