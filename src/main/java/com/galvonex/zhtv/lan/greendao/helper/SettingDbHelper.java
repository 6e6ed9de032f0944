/*
 * Gives greenDAO access to the Setting table through one shared instance whose DAO comes from the
 * app's DaoSession; callers pass and get Setting entities directly, with no conversion.
 */
package com.galvonex.zhtv.lan.greendao.helper;

import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.greendao.SettingDao;
import com.galvonex.zhtv.lan.greendao.entity.Setting;

import java.util.List;

public class SettingDbHelper {
    private static final String TAG = "SettingDbHelper";

    private static SettingDbHelper mInstance;
    private SettingDao mDao;

    public SettingDbHelper() {
        mDao = MyApp.getDaoSession().getSettingDao();
    }

    public static SettingDbHelper getInstance() {
        if (mInstance == null) {
            mInstance = new SettingDbHelper();
        }

        return mInstance;
    }

    public void deleteAll() {
        mDao.deleteAll();
    }

    public void insert(Setting setting) {
        mDao.insertOrReplace(setting);
    }

    /**
     * Returns every stored row with no filter or ordering; an empty table gives an empty list.
     */
    public List<Setting> queryAll() {
        return mDao.queryBuilder().list();
    }
}
