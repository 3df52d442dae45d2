/*
 * Maps UserInfo objects to rows of the USER_INFO table, keyed by USER_ID, with name, image and
 * cooperation id columns, all nullable. It follows the other entity DAOs: bindValues copies fields
 * into statement positions 1 to 4, readEntity copies cursor columns at offset 0 to 3 back, and
 * updateKeyAfterInsert stores the row id as the user id. Unlike those DAOs, it keeps the
 * DaoSession it was built with and hands it to each entity it attaches, which lets
 * UserInfo.getRoles load the user's roles from USER_ROLE.
 */
package com.valdaren.login.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.valdaren.login.db.database.UserInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "USER_INFO".
*/
public class UserInfoDao extends AbstractDao<UserInfo, Long> {

    public static final String TABLENAME = "USER_INFO";

    /**
     * Properties of entity UserInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * USER_ID is the key and is taken from the parsed user; the column has no AUTOINCREMENT,
         * so an inserted user keeps the id it arrived with.
         */
        public final static Property UserId = new Property(0, Long.class, "userId", true, "USER_ID");
        public final static Property UserName = new Property(1, String.class, "userName", false, "USER_NAME");
        public final static Property UserImg = new Property(2, String.class, "userImg", false, "USER_IMG");
        public final static Property CooperationId = new Property(3, Long.class, "cooperationId", false, "COOPERATION_ID");
    }

    /**
     * Set only by the two-argument constructor; with the one-argument constructor it stays null,
     * and getRoles on an attached user then throws DaoException.
     */
    private DaoSession daoSession;


    public UserInfoDao(DaoConfig config) {
        super(config);
    }
    
    public UserInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // USER_ID INTEGER PRIMARY KEY makes the column SQLite's row id, so two users with the same
        // id cannot both be stored.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_INFO\" (" + //
                "\"USER_ID\" INTEGER PRIMARY KEY ," + // 0: userId
                "\"USER_NAME\" TEXT," + // 1: userName
                "\"USER_IMG\" TEXT," + // 2: userImg
                "\"COOPERATION_ID\" INTEGER);"); // 3: cooperationId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserInfo entity) {
        // As in the other DAOs, clearing first leaves a null field bound as SQL NULL instead of
        // the previous user's value.
        stmt.clearBindings();
 
        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(1, userId);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(2, userName);
        }
 
        String userImg = entity.getUserImg();
        if (userImg != null) {
            stmt.bindString(3, userImg);
        }
 
        Long cooperationId = entity.getCooperationId();
        if (cooperationId != null) {
            stmt.bindLong(4, cooperationId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserInfo entity) {
        stmt.clearBindings();
 
        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(1, userId);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(2, userName);
        }
 
        String userImg = entity.getUserImg();
        if (userImg != null) {
            stmt.bindString(3, userImg);
        }
 
        Long cooperationId = entity.getCooperationId();
        if (cooperationId != null) {
            stmt.bindLong(4, cooperationId);
        }
    }

    @Override
    protected final void attachEntity(UserInfo entity) {
        super.attachEntity(entity);
        // Without this the entity's daoSession stays null, and getRoles throws DaoException on a
        // user whose roles were not already set.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public UserInfo readEntity(Cursor cursor, int offset) {
        UserInfo entity = new UserInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // userId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // userImg
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3) // cooperationId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, UserInfo entity, int offset) {
        entity.setUserId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUserImg(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCooperationId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(UserInfo entity, long rowId) {
        // When userId was set, SQLite stores the row under that value and rowId equals it, e.g. 42
        // in and 42 back; when it was null, SQLite picks a row id, typically one more than the
        // largest stored id, and that becomes the user id.
        entity.setUserId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(UserInfo entity) {
        if(entity != null) {
            return entity.getUserId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserInfo entity) {
        // A user with no userId counts as unsaved, so greenDAO's save inserts it instead of
        // updating it.
        return entity.getUserId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
