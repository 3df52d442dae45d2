package com.valdaren.login;

import android.app.Application;

import com.valdaren.login.db.DbManager;

/**
 * Login module set-up (not the React Native module named "LoginModule", which is LoginCallModule).
 */
public class LoginModule {

    /**
     * Opens the login database; DbManager.get() serves it afterwards.
     */
    public static void init(Application application) {
        DbManager.init(application);
    }
}
