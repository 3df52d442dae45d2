package com.valdaren.im.db.datatable;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.valdaren.im.db.dao.DaoMaster;

import org.greenrobot.greendao.database.Database;

/**
 * Open helper of the IM database. A schema change drops and recreates every table; the data comes
 * back from the server.
 */
public class IMBHelper extends DaoMaster.OpenHelper {

    public IMBHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        DaoMaster.dropAllTables(db, true);
        onCreate(db);
    }
}
