/*
 * Maps UserRole objects to rows of USER_ROLE: a generated _id, the owning user's USER_ID, and the
 * role code and name. Reading and writing follow the same position scheme as the other DAOs, with
 * four columns here. It also answers UserInfo's roles relation. _queryUserInfo_Roles builds one
 * query filtering on USER_ID the first time it is needed and reuses it for each user id after
 * that, so each UserInfo.getRoles call on a user with no roles loaded costs one SELECT.
 */
package com.valdaren.login.db.dao;

import java.util.List;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.valdaren.login.db.database.UserRole;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * DAO for table "USER_ROLE".
*/
public class UserRoleDao extends AbstractDao<UserRole, Long> {

    public static final String TABLENAME = "USER_ROLE";

    /**
     * Properties of entity UserRole.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * USER_ID links a role to UserInfo.userId, the join property of the roles relation; the
         * column has no foreign key, so deleting a user leaves its roles in place, and
         * LoginServ.deleteAll clears this table separately.
         */
        public final static Property UserId = new Property(1, Long.class, "userId", false, "USER_ID");
        public final static Property RoleCode = new Property(2, String.class, "roleCode", false, "ROLE_CODE");
        public final static Property RoleName = new Property(3, String.class, "roleName", false, "ROLE_NAME");
    }

    /**
     * Built lazily by _queryUserInfo_Roles under the DAO's own lock; it stays null until the first
     * roles lookup.
     */
    private Query<UserRole> userInfo_RolesQuery;

    public UserRoleDao(DaoConfig config) {
        super(config);
    }
    
    public UserRoleDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is AUTOINCREMENT, so role rows removed by deleteAll never pass their ids on to new
        // roles.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_ROLE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_ID\" INTEGER," + // 1: userId
                "\"ROLE_CODE\" TEXT," + // 2: roleCode
                "\"ROLE_NAME\" TEXT);"); // 3: roleName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_ROLE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserRole entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // A role parsed without a user id is saved with USER_ID NULL and matches no user's lookup,
        // so userId has to be set before inserting, as LoginServ.saveLoginInfo does.
        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(2, userId);
        }
 
        String roleCode = entity.getRoleCode();
        if (roleCode != null) {
            stmt.bindString(3, roleCode);
        }
 
        String roleName = entity.getRoleName();
        if (roleName != null) {
            stmt.bindString(4, roleName);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserRole entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(2, userId);
        }
 
        String roleCode = entity.getRoleCode();
        if (roleCode != null) {
            stmt.bindString(3, roleCode);
        }
 
        String roleName = entity.getRoleName();
        if (roleName != null) {
            stmt.bindString(4, roleName);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public UserRole readEntity(Cursor cursor, int offset) {
        UserRole entity = new UserRole( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // roleCode
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // roleName
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, UserRole entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setRoleCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRoleName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(UserRole entity, long rowId) {
        // Role ids come only from SQLite, since id is transient and Gson never fills it; after
        // insertInTx each role holds its new row id.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(UserRole entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserRole entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "roles" to-many relationship of UserInfo. */
    public List<UserRole> _queryUserInfo_Roles(Long userId) {
        // Locking on the DAO keeps two threads from both building the query while it is still
        // null.
        synchronized (this) {
            if (userInfo_RolesQuery == null) {
                QueryBuilder<UserRole> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter 0; each call fills it with the real user id
                // below.
                queryBuilder.where(Properties.UserId.eq(null));
                userInfo_RolesQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own copy of the query, so setting the parameter
        // here cannot change a lookup running on another thread.
        Query<UserRole> query = userInfo_RolesQuery.forCurrentThread();
        query.setParameter(0, userId);
        // Example: userId 42 returns every stored role whose USER_ID is 42, in no guaranteed
        // order, or an empty list if there are none.
        return query.list();
    }

}
