package com.valdaren.login.db.database;

import com.valdaren.login.db.dao.DaoSession;
import com.valdaren.login.db.dao.UserRoleDao;

import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.ToMany;

/**
 * The stored logged-in user; also parsed from and turned back into the RN user map with Gson.
 */
@Entity
public class UserInfo {

    @Id
    private Long userId;

    private String userName;

    private String userImg;

    private Long cooperationId;

    /** Filled by Gson from the user's "roles", or loaded on the first getRoles() of a stored user. */
    @ToMany(referencedJoinProperty = "userId")
    private List<UserRole> roles;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    public UserInfo(Long userId, String userName, String userImg, Long cooperationId) {
        this.userId = userId;
        this.userName = userName;
        this.userImg = userImg;
        this.cooperationId = cooperationId;
    }

    public UserInfo() {
    }

    public Long getUserId() {
        return this.userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return this.userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserImg() {
        return this.userImg;
    }

    public void setUserImg(String userImg) {
        this.userImg = userImg;
    }

    public Long getCooperationId() {
        return this.cooperationId;
    }

    public void setCooperationId(Long cooperationId) {
        this.cooperationId = cooperationId;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<UserRole> getRoles() {
        if (roles == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            UserRoleDao targetDao = daoSession.getUserRoleDao();
            List<UserRole> rolesNew = targetDao._queryUserInfo_Roles(userId);
            synchronized (this) {
                if (roles == null) {
                    roles = rolesNew;
                }
            }
        }
        return roles;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }
}
