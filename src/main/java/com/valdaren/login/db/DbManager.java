package com.valdaren.login.db;

import android.content.Context;

import com.valdaren.login.db.dao.DaoMaster;
import com.valdaren.login.db.dao.DaoSession;

import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * The login database (not the IM one): opened by LoginModule.init, then reached through get().
 */
public class DbManager {
    private static final String DB_NAME = "login.db";
    private static DbManager dbManager;
    private final DaoSession mDaoSession;
    private final LoginServ mLoginServ;

    public static synchronized DbManager get() {
        if (null == dbManager) throw new IllegalStateException("must be init LoginModule");
        return dbManager;
    }

    /**
     * Opens the login database with the application context; a later call opens it anew.
     */
    public static synchronized void init(Context context) {
        dbManager = new DbManager(context.getApplicationContext());
    }

    private DbManager(Context context) {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, DB_NAME);
        DaoMaster daoMaster = new DaoMaster(helper.getWritableDb());
        // Identity scope None: every query builds fresh entities.
        mDaoSession = daoMaster.newSession(IdentityScopeType.None);
        mLoginServ = new LoginServ(mDaoSession);
    }

    public LoginServ getLoginServ() {
        return mLoginServ;
    }
}
