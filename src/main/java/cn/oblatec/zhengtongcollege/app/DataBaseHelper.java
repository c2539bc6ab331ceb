/*
 * Holds one greenDAO session over the "download.db" database for the whole process. init builds a
 * new helper and closes the previous helper's database before replacing it. getDataBaseHelper
 * returns the current helper, or throws if init never ran.
 */
package cn.oblatec.zhengtongcollege.app;

import android.content.Context;

import cn.oblatec.zhengtongcollege.mvp.model.entity.DaoMaster;
import cn.oblatec.zhengtongcollege.mvp.model.entity.DaoSession;

/**
 * Opens the greenDAO download database. AppLifecyclesImpl calls init for every new Application,
 * so the session never belongs to an earlier one.
 */
public class DataBaseHelper {
    private static final String DB_NAME = "download.db";
    private static volatile DataBaseHelper sInstance;

    private final DaoMaster.DevOpenHelper mOpenHelper;
    private final DaoSession mDaoSession;

    private DataBaseHelper(Context context) {
        // The application context is passed, so the open helper keeps no activity alive.
        mOpenHelper = new DaoMaster.DevOpenHelper(context.getApplicationContext(), DB_NAME);
        // getWritableDb opens the database for writing here, so the session is usable as soon as
        // init returns.
        mDaoSession = new DaoMaster(mOpenHelper.getWritableDb()).newSession();
    }

    public static synchronized void init(Context context) {
        if (sInstance != null) {
            // A DaoSession fetched before this init still refers to the database closed here.
            sInstance.mOpenHelper.close();
        }
        sInstance = new DataBaseHelper(context);
    }

    public static DataBaseHelper getDataBaseHelper() {
        if (sInstance == null) {
            throw new IllegalStateException("DataBaseHelper.init was not called");
        }
        return sInstance;
    }

    public DaoSession getDaoSession() {
        return mDaoSession;
    }
}
