/*
 * Records the third-party apps that have been opened, one row per package name, so they can be
 * listed most recently opened first. insert scans the stored list for the package. A new package
 * is written and true is returned; a known one only has its open time refreshed through
 * updateOpenTime, and false is returned. delete and query look rows up by package name, and
 * queryAll reads the table ordered by OpenTime, newest first.
 */
package com.galvonex.zhtv.lan.greendao.helper;

import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.greendao.ThirdPartyAppDao;
import com.galvonex.zhtv.lan.greendao.entity.ThirdPartyApp;

import org.greenrobot.greendao.query.Query;

import java.util.List;

public class ThirdPartAppDbHelper {
    private final static String TAG = "ThirdPartAppDbHelper";
    private ThirdPartyAppDao mDao;
    private static ThirdPartAppDbHelper mInstance;

    public ThirdPartAppDbHelper() {
        mDao = MyApp.getDaoSession().getThirdPartyAppDao();
    }

    public static ThirdPartAppDbHelper getInstance() {
        if (mInstance == null) {
            mInstance = new ThirdPartAppDbHelper();
        }

        return mInstance;
    }


    /**
     * 删除表中所有数据
     */
    public void deleteAll() {
        mDao.deleteAll();
    }

    /**
     * Example: with A and B stored, insert(B with a newer openTime) finds B, updates only its open
     * time and returns false, while insert(C) writes C and returns true. On a match, no other
     * field of the passed app is saved.
     */
    public boolean insert(ThirdPartyApp app) {

        List<ThirdPartyApp> apps = queryAll();
        if (apps.size() > 0) {
            int index = -1;
            for (int i = 0; i < apps.size(); i++) {
                ThirdPartyApp appInDb = apps.get(i);
                // The loop keeps the last matching index, but any match leads to the same
                // open-time update.
                if (appInDb.packageName.equals(app.packageName)) {
                    index = i;
                }
            }

            if (index != -1) {
                updateOpenTime(app.getPackageName(), app.getOpenTime());
            } else {
                mDao.insertOrReplace(app);
                return true;
            }
        } else {
            mDao.insertOrReplace(app);
            return true;
        }

        return false;
    }

    /**
     * Removes every row with that package name and returns true if at least one was deleted; the
     * match runs in memory over the full list.
     */
    public boolean delete(String packageName) {
        boolean ret = false;
        List<ThirdPartyApp> apps = queryAll();
        for (int i = 0; i < apps.size(); i++) {
            ThirdPartyApp appInDb = apps.get(i);
            if (appInDb.packageName.equals(packageName)) {
                mDao.delete(appInDb);
                ret = true;
            }
        }

        return ret;
    }

    /**
     * Reloads the row by package name, sets the new time and writes it back; returns false when no
     * row has that name.
     */
    private boolean updateOpenTime(String packageName, Long openTime) {
        ThirdPartyApp app = query(packageName);
        if (app != null) {
            app.setOpenTime(openTime);
            mDao.update(app);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns the first row with that package name, or null when none exists.
     */
    public ThirdPartyApp query(String packageName) {
        Query<ThirdPartyApp> query = mDao.queryBuilder().where(ThirdPartyAppDao.Properties.PackageName.eq(packageName)).build();
        List<ThirdPartyApp> apps = query.list();
        if (apps.size() > 0) {
            return apps.get(0);
        }

        return null;
    }

    public List<ThirdPartyApp> queryAll() {
        // Newest OpenTime first; insert and delete scan this same ordered list.
        return mDao.queryBuilder().orderDesc(ThirdPartyAppDao.Properties.OpenTime).build().list();
    }
}
