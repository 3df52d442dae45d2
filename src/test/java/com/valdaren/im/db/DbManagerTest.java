/*
 * Checks that each account gets its own database file. Initializing another account closes the
 * previous session, the new database starts empty, and switching back finds the earlier chat
 * again. The names of all opened databases are kept in SharedPreferences under
 * DbManager.IM_DB_STORE.
 */
package com.valdaren.im.db;

import static org.junit.Assert.*;

import com.blankj.utilcode.util.SPUtils;
import com.valdaren.im.db.daosession.ChatDbSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DbManagerTest {

    @Before
    @After
    public void clearStore() {
        SPUtils.getInstance().clear();
    }

    @Test
    public void oneDatabasePerAccount() {
        DbManager.initDbManager("12");
        ChatDbSession first = DbManager.get().getChatDbSession();
        first.getAndCreatIMChatBySessionId("s", "Customer");
        DbManager.initDbManager("34");
        assertTrue(RuntimeEnvironment.getApplication().getDatabasePath("yryz_im_34").exists());
        assertTrue(DbManager.get().getChatDbSession().loadAllIMChat().isEmpty());
        // A session kept from the replaced account throws IllegalStateException once another
        // account is initialized.
        assertThrows(IllegalStateException.class, first::loadAllIMChat);

        DbManager.initDbManager("12");
        assertEquals("yryz_im_12,yryz_im_34", SPUtils.getInstance().getString(DbManager.IM_DB_STORE));
        assertEquals(1, DbManager.get().getChatDbSession().loadAllIMChat().size());
        // Clears the current account's chats, so the next load comes back empty.
        DbManager.get().deleteAllData();
        assertTrue(DbManager.get().getChatDbSession().loadAllIMChat().isEmpty());
    }
}
