/*
 * Maps IMChatExt objects to rows of the IMCHAT_EXT table for greenDAO, with schema methods, two
 * matching bindValues overloads and two readEntity methods. msgTypeEnum is the one field not
 * stored as it is. msgTypeEnumConverter turns the enum into text on write and back into an enum on
 * read, and both directions skip the converter when the value is null. The six columns keep one
 * order in Properties, in the CREATE TABLE text, in the bind positions and in the cursor offsets.
 * UUID is the key and is declared as a plain INTEGER PRIMARY KEY without AUTOINCREMENT.
 */
package com.valdaren.im.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.valdaren.im.constant.MsgTypeEnum;
import com.valdaren.im.db.datatable.IMChatExt.MsgTypeEnumConverter;

import com.valdaren.im.db.datatable.IMChatExt;

/** 
 * DAO for table "IMCHAT_EXT".
*/
public class IMChatExtDao extends AbstractDao<IMChatExt, Long> {

    public static final String TABLENAME = "IMCHAT_EXT";

    /**
     * Properties of entity IMChatExt.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Uuid = new Property(0, Long.class, "uuid", true, "UUID");
        public final static Property State = new Property(1, int.class, "state", false, "STATE");
        public final static Property Content = new Property(2, String.class, "content", false, "CONTENT");
        /**
         * Typed String because the column holds the converter's text, not the enum, so a query on
         * it must compare against converted values.
         */
        public final static Property MsgTypeEnum = new Property(3, String.class, "msgTypeEnum", false, "MSG_TYPE_ENUM");
        public final static Property MessageType = new Property(4, String.class, "messageType", false, "MESSAGE_TYPE");
        public final static Property MessageTypeCustom = new Property(5, String.class, "messageTypeCustom", false, "MESSAGE_TYPE_CUSTOM");
    }

    /**
     * One converter per DAO instance, shared by both bindValues overloads and both readEntity
     * methods.
     */
    private final MsgTypeEnumConverter msgTypeEnumConverter = new MsgTypeEnumConverter();

    public IMChatExtDao(DaoConfig config) {
        super(config);
    }
    
    public IMChatExtDao(DaoConfig config, DaoSession daoSession) {
        // The session goes only to the base class; no field here keeps it.
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, creating an existing table is a no-op instead of an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Without AUTOINCREMENT, a row inserted with a NULL UUID gets the largest row id plus one,
        // so the id of the highest deleted row can be handed out again.
        db.execSQL("CREATE TABLE " + constraint + "\"IMCHAT_EXT\" (" + //
                "\"UUID\" INTEGER PRIMARY KEY ," + // 0: uuid
                "\"STATE\" INTEGER NOT NULL ," + // 1: state
                "\"CONTENT\" TEXT," + // 2: content
                "\"MSG_TYPE_ENUM\" TEXT," + // 3: msgTypeEnum
                "\"MESSAGE_TYPE\" TEXT," + // 4: messageType
                "\"MESSAGE_TYPE_CUSTOM\" TEXT);"); // 5: messageTypeCustom
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"IMCHAT_EXT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, IMChatExt entity) {
        // The statement is reused, and null fields below stay unbound. Clearing makes those fields
        // NULL instead of keeping the previous object's values.
        stmt.clearBindings();
 
        Long uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindLong(1, uuid);
        }
        // state is a primitive int in a NOT NULL column, so it is always bound, with 0 stored as
        // 0.
        stmt.bindLong(2, entity.getState());
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }
 
        MsgTypeEnum msgTypeEnum = entity.getMsgTypeEnum();
        if (msgTypeEnum != null) {
            // A null enum leaves the column NULL, and readEntity maps NULL back to null without
            // calling the converter.
            stmt.bindString(4, msgTypeEnumConverter.convertToDatabaseValue(msgTypeEnum));
        }
 
        String messageType = entity.getMessageType();
        if (messageType != null) {
            stmt.bindString(5, messageType);
        }
 
        String messageTypeCustom = entity.getMessageTypeCustom();
        if (messageTypeCustom != null) {
            stmt.bindString(6, messageTypeCustom);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, IMChatExt entity) {
        // Must mirror the DatabaseStatement overload position for position, since greenDAO uses
        // whichever overload matches the statement it holds.
        stmt.clearBindings();
 
        Long uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindLong(1, uuid);
        }
        stmt.bindLong(2, entity.getState());
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }
 
        MsgTypeEnum msgTypeEnum = entity.getMsgTypeEnum();
        if (msgTypeEnum != null) {
            stmt.bindString(4, msgTypeEnumConverter.convertToDatabaseValue(msgTypeEnum));
        }
 
        String messageType = entity.getMessageType();
        if (messageType != null) {
            stmt.bindString(5, messageType);
        }
 
        String messageTypeCustom = entity.getMessageTypeCustom();
        if (messageTypeCustom != null) {
            stmt.bindString(6, messageTypeCustom);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Gives null for a NULL key column; the offset lets this table's columns start later in a
        // joined row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public IMChatExt readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor order of IMChatExt, and the converter runs only when
        // MSG_TYPE_ENUM is not NULL.
        IMChatExt entity = new IMChatExt( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // uuid
            cursor.getInt(offset + 1), // state
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // content
            cursor.isNull(offset + 3) ? null : msgTypeEnumConverter.convertToEntityProperty(cursor.getString(offset + 3)), // msgTypeEnum
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // messageType
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // messageTypeCustom
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, IMChatExt entity, int offset) {
        // Overwrites every field of an existing object, uuid included, from the row at the given
        // offset.
        entity.setUuid(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setState(cursor.getInt(offset + 1));
        entity.setContent(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMsgTypeEnum(cursor.isNull(offset + 3) ? null : msgTypeEnumConverter.convertToEntityProperty(cursor.getString(offset + 3)));
        entity.setMessageType(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMessageTypeCustom(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(IMChatExt entity, long rowId) {
        // For example, an object inserted with a null uuid that lands in row 9 ends with uuid 9,
        // and 9 is returned as the key.
        entity.setUuid(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(IMChatExt entity) {
        if(entity != null) {
            return entity.getUuid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(IMChatExt entity) {
        // Dereferences entity, so unlike getKey it needs a non-null argument.
        return entity.getUuid() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows greenDAO to refresh a loaded object in place through the
        // three-argument readEntity.
        return true;
    }
    
}
