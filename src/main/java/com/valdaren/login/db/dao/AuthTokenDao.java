/*
 * Maps AuthToken objects to rows of the AUTH_TOKEN table for greenDAO: a generated _id key and a
 * nullable TOKEN text. The static createTable and dropTable run raw SQL for DaoMaster. The
 * bindValues pair copies an entity into an insert or update statement, and readKey and readEntity
 * copy a cursor row back, reading each column at offset plus its property ordinal. After an
 * insert, updateKeyAfterInsert writes the SQLite row id into the entity, so the caller's object
 * carries its key from then on.
 */
package com.valdaren.login.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.valdaren.login.db.database.AuthToken;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "AUTH_TOKEN".
*/
public class AuthTokenDao extends AbstractDao<AuthToken, Long> {

    public static final String TABLENAME = "AUTH_TOKEN";

    /**
     * Properties of entity AuthToken.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the cursor position that readKey and readEntity read, counted from offset,
         * and one less than the bind index used in bindValues; Token likewise uses 1 and 2.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Token = new Property(1, String.class, "token", false, "TOKEN");
    }


    public AuthTokenDao(DaoConfig config) {
        super(config);
    }
    
    public AuthTokenDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT makes SQLite hand out ids that are never reused, even after deleteAll has
        // emptied the table.
        db.execSQL("CREATE TABLE " + constraint + "\"AUTH_TOKEN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TOKEN\" TEXT);"); // 1: token
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AUTH_TOKEN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AuthToken entity) {
        // Bindings stay on a statement between executions, so clearing first makes a null id or
        // token go in as SQL NULL rather than as a value left from the previous entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(2, token);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AuthToken entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(2, token);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public AuthToken readEntity(Cursor cursor, int offset) {
        AuthToken entity = new AuthToken( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // token
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, AuthToken entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setToken(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(AuthToken entity, long rowId) {
        // For an INTEGER PRIMARY KEY column the row id is the key itself, so a token inserted with
        // a null id into a table that never held a row gets 1 here.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(AuthToken entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AuthToken entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
