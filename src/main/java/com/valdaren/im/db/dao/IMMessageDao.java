/*
 * Maps IMMessage objects to the fifteen-column IMMESSAGE table for greenDAO. createTable and
 * dropTable manage the schema. The two bindValues overloads copy an object into an insert or
 * update statement and bind only its non-null fields, and readEntity either builds a new object
 * from a cursor row or overwrites an existing one. The columns keep one fixed order in Properties,
 * in the CREATE TABLE text, in bind positions 1 to 15 and in cursor offsets 0 to 14, so adding or
 * moving a column means changing all four together. UUID is an autoincrement row id that SQLite
 * assigns when an object is inserted with a null uuid, and updateKeyAfterInsert writes it back.
 * STATE is the only column declared NOT NULL.
 */
package com.valdaren.im.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.valdaren.im.db.datatable.IMMessage;

/** 
 * DAO for table "IMMESSAGE".
*/
public class IMMessageDao extends AbstractDao<IMMessage, Long> {

    public static final String TABLENAME = "IMMESSAGE";

    /**
     * Properties of entity IMMessage.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Property ordinals equal the cursor offsets, and bind positions are ordinal plus one. For
         * example, Content has ordinal 9, is bound at 10 and is read at offset + 9.
         */
        public final static Property Uuid = new Property(0, Long.class, "uuid", true, "UUID");
        /**
         * Kid and CId are nullable INTEGER columns alongside the UUID key. The table declares no
         * uniqueness or index on either of them, so duplicates are stored as given.
         */
        public final static Property Kid = new Property(1, Long.class, "kid", false, "KID");
        public final static Property CId = new Property(2, Long.class, "cId", false, "C_ID");
        public final static Property SessionId = new Property(3, String.class, "sessionId", false, "SESSION_ID");
        public final static Property SessionType = new Property(4, String.class, "sessionType", false, "SESSION_TYPE");
        public final static Property FromAccount = new Property(5, String.class, "fromAccount", false, "FROM_ACCOUNT");
        public final static Property FromType = new Property(6, String.class, "fromType", false, "FROM_TYPE");
        public final static Property ToAccount = new Property(7, String.class, "toAccount", false, "TO_ACCOUNT");
        public final static Property ToType = new Property(8, String.class, "toType", false, "TO_TYPE");
        public final static Property Content = new Property(9, String.class, "content", false, "CONTENT");
        public final static Property MessageType = new Property(10, String.class, "messageType", false, "MESSAGE_TYPE");
        public final static Property Attach = new Property(11, String.class, "attach", false, "ATTACH");
        public final static Property Ext = new Property(12, String.class, "ext", false, "EXT");
        /**
         * A primitive int and the only field bound and read without a null check, so a state of 0
         * is stored as 0, never as NULL.
         */
        public final static Property State = new Property(13, int.class, "state", false, "STATE");
        public final static Property Timestamp = new Property(14, Long.class, "timestamp", false, "TIMESTAMP");
    }


    public IMMessageDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The session is handed only to the base class; this DAO stores no copy of it.
     */
    public IMMessageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, running this on a database that already has the table leaves it
        // untouched instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The fifteen columns appear in Property order. AUTOINCREMENT keeps the ids of deleted
        // messages from being assigned again.
        db.execSQL("CREATE TABLE " + constraint + "\"IMMESSAGE\" (" + //
                "\"UUID\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: uuid
                "\"KID\" INTEGER," + // 1: kid
                "\"C_ID\" INTEGER," + // 2: cId
                "\"SESSION_ID\" TEXT," + // 3: sessionId
                "\"SESSION_TYPE\" TEXT," + // 4: sessionType
                "\"FROM_ACCOUNT\" TEXT," + // 5: fromAccount
                "\"FROM_TYPE\" TEXT," + // 6: fromType
                "\"TO_ACCOUNT\" TEXT," + // 7: toAccount
                "\"TO_TYPE\" TEXT," + // 8: toType
                "\"CONTENT\" TEXT," + // 9: content
                "\"MESSAGE_TYPE\" TEXT," + // 10: messageType
                "\"ATTACH\" TEXT," + // 11: attach
                "\"EXT\" TEXT," + // 12: ext
                "\"STATE\" INTEGER NOT NULL ," + // 13: state
                "\"TIMESTAMP\" INTEGER);"); // 14: timestamp
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"IMMESSAGE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, IMMessage entity) {
        // The statement is reused from one message to the next, and each null field below is left
        // unbound. Without this clear, a message with no attach, for example, would be written
        // with the previous message's attach.
        stmt.clearBindings();
 
        Long uuid = entity.getUuid();
        if (uuid != null) {
            // A null uuid leaves position 1 unbound, which means NULL, so on insert SQLite assigns
            // the next autoincrement id.
            stmt.bindLong(1, uuid);
        }
 
        Long kid = entity.getKid();
        if (kid != null) {
            // A null kid is stored as NULL rather than 0, and both readEntity methods turn it back
            // into null.
            stmt.bindLong(2, kid);
        }
 
        Long cId = entity.getCId();
        if (cId != null) {
            stmt.bindLong(3, cId);
        }
 
        String sessionId = entity.getSessionId();
        if (sessionId != null) {
            stmt.bindString(4, sessionId);
        }
 
        String sessionType = entity.getSessionType();
        if (sessionType != null) {
            stmt.bindString(5, sessionType);
        }
 
        String fromAccount = entity.getFromAccount();
        if (fromAccount != null) {
            stmt.bindString(6, fromAccount);
        }
 
        String fromType = entity.getFromType();
        if (fromType != null) {
            stmt.bindString(7, fromType);
        }
 
        String toAccount = entity.getToAccount();
        if (toAccount != null) {
            stmt.bindString(8, toAccount);
        }
 
        String toType = entity.getToType();
        if (toType != null) {
            stmt.bindString(9, toType);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(10, content);
        }
 
        String messageType = entity.getMessageType();
        if (messageType != null) {
            stmt.bindString(11, messageType);
        }
 
        String attach = entity.getAttach();
        if (attach != null) {
            stmt.bindString(12, attach);
        }
 
        String ext = entity.getExt();
        if (ext != null) {
            stmt.bindString(13, ext);
        }
        // Bound every time because the column is NOT NULL and the getter returns a primitive.
        stmt.bindLong(14, entity.getState());
 
        Long timestamp = entity.getTimestamp();
        if (timestamp != null) {
            // A null timestamp stays NULL in the row; nothing here fills in a time.
            stmt.bindLong(15, timestamp);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, IMMessage entity) {
        // Must bind exactly what the DatabaseStatement overload binds at the same positions, since
        // greenDAO calls one or the other depending on the statement type.
        stmt.clearBindings();
 
        Long uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindLong(1, uuid);
        }
 
        Long kid = entity.getKid();
        if (kid != null) {
            stmt.bindLong(2, kid);
        }
 
        Long cId = entity.getCId();
        if (cId != null) {
            stmt.bindLong(3, cId);
        }
 
        String sessionId = entity.getSessionId();
        if (sessionId != null) {
            stmt.bindString(4, sessionId);
        }
 
        String sessionType = entity.getSessionType();
        if (sessionType != null) {
            stmt.bindString(5, sessionType);
        }
 
        String fromAccount = entity.getFromAccount();
        if (fromAccount != null) {
            stmt.bindString(6, fromAccount);
        }
 
        String fromType = entity.getFromType();
        if (fromType != null) {
            stmt.bindString(7, fromType);
        }
 
        String toAccount = entity.getToAccount();
        if (toAccount != null) {
            stmt.bindString(8, toAccount);
        }
 
        String toType = entity.getToType();
        if (toType != null) {
            stmt.bindString(9, toType);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(10, content);
        }
 
        String messageType = entity.getMessageType();
        if (messageType != null) {
            stmt.bindString(11, messageType);
        }
 
        String attach = entity.getAttach();
        if (attach != null) {
            stmt.bindString(12, attach);
        }
 
        String ext = entity.getExt();
        if (ext != null) {
            stmt.bindString(13, ext);
        }
        stmt.bindLong(14, entity.getState());
 
        Long timestamp = entity.getTimestamp();
        if (timestamp != null) {
            stmt.bindLong(15, timestamp);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column and gives null when it is NULL. The offset supports rows where
        // this table's columns do not start at 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public IMMessage readEntity(Cursor cursor, int offset) {
        // Arguments must follow the IMMessage constructor order. Swapping two adjacent String
        // columns here would still compile but would read the wrong data into each field.
        IMMessage entity = new IMMessage( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // uuid
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // kid
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // cId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // sessionId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // sessionType
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // fromAccount
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // fromType
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // toAccount
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // toType
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // content
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // messageType
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // attach
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // ext
            cursor.getInt(offset + 13), // state
            cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14) // timestamp
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, IMMessage entity, int offset) {
        // Overwrites every field of an existing object, uuid included, so values set on it since
        // it was loaded are replaced by the row.
        entity.setUuid(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setKid(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setCId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setSessionId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSessionType(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setFromAccount(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setFromType(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setToAccount(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setToType(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setContent(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setMessageType(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setAttach(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setExt(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        // The STATE column is NOT NULL, so it is read directly with no null branch.
        entity.setState(cursor.getInt(offset + 13));
        entity.setTimestamp(cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(IMMessage entity, long rowId) {
        // For example, a message inserted with a null uuid into row 7 ends with uuid 7, and 7 is
        // returned as its key.
        entity.setUuid(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(IMMessage entity) {
        // Returns null both for a null entity and for an object that has not been inserted yet.
        if(entity != null) {
            return entity.getUuid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(IMMessage entity) {
        // Dereferences entity, so the caller must pass a non-null object. A null uuid marks a
        // message with no row yet.
        return entity.getUuid() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO refresh a loaded message in place through the
        // three-argument readEntity.
        return true;
    }
    
}
