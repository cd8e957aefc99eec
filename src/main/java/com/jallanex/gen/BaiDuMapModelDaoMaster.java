/*
 * Opens the greenDAO schema for the BaiDuMapModel table and hands out sessions. The constructor
 * registers the DAO class so its config sits in the shared config map, which each session clones.
 * OpenHelper creates the table when the database file is first made, while DevOpenHelper, and
 * UpgradeOpenHelper which extends it, handle a version change by dropping and recreating the
 * table, losing all stored rows.
 */
package com.jallanex.gen;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class BaiDuMapModelDaoMaster extends AbstractDaoMaster {
    /**
     * Passed to the open helpers; raising it on an existing database makes the helper run
     * onUpgrade.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        BaiDuMapModelDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        BaiDuMapModelDao.dropTable(db, ifExists);
    }
    
    /**
     * WARNING: Drops all table on Upgrade! Use only during development.
     * Convenience method using a {@link DevOpenHelper}.
     */
    public static BaiDuMapModelDaoSession newDevSession(Context context, String name) {
        // getWritableDb creates the database file if needed, which runs onCreate and so creates
        // the table.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        BaiDuMapModelDaoMaster daoMaster = new BaiDuMapModelDaoMaster(db);
        return daoMaster.newSession();
    }
    
    public BaiDuMapModelDaoMaster(SQLiteDatabase db) {
        // Wraps the raw Android database in greenDAO's Database interface so both constructors
        // share one path.
        this(new StandardDatabase(db));
    }
    
    public BaiDuMapModelDaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Adds a DaoConfig for the DAO to daoConfigMap; the session constructor reads and clones
        // that entry.
        registerDaoClass(BaiDuMapModelDao.class);
    }
    
    public BaiDuMapModelDaoSession newSession() {
        // Session scope caches loaded entities by key within the returned session, so two loads of
        // the same id give the same object.
        return new BaiDuMapModelDaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    public BaiDuMapModelDaoSession createSession() {
        return newSession();
    }

    /**
     * Lets the caller choose the scope, e.g. IdentityScopeType.None for a session that does not
     * cache entities.
     */
    public BaiDuMapModelDaoSession newSession(IdentityScopeType type) {
        return new BaiDuMapModelDaoSession(db, type, daoConfigMap);
    }
    
    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link OpenHelper#onCreate(Database)} - Development only!
     */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory);
        }
        
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }
        
        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // IF EXISTS keeps the drop from failing when the table is absent; onCreate then
            // recreates it without IF NOT EXISTS, which works because it was just dropped.
            dropAllTables(db, true);
            onCreate(db);
        }
    }
    
    /** The helper BaseActivity opens: a {@link DevOpenHelper}. */
    public static class UpgradeOpenHelper extends DevOpenHelper {
        /**
         * Only the three-argument constructor is offered; upgrade behaviour is inherited, so it
         * also drops and recreates the table on a version change.
         */
        public UpgradeOpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory);
        }
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link OpenHelper#onCreate(Database)}.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }
        
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }
        
        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // onCreate runs only on a new, empty database, so the table cannot already exist and
            // no IF NOT EXISTS is needed.
            createAllTables(db, false);
        }
    }
    
}
