package com.valdaren.login.db;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.valdaren.login.db.dao.DaoSession;
import com.valdaren.login.db.database.AuthToken;
import com.valdaren.login.db.database.UserInfo;
import com.valdaren.login.db.database.UserRole;
import com.valdaren.network.http.token.TokenCache;

import java.util.List;

/**
 * The stored login: one AuthToken, one UserInfo and that user's roles.
 */
public class LoginServ {
    private final DaoSession mDaoSession;
    private final Gson gson = new Gson();

    LoginServ(DaoSession daoSession) {
        mDaoSession = daoSession;
    }

    /**
     * Logged in means a user is stored.
     */
    public boolean isLogin() {
        return getLoginUserInfo() != null;
    }

    /**
     * The stored user, or null.
     */
    public UserInfo getLoginUserInfo() {
        return mDaoSession.getUserInfoDao().queryBuilder().limit(1).unique();
    }

    /**
     * The stored auth token, or null.
     */
    public AuthToken getLoginAuthInfo() {
        return mDaoSession.getAuthTokenDao().queryBuilder().limit(1).unique();
    }

    /**
     * Puts the stored token into TokenCache, when one is stored.
     */
    public void initTokenIfNecessary() {
        AuthToken authToken = getLoginAuthInfo();
        if (authToken != null && !TextUtils.isEmpty(authToken.getToken())) {
            TokenCache.Companion.setToken(authToken.getToken());
        }
    }

    /**
     * Replaces the stored login with the given JSON; an empty part leaves that part empty.
     * Both are parsed before anything is written, so bad JSON (JsonSyntaxException) keeps the
     * stored login. TokenCache then holds the saved token.
     */
    public void saveLoginInfo(String authJson, String userJson) {
        final AuthToken authToken = gson.fromJson(authJson, AuthToken.class);
        final UserInfo userInfo = gson.fromJson(userJson, UserInfo.class);
        mDaoSession.runInTx(() -> {
            deleteAll();
            if (authToken != null) {
                mDaoSession.getAuthTokenDao().insert(authToken);
            }
            if (userInfo != null) {
                mDaoSession.getUserInfoDao().insert(userInfo);
                // Attached by the insert: getRoles() gives the parsed roles, or loads none.
                List<UserRole> roles = userInfo.getRoles();
                for (UserRole role : roles) {
                    role.setUserId(userInfo.getUserId());
                }
                mDaoSession.getUserRoleDao().insertInTx(roles);
            }
        });
        TokenCache.Companion.setToken(authToken == null ? null : authToken.getToken());
    }

    /**
     * Deletes the stored user, auth token and roles.
     */
    public void clearUserData() {
        mDaoSession.runInTx(this::deleteAll);
    }

    private void deleteAll() {
        mDaoSession.getAuthTokenDao().deleteAll();
        mDaoSession.getUserInfoDao().deleteAll();
        mDaoSession.getUserRoleDao().deleteAll();
    }
}
