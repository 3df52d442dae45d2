package com.valdaren.login.db.database;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A role of the logged-in user, one element of the RN user's "roles" list.
 */
@Entity
public class UserRole {

    /** Row key; transient keeps it out of Gson. */
    @Id(autoincrement = true)
    private transient Long id;

    /** The owning UserInfo.userId. */
    private Long userId;

    private String roleCode;

    private String roleName;

    public UserRole(Long id, Long userId, String roleCode, String roleName) {
        this.id = id;
        this.userId = userId;
        this.roleCode = roleCode;
        this.roleName = roleName;
    }

    public UserRole() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getUserId() {
        return this.userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getRoleCode() {
        return this.roleCode;
    }

    public void setRoleCode(String roleCode) {
        this.roleCode = roleCode;
    }

    public String getRoleName() {
        return this.roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }
}
