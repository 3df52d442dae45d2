/*
 * Holds a single greenDAO database opened per IM account, plus table helpers built on one shared
 * session. get() opens it lazily, using the database id from the current app config. initDbManager
 * closes any open database before opening the one for a new id, and it records each database name
 * in shared preferences. The application context is read when an instance is created, so
 * NIMClient.init must have run.
 */
package com.valdaren.im.db;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.valdaren.im.NIMClient;
import com.valdaren.im.config.NIMConfig;
import com.valdaren.im.db.dao.DaoMaster;
import com.valdaren.im.db.dao.DaoSession;
import com.valdaren.im.db.daosession.ChatDbSession;
import com.valdaren.im.db.daosession.ChatExtDbSession;
import com.valdaren.im.db.daosession.IMMessageDbSession;
import com.valdaren.im.db.daosession.UserDbSession;
import com.valdaren.im.db.datatable.IMBHelper;

import org.greenrobot.greendao.identityscope.IdentityScopeType;

import java.util.Arrays;

public class DbManager {
    public static final String IM_DB_STORE = "IM_DB_STORE";
    private static DbManager dbManager;
    private Context mContext = NIMClient.getApplication();
    private DaoSession mDaoSession;
    private DaoMaster mDaoMaster;
    private ChatDbSession mChatDbSession;
    private IMMessageDbSession mIMMessageDbSession;
    private UserDbSession mUserDbSession;
    private ChatExtDbSession mChatExtDbSession;

    public static DbManager get() {
        if (null == dbManager) {
            // Merchant apps key this by cooperation id and the other apps by user id; an empty id
            // throws.
            String dbId = NIMConfig.configInterface().getDBId();
            //这里应该抛出异常，流程控制保证，不允许为空，否则使用者不介意该问题。
            if (TextUtils.isEmpty(dbId)) throw new IllegalStateException("must be init im DbManager");
            initDbManager(dbId);
        }
        return dbManager;
    }

    /**
     * 按账户初始化数据库，并记录数据库名
     */
    public static void initDbManager(String dbId) {
        destroyDbManager();
        String formatText = "%s%s%s";
        // With database id 42, the name is "yryz_im_42".
        String name = String.format(formatText, "yryz_im", "_", dbId);
        // IM_DB_STORE lists the names of opened databases, comma separated. A name is appended
        // only if the list does not already hold it.
        String text = SPUtils.getInstance().getString(IM_DB_STORE, "");
        // Splitting an empty list yields one empty entry, which never equals a name, so the first
        // name is stored alone; later names are added after a comma, as in "yryz_im_1,yryz_im_2".
        if (!Arrays.asList(text.split(",")).contains(name)) {
            if (text.length() > 0) {
                //以逗号分隔
                text = text + "," + name;
            } else {
                text = text + name;
            }
            SPUtils.getInstance().put(IM_DB_STORE, text);
        }
        dbManager = new DbManager(name);
    }

    private static void destroyDbManager() {
        if (null != dbManager) {
            // After this the old instance's database is closed, so a DbManager reference kept from
            // before points at a closed database.
            dbManager.mDaoSession.clear();
            dbManager.mDaoMaster.getDatabase().close();
        }
        dbManager = null;
    }

    private DbManager(String name) {
        IMBHelper helper = new IMBHelper(mContext, name, null);
        mDaoMaster = new DaoMaster(helper.getWritableDatabase());
        // IdentityScopeType.None turns off greenDAO's entity cache, so each query builds fresh
        // objects.
        mDaoSession = mDaoMaster.newSession(IdentityScopeType.None);
        mChatDbSession = new ChatDbSession(mDaoSession);
        mIMMessageDbSession = new IMMessageDbSession(mDaoSession);
        mUserDbSession = new UserDbSession(mDaoSession);
        mChatExtDbSession = new ChatExtDbSession(mDaoSession);
    }

    /**
     * 获取chat表（会话列表）的操作类
     */
    public ChatDbSession getChatDbSession() {
        return mChatDbSession;
    }

    /**
     * 获取IMMessage表（消息列表）的操作类
     */
    public IMMessageDbSession getIMMessageDbSession() {
        return mIMMessageDbSession;
    }

    public UserDbSession getUserDbSession() {
        return mUserDbSession;
    }

    public ChatExtDbSession getChatExtDbSession() {
        return mChatExtDbSession;
    }

    /**
     * 删除并重建所有表，清空表内容
     */
    public void deleteAllData() {
        // Tables are dropped only if present and recreated only if absent; the same session and
        // table helpers stay in place.
        DaoMaster.dropAllTables(mDaoMaster.getDatabase(), true);
        DaoMaster.createAllTables(mDaoMaster.getDatabase(), true);
    }
}
