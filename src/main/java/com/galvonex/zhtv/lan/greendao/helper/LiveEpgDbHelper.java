/*
 * Writes programme guide entries to the LiveEpg table and reads back the entries for one show
 * date, through one lazily created DAO holder.
 */
package com.galvonex.zhtv.lan.greendao.helper;

import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.greendao.LiveEpgDao;
import com.galvonex.zhtv.lan.greendao.entity.LiveEpg;

import java.util.List;

public class LiveEpgDbHelper {
    private static LiveEpgDbHelper mInstance;

    private LiveEpgDao mEpgDao = MyApp.getDaoSession().getLiveEpgDao();

    public static LiveEpgDbHelper getInstance() {
        if (mInstance == null) {
            mInstance = new LiveEpgDbHelper();
        }
        return mInstance;
    }

    public void insert(LiveEpg epg) {
        mEpgDao.insertOrReplace(epg);
    }

    /**
     * Each entry goes through insertOrReplace, so an entry whose key is already stored replaces
     * that row.
     */
    public void insertX(List<LiveEpg> list) {
        for (LiveEpg epg : list) {
            mEpgDao.insertOrReplace(epg);
        }
    }

    /**
     * Exact string match on the ShowDate column; a date with no entries gives an empty list.
     */
    public List<LiveEpg> queyByDate(String showDate) {
        return mEpgDao.queryBuilder().where(LiveEpgDao.Properties.ShowDate.eq(showDate)).list();
    }
}
