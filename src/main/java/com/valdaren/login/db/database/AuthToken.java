package com.valdaren.login.db.database;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * The stored auth token of the logged-in user; also parsed from and turned back into the RN
 * authInfo map with Gson.
 */
@Entity
public class AuthToken {

    /** Row key; transient keeps it out of Gson. */
    @Id(autoincrement = true)
    private transient Long id;

    private String token;

    public AuthToken(Long id, String token) {
        this.id = id;
        this.token = token;
    }

    public AuthToken() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getToken() {
        return this.token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
