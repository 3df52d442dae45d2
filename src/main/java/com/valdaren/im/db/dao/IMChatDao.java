/*
 * Maps IMChat objects to rows of the IMCHAT table for greenDAO. createTable and dropTable manage
 * the schema. The two bindValues overloads copy an object's fields into an insert or update
 * statement, and the two readEntity methods either build an object from a cursor row or refresh
 * one. The eight columns keep one fixed order in Properties, in the CREATE TABLE text, in the bind
 * positions and in the cursor offsets, so a column change must be made in all four places. UUID is
 * the key: when an object is saved with a null uuid, SQLite assigns the id and
 * updateKeyAfterInsert copies it back into the object.
 */
package com.valdaren.im.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.valdaren.im.db.datatable.IMChat;

/** 
 * DAO for table "IMCHAT".
*/
public class IMChatDao extends AbstractDao<IMChat, Long> {

    public static final String TABLENAME = "IMCHAT";

    /**
     * Properties of entity IMChat.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 7 are the cursor column offsets, and ordinal plus one is the statement
         * bind position. For example, Timestamp has ordinal 5, is bound at 6 and is read at offset
         * + 5.
         */
        public final static Property Uuid = new Property(0, Long.class, "uuid", true, "UUID");
        public final static Property SessionId = new Property(1, String.class, "sessionId", false, "SESSION_ID");
        public final static Property SessionType = new Property(2, String.class, "sessionType", false, "SESSION_TYPE");
        public final static Property SessionName = new Property(3, String.class, "sessionName", false, "SESSION_NAME");
        public final static Property ExtJson = new Property(4, String.class, "extJson", false, "EXT_JSON");
        public final static Property Timestamp = new Property(5, Long.class, "timestamp", false, "TIMESTAMP");
        /**
         * Typed as a primitive int, so its column is NOT NULL and it is bound and read without a
         * null check.
         */
        public final static Property UnReadCount = new Property(6, int.class, "unReadCount", false, "UN_READ_COUNT");
        public final static Property LastMessageKid = new Property(7, Long.class, "lastMessageKid", false, "LAST_MESSAGE_KID");
    }

    /**
     * Null when the DAO is built with the one-argument constructor; attachEntity passes it on as
     * it is.
     */
    private DaoSession daoSession;


    public IMChatDao(DaoConfig config) {
        super(config);
    }
    
    public IMChatDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, calling this on a database that already has the table does
        // nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT stops SQLite from handing out the id of a deleted chat row again, which a
        // plain INTEGER PRIMARY KEY could do.
        db.execSQL("CREATE TABLE " + constraint + "\"IMCHAT\" (" + //
                "\"UUID\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: uuid
                "\"SESSION_ID\" TEXT," + // 1: sessionId
                "\"SESSION_TYPE\" TEXT," + // 2: sessionType
                "\"SESSION_NAME\" TEXT," + // 3: sessionName
                "\"EXT_JSON\" TEXT," + // 4: extJson
                "\"TIMESTAMP\" INTEGER," + // 5: timestamp
                "\"UN_READ_COUNT\" INTEGER NOT NULL ," + // 6: unReadCount
                "\"LAST_MESSAGE_KID\" INTEGER);"); // 7: lastMessageKid
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"IMCHAT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, IMChat entity) {
        // The statement is reused from one object to the next, and a null field below is simply
        // left unbound. Without this clear, that field would keep the previous object's value
        // instead of becoming NULL.
        stmt.clearBindings();
 
        Long uuid = entity.getUuid();
        if (uuid != null) {
            // A null uuid leaves position 1 unbound, which means NULL, so on insert SQLite picks
            // the next row id.
            stmt.bindLong(1, uuid);
        }
 
        String sessionId = entity.getSessionId();
        if (sessionId != null) {
            stmt.bindString(2, sessionId);
        }
 
        String sessionType = entity.getSessionType();
        if (sessionType != null) {
            stmt.bindString(3, sessionType);
        }
 
        String sessionName = entity.getSessionName();
        if (sessionName != null) {
            stmt.bindString(4, sessionName);
        }
 
        String extJson = entity.getExtJson();
        if (extJson != null) {
            stmt.bindString(5, extJson);
        }
 
        Long timestamp = entity.getTimestamp();
        if (timestamp != null) {
            stmt.bindLong(6, timestamp);
        }
        // Bound every time, so an unread count of 0 is stored as 0, never as NULL.
        stmt.bindLong(7, entity.getUnReadCount());
 
        Long lastMessageKid = entity.getLastMessageKid();
        if (lastMessageKid != null) {
            stmt.bindLong(8, lastMessageKid);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, IMChat entity) {
        // Must bind the same values at the same positions as the DatabaseStatement overload,
        // because greenDAO picks one overload or the other depending on the statement type.
        stmt.clearBindings();
 
        Long uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindLong(1, uuid);
        }
 
        String sessionId = entity.getSessionId();
        if (sessionId != null) {
            stmt.bindString(2, sessionId);
        }
 
        String sessionType = entity.getSessionType();
        if (sessionType != null) {
            stmt.bindString(3, sessionType);
        }
 
        String sessionName = entity.getSessionName();
        if (sessionName != null) {
            stmt.bindString(4, sessionName);
        }
 
        String extJson = entity.getExtJson();
        if (extJson != null) {
            stmt.bindString(5, extJson);
        }
 
        Long timestamp = entity.getTimestamp();
        if (timestamp != null) {
            stmt.bindLong(6, timestamp);
        }
        stmt.bindLong(7, entity.getUnReadCount());
 
        Long lastMessageKid = entity.getLastMessageKid();
        if (lastMessageKid != null) {
            stmt.bindLong(8, lastMessageKid);
        }
    }

    @Override
    protected final void attachEntity(IMChat entity) {
        super.attachEntity(entity);
        // Runs the base class step first, then gives the object the session held in daoSession.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null when the UUID column is NULL. The offset lets the same code read this
        // table's columns when they start further along in a joined row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public IMChat readEntity(Cursor cursor, int offset) {
        IMChat entity = new IMChat( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // uuid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // sessionId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // sessionType
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // sessionName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // extJson
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // timestamp
            cursor.getInt(offset + 6), // unReadCount
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7) // lastMessageKid
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, IMChat entity, int offset) {
        entity.setUuid(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSessionId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSessionType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSessionName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setExtJson(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTimestamp(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        // Reads the NOT NULL column directly, so no null branch is needed.
        entity.setUnReadCount(cursor.getInt(offset + 6));
        entity.setLastMessageKid(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(IMChat entity, long rowId) {
        // For example, an object inserted with a null uuid that SQLite stores as row 42 ends up
        // with uuid 42, and 42 is returned as its key.
        entity.setUuid(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(IMChat entity) {
        if(entity != null) {
            return entity.getUuid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(IMChat entity) {
        // Unlike getKey, this dereferences entity, so the caller must pass a non-null object.
        return entity.getUuid() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO refresh an already loaded object in place through the
        // three-argument readEntity.
        return true;
    }
    
}
