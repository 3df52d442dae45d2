/*
 * Sets up the greenDAO database for four entity tables. It creates or drops their tables, and its
 * open helpers build the schema when a database is first opened. It also registers each DAO class
 * so that its config lands in daoConfigMap. A DaoMaster wraps one open Database, and each
 * newSession call hands that database and the shared config map to a fresh DaoSession.
 */
package com.valdaren.im.db.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): knows all DAOs.
*/
public class DaoMaster extends AbstractDaoMaster {
    /**
     * The open helpers pass this on, and the platform calls onUpgrade when an existing database
     * has a lower version than this.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        IMChatExtDao.createTable(db, ifNotExists);
        IMMessageDao.createTable(db, ifNotExists);
        IMChatDao.createTable(db, ifNotExists);
        IMUserDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        IMChatExtDao.dropTable(db, ifExists);
        IMMessageDao.dropTable(db, ifExists);
        IMChatDao.dropTable(db, ifExists);
        IMUserDao.dropTable(db, ifExists);
    }
    
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Passing false emits a plain CREATE TABLE without IF NOT EXISTS. That fits here
            // because onCreate runs only for a database that has no schema yet.
            createAllTables(db, false);
        }
    }
    
    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // All rows in all four tables are lost. The old and new version numbers are only
            // logged and never used to migrate; onCreate then rebuilds the empty tables.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Each registration builds a DaoConfig in daoConfigMap. DaoSession later looks up exactly
        // these four classes, so a DAO left out here makes its lookup there return null.
        registerDaoClass(IMChatExtDao.class);
        registerDaoClass(IMMessageDao.class);
        registerDaoClass(IMChatDao.class);
        registerDaoClass(IMUserDao.class);
    }
    
    public DaoSession newSession() {
        // Session scope caches loaded entities per session, so the same key yields the same object
        // until clear is called.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    public static DaoSession newDevSession(Context context, String name) {
        // Opens or creates the file through DevOpenHelper, so a schema version bump wipes the
        // stored data.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }
}
